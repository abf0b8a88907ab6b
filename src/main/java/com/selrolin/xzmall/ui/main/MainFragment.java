/*
 * Runs the shop home screen: fills a banner, a theme grid, a flash-sale strip, grouped adverts and
 * three product lists, then sends taps to other screens or to the browser. Requests go through a
 * MainAction, and its results come back through the MainView callbacks showMain, showUpdate,
 * showOrderCount and onError. onCreateView binds the views first, and initialize then runs init
 * before loadView, because loadView puts listeners on adapters that init creates. The banner URL
 * list is shared state: showMain rebuilds it and the banner click handler reads it by position.
 * onResume and onPause pair event subscription and banner autoplay, and showUpdate can open a
 * dialog that starts an app download.
 */
package com.selrolin.xzmall.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.MainAction;
import com.selrolin.xzmall.adapter.AdvertisingAdapter;
import com.selrolin.xzmall.adapter.Banner;
import com.selrolin.xzmall.adapter.SecondsKillAdapter;
import com.selrolin.xzmall.adapter.ShopAdapter;
import com.selrolin.xzmall.adapter.ShopTypeAdapter;
import com.selrolin.xzmall.model.AdvertisingChildDto;
import com.selrolin.xzmall.model.MainDto;
import com.selrolin.xzmall.model.OrderCountDto;
import com.selrolin.xzmall.model.UpdateDto;
import com.selrolin.xzmall.ui.MainActivity;
import com.selrolin.xzmall.ui.impl.MainView;
import com.selrolin.xzmall.ui.main.secondskill.SecondsKillActivity;
import com.selrolin.xzmall.ui.main.shop.ShopDetailActivity;
import com.selrolin.xzmall.ui.main.shop.ShopListActivity;
import com.selrolin.xzmall.ui.mine.message.MessageMainActivity;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.selrolin.xzmall.util.data.MySp;
import com.selrolin.xzmall.util.update.NotificationDownloadCreator;
import com.selrolin.xzmall.util.update.NotificationForODownloadCreator;
import com.selrolin.xzmall.util.update.NotificationInstallCreator;
import com.selrolin.xzmall.util.update.ToastCallback;
import com.selrolin.xzmall.util.view.MyLayoutManager;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.cusview.richtxtview.BaseClickCallback;
import com.lgc.garylianglib.util.cusview.richtxtview.XRichText;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.flow.Launcher;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Implements MainView so the MainAction built here can hand its results back to this fragment.
 */
