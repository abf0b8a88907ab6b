package com.selrolin.xzmall.ui.mine.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.lgc.garylianglib.util.base.MyFragmentPagerAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: one tab per order state (all, to pay, to ship, to receive, to review), each an
 * OrderFragment whose flag is its tab's index. The extra "state" (1 to 4) picks the first tab.
 */
public class OrderActivity extends UserBaseActivity {
    /** The flag of the page shown: a page loads its orders only while it is this page. */
    public static int currentFlag;
    private int state;

    @Override
    protected int intiLayout() {
        return R.layout.activity_order;
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = getIntent().getIntExtra("state", 0);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.order_my_orders);
    }

    @Override
    protected void initView() {
        super.initView();
        final String[] titles = getResources().getStringArray(R.array.order_tabs);
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            pages.add(OrderFragment.newInstance(i, i));
        }
        ViewPager pager = findViewById(R.id.vp_order);
        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), pages) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object page) {
                // Before the page learns that it is shown, so that it knows it is the current one.
                currentFlag = position;
                super.setPrimaryItem(container, position, page);
            }
        });
        currentFlag = state;
        pager.setCurrentItem(state);
        ((TabLayout) findViewById(R.id.tab_order)).setupWithViewPager(pager);
    }
}
