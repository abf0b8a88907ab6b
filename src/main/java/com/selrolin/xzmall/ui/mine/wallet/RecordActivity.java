/*
 * Holds no action of its own; each tab is a fragment that loads its own list. initView builds a
 * pager over the two fragments, names each tab from the record_tabs array by its position, and
 * ties the TabLayout to the pager.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.lgc.garylianglib.util.base.MyFragmentPagerAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;

import java.util.Arrays;

/**
 * 提现记录: the wallet's records in two tabs, the withdrawals (RecordFragment) and the account
 * details (DetailsFragment).
 */
public class RecordActivity extends UserBaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_record;
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.record_title);
    }

    @Override
    protected void initView() {
        super.initView();
        // Needs at least one entry per fragment below, in the same order, because getPageTitle
        // indexes it by page position.
        final String[] titles = getResources().getStringArray(R.array.record_tabs);
        ViewPager pager = findViewById(R.id.vp_record);
        // The list order fixes the tab order: position 0 is RecordFragment, position 1
        // DetailsFragment.
        pager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),
                Arrays.<Fragment>asList(new RecordFragment(), new DetailsFragment())) {
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_record)).setupWithViewPager(pager);
    }
}