public class MainFragment extends UserBaseFragment implements MainView {
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.ll_seconds_kill)
    LinearLayout ll_seconds_kill;
    @BindView(R.id.tv_time_h)
    TextView tv_time_h;
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;
    @BindView(R.id.tv_time_s)
    TextView tv_time_s;
    @BindView(R.id.rv_seconds_kill)
    RecyclerView rv_seconds_kill;
    @BindView(R.id.rv_advertising)
    RecyclerView rv_advertising;
    @BindView(R.id.ll_first_shop)
    LinearLayout ll_first_shop;
    @BindView(R.id.rv_first_shop)
    RecyclerView rv_first_shop;
    @BindView(R.id.ll_second_shop)
    LinearLayout ll_second_shop;
    @BindView(R.id.rv_second_shop)
    RecyclerView rv_second_shop;
    @BindView(R.id.ll_third_shop)
    LinearLayout ll_third_shop;
    @BindView(R.id.rv_third_shop)
    RecyclerView rv_third_shop;
    @BindView(R.id.banner_main)
    BGABanner banner_main;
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
    @BindView(R.id.tv_message_number)
    TextView messageNumTv;
    View rootView;
    Banner bannerAdapter;
    ShopTypeAdapter shopTypeAdapter;
    SecondsKillAdapter secondsKillAdapter;
    AdvertisingAdapter advertisingAdapter;
    ShopAdapter firstShopAdapter;
    ShopAdapter secondShopAdapter;
    ShopAdapter thirdShopAdapter;

    /**
     * bannerImages, bannerTitles and bannerUrls are parallel lists indexed by banner position, so
     * entry i of each belongs to the same banner.
     */
    List<String> bannerImages = new ArrayList<>();
    List<String> bannerTitles = new ArrayList<>();
    List<String> bannerUrls = new ArrayList<>();
    /**
     * Each entry holds up to five consecutive adverts, grouped in showMain.
     */
    List<AdvertisingChildDto> advertisingList = new ArrayList<>();
    /**
     * Given to the update builder in startUpdate as both its download callback and its check
     * callback.
     */
    ToastCallback toastCallback;

    @Override
    protected BaseAction createBaseAction() {
        return createMainAction();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getContext();
        mActivity = activity;
    }

    protected MainAction createMainAction() {
        return new MainAction(this, getContext());
    }

    @Override
    protected void initialize() {
        initTitleBar();
        init();
        loadView();
    }

    @Override
    protected void init() {
        super.init();
        // Only pull-to-refresh is used. The onLoadMore handler set in loadView is empty.
        refreshLayout.setEnableLoadMore(false);
        bannerAdapter = new Banner();
        banner_main.setAdapter(bannerAdapter);
        shopTypeAdapter = new ShopTypeAdapter(getActivity());
        // Themes are laid out five to a row.
        rv_type.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rv_type.setAdapter(shopTypeAdapter);

        secondsKillAdapter = new SecondsKillAdapter(getActivity());
        LinearLayoutManager lm_seconds_kill = new LinearLayoutManager(getActivity());
        lm_seconds_kill.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_seconds_kill.setLayoutManager(lm_seconds_kill);
        rv_seconds_kill.setAdapter(secondsKillAdapter);

        advertisingAdapter = new AdvertisingAdapter(getActivity());
        rv_advertising.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_advertising.setAdapter(advertisingAdapter);

        firstShopAdapter = new ShopAdapter(getActivity());
        secondShopAdapter = new ShopAdapter(getActivity());
        thirdShopAdapter = new ShopAdapter(getActivity());

        MyLayoutManager layoutManager = new MyLayoutManager(getActivity());
        layoutManager.setScrollEnabled(false);
        rv_first_shop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_second_shop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_third_shop.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_first_shop.setAdapter(firstShopAdapter);
        rv_second_shop.setAdapter(secondShopAdapter);
        rv_third_shop.setAdapter(thirdShopAdapter);
        // Nested scrolling is turned off for the lists inside the refresh layout, so they take no
        // part in nested scroll dispatch.
        rv_third_shop.setNestedScrollingEnabled(false);
        rv_first_shop.setNestedScrollingEnabled(false);
        rv_second_shop.setNestedScrollingEnabled(false);
        rv_advertising.setNestedScrollingEnabled(false);

        // The progress dialog opened here is closed by loadDiss, which both showMain and onError
        // call.
        loadDialog(getActivity(), ResUtil.getString(R.string.main_process));
        loadData();
        // Home data is requested even with no network, so an offline failure still reaches onError
        // and its placeholder. The update check needs the network check to pass, and the order
        // count also needs a logged-in user.
        if (CheckNetwork.checkNetwork2(getContext())) {
            ((MainAction) baseAction).loadUpdate();
            if (MySp.isLogin(getActivity())) {
                ((MainAction) baseAction).loadOrderCount();
            }
        }
    }

    @Override
    protected void loadView() {
        super.loadView();
        banner_main.setDelegate(new BGABanner.Delegate() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, Object model, final int position) {
                // position indexes bannerUrls, which showMain fills in the same order as
                // bannerImages, so the URL matches the tapped image.
                openUrl(bannerUrls.get(position));
            }
        });
        shopTypeAdapter.setClickListener(new ShopTypeAdapter.OnClickListener() {
            @Override
            public void onThemeClick(MainDto.DataBean.ThemeListBean item) {
                // Theme types 1 to 4 open the shop list with the type as the "type" extra. Any
                // other type only shows a toast.
                switch (item.getType()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        Intent intent = new Intent(getActivity(), ShopListActivity.class);
                        intent.putExtra("type", item.getType());
                        getActivity().startActivity(intent);
                        break;
                    default:
                        showToast(ResUtil.getString(R.string.construction));
                        break;
                }
            }
        });
        advertisingAdapter.setListener(new AdvertisingAdapter.OnClickListener() {
            @Override
            public void onAdvertClick(MainDto.DataBean.AdvertListBean advertisingDto) {

                // Only adverts with URL type 2 open a link. Every other type ignores the tap.
                switch (advertisingDto.getUrlType()) {
                    case 2:
                        openUrl(advertisingDto.getUrl());
                        break;
                    default:
                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Autoplay is off while the refresh runs. showMain turns it back on, but only when
                // the response carries banners.
                banner_main.setAutoPlayAble(false);
                loadData();
            }

        });

        // i is the adapter position, and the product id at that position in the adapter data goes
        // to the detail screen as the "id" extra. The second and third lists below work the same
        // way.
        firstShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("id", firstShopAdapter.getData().get(i).getId());
                startActivity(intent);
            }
        });

        secondShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("id", secondShopAdapter.getData().get(i).getId());
                startActivity(intent);
            }
        });

        thirdShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("id", thirdShopAdapter.getData().get(i).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Opens the URL with an ACTION_VIEW intent through the cached context. Any exception, such as
     * no app being able to handle the URI, is caught and printed so a bad link does not crash the
     * screen.
     */
    private void openUrl(String url) {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, rootView);
        setupFragment();
        return rootView;
    }

    @OnClick({R.id.ll_search, R.id.ll_seconds_kill, R.id.message_tv, R.id.tv_reload})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                jumpActivityNotFinish(context, SearchActivity.class);
                break;
            case R.id.message_tv:
                jumpActivityNotFinish(context, MessageMainActivity.class);
                break;
            case R.id.ll_seconds_kill:
                jumpActivityNotFinish(context, SecondsKillActivity.class);
                break;
            case R.id.tv_reload:
                loadDialog(getActivity(), ResUtil.getString(R.string.main_process));
                loadData();
                if (CheckNetwork.checkNetwork2(getContext())) {
                    ((MainAction) baseAction).loadUpdate();
                    if (MySp.isLogin(getActivity())) {
                        ((MainAction) baseAction).loadOrderCount();
                    }
                }
                break;
        }
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        L.e("lgh", "isVisible  = " + isVisible);
        ((MainActivity) getActivity()).setStatusBarColor(true, R.color.white);
        // The banner only cycles while the fragment is visible.
        if (isVisible) {
            banner_main.startAutoPlay();
        } else {
            banner_main.stopAutoPlay();
        }
    }

    /**
     * Results arrive asynchronously through showMain, or through onError on failure.
     */
    public void loadData() {
        ((MainAction) baseAction).loadData();
    }

    @Override
    public void showMain(MainDto mainDto) {
        loadDiss();
        // Swaps the no-network placeholder back to the content views before any section is filled.
        visLoadDataView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Each section is replaced only when its new list is non-empty, so an empty list in the
        // response leaves the earlier contents on screen.
        if (mainDto.getData().getThemeList().size() != 0) {
            shopTypeAdapter.setNewData(mainDto.getData().getThemeList());
        }

        if (mainDto.getData().getBanners().size() != 0) {
            // Fresh lists are made rather than cleared, so a refresh replaces the earlier banners
            // instead of appending to them.
            bannerImages = new ArrayList<>();
            bannerTitles = new ArrayList<>();
            bannerUrls = new ArrayList<>();


            for (int i = 0; i < mainDto.getData().getBanners().size(); i++) {
                MainDto.DataBean.BannersBean bannersBean = mainDto.getData().getBanners().get(i);
                bannerImages.add(bannersBean.getImage());
                // Each image gets an empty title so the title list is the same length as the image
                // list.
                bannerTitles.add("");
                bannerUrls.add(bannersBean.getUrl());
            }
            banner_main.setAutoPlayAble(true);
            banner_main.setData(bannerImages, bannerTitles);
            banner_main.startAutoPlay();
        }
        if (mainDto.getData().getFirstProducts().size() != 0) {
            firstShopAdapter.setNewData(mainDto.getData().getFirstProducts());
        }
        if (mainDto.getData().getSecondProducts().size() != 0) {
            secondShopAdapter.setNewData(mainDto.getData().getSecondProducts());
        }
        if (mainDto.getData().getAdvertList().size() != 0) {
            // Cuts the advert list into groups of five by advancing i inside the body. For
            // example, with 7 adverts the first group takes items 0 to 4 and the loop moves i to
            // 5. The second group takes 5 and 6, leaves its third to fifth slots unset, and the
            // loop then ends at 10.
            advertisingList = new ArrayList<>();
            List<MainDto.DataBean.AdvertListBean> listBeans = mainDto.getData().getAdvertList();
            for (int i = 0; i < listBeans.size(); i++) {
                AdvertisingChildDto advertisingChildDto = new AdvertisingChildDto();
                advertisingChildDto.setFirst(listBeans.get(i));
                i++;
                if (i < listBeans.size()) {
                    advertisingChildDto.setSecond(listBeans.get(i));
                }
                i++;
                if (i < listBeans.size()) {
                    advertisingChildDto.setThird(listBeans.get(i));
                }
                i++;
                if (i < listBeans.size()) {
                    advertisingChildDto.setFourth(listBeans.get(i));
                }
                i++;
                if (i < listBeans.size()) {
                    advertisingChildDto.setFifth(listBeans.get(i));
                }
                advertisingList.add(advertisingChildDto);
            }
            advertisingAdapter.setNewData(advertisingList);

        }


    }

    @Override
    public void showUpdate(UpdateDto updateDto) {
        String downloadUrl = updateDto.getData().getDownloadUrl();
        int versionNum = updateDto.getData().getVersionNum();
        String versionName = updateDto.getData().getVersionName();
        if (versionNum > getVersionCode()) {
            showUpdateDialog(updateDto.getData().getIntroduce(), downloadUrl, versionNum, versionName);
        }
    }

    @Override
    public void showOrderCount(OrderCountDto orderCountDto) {
        if (orderCountDto.getData().getMessageNum() != 0) {
            messageNumTv.setVisibility(View.VISIBLE);
            String num = orderCountDto.getData().getMessageNum() + "";
            // Counts with three or more characters are shown as "...", so 7 shows "7", 99 shows
            // "99" and 100 shows "...".
            if (num.length() > 2) {
                num = "...";
            }
            messageNumTv.setText(num);
        } else {
            messageNumTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String msg, int code) {
        loadDiss();
        refreshLayout.finishRefresh();
        // Codes 502 and -1 switch to the no-network placeholder with its reload button. Any other
        // code only shows the message, and the current content stays.
        if (code == 502 || code == -1) {
            visLoadNoNetworkView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (baseAction != null) {
            ((MainAction) baseAction).subscribeEvents();
        }
        L.e("lgh", "onResume  = true");
        L.e("lsh", "jjjjjjjjjjjjjjjjjjjjjjMainFragment");
        banner_main.setAutoPlayAble(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Autoplay is disabled while paused and re-enabled in onResume.
        banner_main.setAutoPlayAble(false);
        if (baseAction != null) {
            ((MainAction) baseAction).unsubscribeEvents();
        }
    }

    /**
     * "Next" only dismisses the dialog, and a touch outside it also cancels it. The update button
     * starts the download without dismissing the dialog.
     */
    private void showUpdateDialog(String introduce, final String downloadUrl, final int versionNum, final String versionName) {
        final Dialog dialog = new Dialog(getActivity(), R.style.MY_AlertDialog);
        dialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_updata, null);
        XRichText xrichTxt = inflate.findViewById(R.id.xrich_txt);
        setRichText(xrichTxt, introduce);
        TextView tv_next = inflate.findViewById(R.id.tv_next);
        TextView tv_updata = inflate.findViewById(R.id.tv_updata);

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tv_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startUpdate(downloadUrl, versionNum, versionName);
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        //窗口在屏幕中央显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获取窗口属性
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // With centre gravity, y moves the dialog 20 pixels from the vertical centre.
        lp.y = 20;
        //将属性设置给窗口
        dialogWindow.setAttributes(lp);
        dialog.show();

    }

    /**
     * Renders the update notes as rich text. Any exception thrown while setting the callback or
     * the text is logged instead of propagated, so the dialog still opens.
     */
    private void setRichText(XRichText xrichTxt, String text) {
        try {
            xrichTxt.callback(new BaseClickCallback() {
                //设置网址点击
                @Override
                public boolean onLinkClick(String url) {
                    return true;
                }

                //设置图片点击
                @Override
                public void onImageClick(List<String> urlList, int position) {
                    super.onImageClick(urlList, position);
                }

                @Override
                public void onFix(XRichText.ImageHolder holder) {
                    super.onFix(holder);
                }

                @Override
                public void onLoadFirstVisIMG() {

                }
            }).text(text);
        } catch (Exception e) {
            L.e("lgh", e.toString());
        }

    }

    /**
     * Sets up download and install notifiers, then starts the download straight away with a
     * hand-built Update marked forced and not ignorable, with empty content and no MD5.
     */
    public void startUpdate(String downloadUrl, int versionNum, String versionName) {
        UpdateBuilder builder = UpdateBuilder.create();
        // 设置下载时自己的下载ui监听
        builder.setDownloadCallback(toastCallback);
        //自己显示更新提示的ui
        builder.setCheckCallback(toastCallback);
        // 设置通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setDownloadNotifier(new NotificationForODownloadCreator());
        } else {
            builder.setDownloadNotifier(new NotificationDownloadCreator());
        }
        builder.setInstallNotifier(new NotificationInstallCreator());
        Update update = new Update();
        update.setUpdateUrl(downloadUrl);
        update.setVersionCode(versionNum);
        update.setVersionName(versionName);
        update.setUpdateContent("");
        update.setForced(true);
        update.setIgnore(false);
        update.setMd5(null);
        Launcher.getInstance().launchDownload(update, builder);

    }

}
