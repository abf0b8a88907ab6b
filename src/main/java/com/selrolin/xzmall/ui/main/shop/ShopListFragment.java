/*
 * Shows one shop product list: a banner carousel above a paged product RecyclerView, inside a
 * pull-to-refresh layout. The id and type taken from the arguments go to
 * ShopListAction.getProductList, which answers through showProductList or onError. refreshData
 * asks for page 1 and loadMore asks for the next page, and the shared isRefresh flag tells the
 * callback whether to replace or append items. Results are applied only while this fragment is
 * visible and its flag equals ShopListActivity.selectedPosition, and the action's event
 * subscription follows onResume and onPause.
 */
package com.selrolin.xzmall.ui.main.shop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.ShopListAction;
import com.selrolin.xzmall.adapter.Banner;
import com.selrolin.xzmall.adapter.ShopListAdapter;
import com.selrolin.xzmall.model.ProductListDto;
import com.selrolin.xzmall.model.ProductTypeDto;
import com.selrolin.xzmall.ui.impl.ShopListView;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends UserBaseFragment implements ShopListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.banner_main)
    BGABanner banner_main;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;

    @BindView(R.id.ll_nonetwork)
    LinearLayout ll_nonetwork;

    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * id and type are passed unchanged to every getProductList call; both stay 0 when the fragment
     * has no arguments.
     */
    private int id;
    private int type;
    private int flag;//与ShopListActivity.selectedPosition比较，判断当前是否为选中的列表

    private View rootView;
    ShopListAdapter shopListAdapter;
    Banner bannerAdapter;

    /**
     * Page number of the last request: refreshData resets it to 1, loadMore raises it before
     * sending, and onError lowers it again after a failed loadMore.
     */
    int pageNo = 1;//第一页
    /**
     * Starts true so the updateLoadMoreState call in init enables load more before any response,
     * then is overwritten from each applied result.
     */
    boolean hasNextPage = true;

    /**
     * Set to true by refreshData and to false by loadMore before each request; showProductList
     * reads it to choose replace or append and to decide on the empty view.
     */
    boolean isRefresh = false;


    /**
     * Mirrors the last onFragmentVisibleChange value; showProductList drops results while it is
     * false.
     */
    boolean isVisibleToUser = false;

    /**
     * 创建Fm实例
     *
     * @param id
     * @param type
     * @return
     */
    public static ShopListFragment newInstance(int id, int type, int flag) {
        // The values travel in the arguments Bundle, so onCreate reads them back and Android
        // restores them when it recreates the fragment.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("type", type);
        bundle.putInt("flag", flag);
        ShopListFragment testFm = new ShopListFragment();
        testFm.setArguments(bundle);
        return testFm;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context is read later by the product click listener and by openUrl.
        context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            id = bundle.getInt("id");
            type = bundle.getInt("type");
            flag = bundle.getInt("flag");
        }

    }

    @Override
    protected BaseAction createBaseAction() {
        // Every cast of baseAction to ShopListAction in this class relies on the action built
        // here.
        return createAction();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shop_list, container, false);
        // Binding fills the @BindView fields through ShopListFragment_ViewBinding, so it has to
        // come before setupFragment and any later use of those views.
        ButterKnife.bind(this, rootView);
        setupFragment();
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx", "消息 onFragmentFirstVisible");

        // Only the selected page opens the loading dialog, and only when refreshData can send its
        // request. It is closed in showProductList or onError.
        if (ShopListActivity.selectedPosition == flag && CheckNetwork.checkNetwork2(getActivity())) {
            loadDialog(getActivity(), ResUtil.getString(R.string.main_process));
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        L.e("xx", "消息 onFragmentVisibleChange" + isVisible);
        this.isVisibleToUser = isVisible;
        // Only the selected page reloads page 1 and plays its banner each time it becomes visible;
        // any other change pauses autoplay.
        if (isVisible && ShopListActivity.selectedPosition == flag) {
            refreshData();
            banner_main.startAutoPlay();
        } else {
            banner_main.stopAutoPlay();
        }
    }

    protected ShopListAction createAction() {
        return new ShopListAction(this, getContext());
    }

    @Override
    protected void initialize() {
        // init has to run first, because loadView sets a listener on shopListAdapter, which init
        // creates.
        init();
        loadView();
    }

    @Override
    protected void init() {
        super.init();
        bannerAdapter = new Banner();
        banner_main.setAdapter(bannerAdapter);
        shopListAdapter = new ShopListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(shopListAdapter);
        // Applies the initial hasNextPage of true, so load more starts out enabled.
        updateLoadMoreState();
    }

    @Override
    protected void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        //Adapter监听
        shopListAdapter.setClickListener(new ShopListAdapter.OnClickListener() {

            @Override
            public void onProductClick(int id) {
                // This id is the product id from the adapter and shadows the fragment's id field.
                Intent intent = new Intent(context, ShopDetailActivity.class);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });

        //Banner 监听
        banner_main.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, int position) {
                // position indexes bannerUrls, which showProductList fills in the same order as
                // the images it passes to setData.
                openUrl(bannerUrls.get(position));
            }
        });

    }

    /**
     * 打开Url
     *
     * @param url
     */
    private void openUrl(final String url) {
        // A parse failure, or no activity able to handle the URL, is caught and only printed, so a
        // bad banner link does not crash the page.
        try {
            L.e("xx", "url " + url);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProductTypes(ProductTypeDto productTypeDto) {

    }

    /**
     * 处理刷新操作
     */
    public void refreshData() {

        // With no network nothing is sent, and pageNo and isRefresh keep their values.
        if (CheckNetwork.checkNetwork2(getActivity())) {
            isRefresh = true;
            //请求第一页的数据
            pageNo = 1;
            ((ShopListAction) baseAction).getProductList(id, type, pageNo);
        }
    }


    @Override
    public void showProductList(ProductListDto productListDto) {
        loadDiss();

        // Both indicators are stopped whichever request this was, before the visibility check can
        // drop the result.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A result for a page the user has left stops the indicators but does not change that
        // page's list or banners.
        if (!isVisibleToUser || ShopListActivity.selectedPosition != flag)
            return;

        L.e("lgh", productListDto.getData().toString());
        // Set before the empty check, so an empty last page still turns load more off.
        hasNextPage = productListDto.getData().getPage().isIsHasNext();


        updateLoadMoreState();

        // An empty result leaves the banners and list untouched. Page 1 then shows the placeholder;
        // a later page keeps the products already loaded in view.
        if (productListDto.getData().getPage().getResult().size() == 0) {
            if (isRefresh) {
                showEmptyView();
            }
            return;
        }
        visLoadDataView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);

        // Banners are rebuilt from every applied non-empty page, including load-more pages; an
        // empty banner list hides the carousel.
        if (productListDto.getData().getBanners().size() != 0) {
            bannerImages = new ArrayList<>();
            bannerTexts = new ArrayList<>();
            bannerUrls = new ArrayList<>();
            banner_main.setVisibility(View.VISIBLE);
            for (int i = 0; i < productListDto.getData().getBanners().size(); i++) {
                ProductListDto.DataBean.BannersBean bannersBean = productListDto.getData().getBanners().get(i);
                bannerImages.add(bannersBean.getImage());
                // A blank caption for each image keeps bannerTexts the same length as bannerImages
                // for setData.
                bannerTexts.add("");
                bannerUrls.add(bannersBean.getUrl());
            }
            banner_main.setData(bannerImages, bannerTexts);
            banner_main.startAutoPlay();
        } else {
            banner_main.setVisibility(View.GONE);
        }
        List<ProductListDto.DataBean.PageBean.ResultBean> list = productListDto.getData().getPage().getResult();
        // For example, a refresh returning 10 items replaces the list with those 10, and a next
        // page of 10 more makes 20.
        if (isRefresh)
            shopListAdapter.setNewData(list);
        else
            shopListAdapter.addData(list);
    }

    /**
     * 加载更多
     */
    public void loadMore() {

        if (CheckNetwork.checkNetwork2(getContext())) {
            // false makes showProductList append the page and skip the empty view.
            isRefresh = false;
            pageNo++;
            ((ShopListAction) baseAction).getProductList(id, type, pageNo);
        }
    }

    @Override
    public void onError(String message, int flagCode) {
        // Ends the dialog and refresh-layout state the same way as a success, then shows the
        // message. The list is left as it was, and a next page that failed is asked for again.
        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a failed load-more is rolled back: pageNo 3 goes back to 2, so the next loadMore
        // sends 3 again, and isRefresh returns to true.
        if (!isRefresh) {
            pageNo--;
            isRefresh = true;
        }
        showToast(message);
    }

    /**
     * 显示列表为空的状态
     */
    private void showEmptyView() {
        // Reached only from showProductList, when a page-1 request returns no products.
        visLoadNullView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        ivPlaceholderImage.setImageResource(R.drawable.img_box_emtpy);
        tvPlaceholderTip.setText(ResUtil.getString(R.string.main_shop_tip_1));
    }

    /**
     * Replaced together in showProductList; bannerUrls stays null until a non-empty page with
     * banners arrives, and the banner click reads it.
     */
    List<String> bannerImages;
    List<String> bannerTexts;
    List<String> bannerUrls;

    /**
     * 处理加载更多状态
     */
    public void updateLoadMoreState() {
        // With no next page, both calls together stop further load-more triggers; otherwise
        // setNoMoreData(false) re-enables load more, for example after a refresh.
        if (!hasNextPage) {
            L.e("xx", "设置为没有加载更多....");
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);
        } else {
            L.e("xx", "设置为可以加载更多....");
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ShopListAction) baseAction).subscribeEvents();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((ShopListAction) baseAction).unsubscribeEvents();
    }
}
