/*
 * Shows one category of shop products as a row of channel titles above a pager that has one list
 * page per channel. onCreate reads the category type and starting position from the intent, and
 * init requests the category's channels through ShopListAction when the network check passes. The
 * answer arrives in showProductTypes, which sizes the title row, fills the title adapter and
 * builds a ShopListFragment per channel. Title taps and pager page changes both update the static
 * selectedPosition and the highlighted title, so the two stay in step. Event subscriptions on the
 * action are held only between onResume and onPause.
 */
package com.selrolin.xzmall.ui.main.shop;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.ShopListAction;
import com.selrolin.xzmall.adapter.ShopListTitleAdapter;
import com.selrolin.xzmall.model.ProductListDto;
import com.selrolin.xzmall.model.ProductTypeDto;
import com.selrolin.xzmall.ui.impl.ShopListView;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.MyFragmentPagerAdapter;
import com.lgc.garylianglib.util.cusview.CustomViewPager;

import java.util.ArrayList;

public class ShopListActivity extends UserBaseActivity implements ShopListView {
    @BindView(R.id.rv_title)
    RecyclerView rv_title;
    @BindView(R.id.my_pager)
    CustomViewPager myPager;

    private ArrayList<Fragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;
    int type;


    /**
     * Placeholder count until initViewPager replaces it with the number of channels received.
     */
    private int tabCount = 5;

    ShopListTitleAdapter titleAdapter;

    /**
     * Holds the most recently created instance, which is set in onCreate and cleared when it is
     * destroyed.
     */
    public static ShopListActivity currentActivity;

    /**
     * Index of the shown channel. It is seeded from the "Position" extra (0 when absent) and kept
     * in sync by title taps and page changes; because it is static, every instance of this
     * activity shares it.
     */
    public static int selectedPosition = 0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;

    @BindView(R.id.top_view)
    View topView;

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_list;
    }

    @Override
    protected BaseAction createBaseAction() {
        return createShopListAction();
    }

    /**
     * Every cast of baseAction to ShopListAction in this class relies on createBaseAction
     * returning the instance made here.
     */
    protected ShopListAction createShopListAction() {
        return new ShopListAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentActivity = this;
        // Defaults to 1 when the intent has no "type" extra; it picks the title and is sent with
        // the channel request and to each fragment.
        type = getIntent().getIntExtra("type", 1);
        selectedPosition = getIntent().getIntExtra("Position",0);
        setupActivity();
        loadView();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag("ShopListActivity").init();
        setTitleText();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Maps types 1 to 4 to a title string; any other type leaves the title empty.
     */
    private void setTitleText() {
        String title = "";
        switch (type) {
            case 1:
                title = getResources().getString(R.string.mainfragment_first_shop);
                break;
            case 2:
                title = getResources().getString(R.string.mainfragment_second_shop);
                break;
            case 3:
                title = getResources().getString(R.string.mainfragment_third_shop);
                break;
            case 4:
                title = getResources().getString(R.string.integral_title);
                break;
        }
        f_title_tv.setText(title);
    }

    @Override
    protected void init() {
        super.init();
        titleAdapter = new ShopListTitleAdapter();
        rv_title.setAdapter(titleAdapter);

        loadData();
    }

    @Override
    protected void loadView() {
        // The item listener needs titleAdapter, so init must already have created it when this
        // runs, or this throws a NullPointerException.
        super.loadView();
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Highlight, shared position and pager page are updated together, and the page
                // switch is not animated.
                titleAdapter.setIndex(position);
                selectedPosition = position;
                myPager.setCurrentItem(selectedPosition, false);
            }
        });
    }

    public void loadData() {
        // Without a network the request is skipped, and no titles or pages are built.
        if (CheckNetwork.checkNetwork2(this)) {
            ((ShopListAction) baseAction).getProductTypes(type);
        }
    }

    @Override
    public void showProductTypes(ProductTypeDto productBean) {
        // An empty channel list leaves the title row and the pager untouched.
        if (productBean.getData().getChannelList().size() != 0) {
            int size = productBean.getData().getChannelList().size();
            // Up to four channels share the width; more scroll horizontally
            if (size <= 4) {
                // With 3 channels the grid gets 3 columns, each a third of the row's width; with 6
                // channels the horizontal list below is used instead.
                GridLayoutManager layoutManager = new GridLayoutManager(ShopListActivity.this, size);
                rv_title.setLayoutManager(layoutManager);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ShopListActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rv_title.setLayoutManager(linearLayoutManager);
            }
            titleAdapter.setNewData(productBean.getData().getChannelList());
            initViewPager();
        }
    }

    @Override
    public void showProductList(ProductListDto productBean) {

    }

    @Override
    public void onError(String message, int state) {
        loadDiss();
        showToast(message);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // For example, 6 channels give 6 fragments with indices 0 to 5, each created with its
        // channel id, the category type and its index.
        tabCount = titleAdapter.getData().size();

        for (int i = 0; i < tabCount; i++) {
            ProductTypeDto.DataBean.ChannelListBean item = titleAdapter.getData().get(i);
            ShopListFragment fragment = new ShopListFragment();
            fragment = ShopListFragment.newInstance(item.getId(), type, i);
            fragments.add(fragment);
        }
        L.e("shop","Position   = "+selectedPosition);
        // The starting position from the intent is highlighted before the pager has its adapter.
        titleAdapter.setIndex(selectedPosition);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        myPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                L.e("xx", "onPageSelected " + position);
                selectedPosition = position;
                titleAdapter.setIndex(position);
            }
        });

        pagerAdapter.setFragments(fragments);
        myPager.setPagingEnabled(false);
        // The pager receives its adapter and jumps to selectedPosition only after a 500 ms delay.
        // Setting the offscreen limit to tabCount keeps every channel page alive once created, so
        // switching tabs does not rebuild a list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(selectedPosition, false);
                myPager.setOffscreenPageLimit(tabCount);

            }
        }, 500);
    }

    @Override
    protected void onResume() {
        // Paired with the unsubscribe in onPause, so action events are received only while the
        // activity is resumed.
        super.onResume();
        ((ShopListAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ShopListAction) baseAction).unsubscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared only while it still points to this instance, so destroying an older instance
        // does not clear a newer one.
        if (currentActivity == this) {
            currentActivity = null;
        }
    }
}
