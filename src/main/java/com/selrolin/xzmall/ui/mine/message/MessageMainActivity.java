/*
 * Hosts a two-tab message screen: a RewardFragment at index 0 and a SystemFragment at index 1 sit
 * in a ViewPager under a custom tab bar. The static currentTab holds the shared selection. Tab
 * touches and page swipes both write it, selectTab draws the matching highlight, and the pager is
 * moved to it. init builds the pages and attaches the pager adapter half a second later, and
 * finish resets currentTab to 0 so the next opening starts on the first tab.
 */
package com.selrolin.xzmall.ui.mine.message;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnTouch;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.ActivityStack;
import com.lgc.garylianglib.util.base.MyFragmentPagerAdapter;
import com.lgc.garylianglib.util.data.ResUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MessageMainActivity extends UserBaseActivity {

    /**
     * Static, so the selected tab outlives this activity instance until finish resets it;
     * initViewPager reads it to pick the starting page.
     */
    public static int currentTab = 0;

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.one_red_tv)
    TextView oneRedTv;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.re_one_ll)
    LinearLayout reOneLl;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.two_red_tv)
    TextView twoRedTv;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.re_two_ll)
    LinearLayout reTwoLl;
    @BindView(R.id.suspension_bar)
    LinearLayout suspensionBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int intiLayout() {
        return R.layout.activity_message_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is registered with the shared stack through a weak reference, so the stack
        // does not keep it alive after it is destroyed.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        setupActivity();
    }

    RewardFragment rewardFragment;
    SystemFragment systemFragment;

    private ArrayList<Fragment> fragments;
    private MyFragmentPagerAdapter pagerAdapter;

    /**
     * pageCount drives the loop in initViewPager, and the two index constants are the case labels
     * there, in selectTab and in onTouch, so adding a tab means changing all of them together.
     */
    private int pageCount = 2;
    private final int rewardTabIndex = 0;
    private final int systemTabIndex = 1;

    @Override
    protected BaseAction createBaseAction() {
        // This screen sends no requests of its own, so it has no action.
        return null;
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar
                .statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).addTag("message").init();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fTitleTv.setText(ResUtil.getString(R.string.mine_tab_19));
        fTitleTv.setTextColor(getResources().getColor(R.color.textcolor_1));
    }

    private void initViewPager() {
        fragments = new ArrayList<>();

        for (int i = 0; i < pageCount; i++) {
            switch (i) {
                case rewardTabIndex:
                    rewardFragment = new RewardFragment();
                    // Pages other than the current tab are marked not visible before they are
                    // attached, so only the selected page starts out marked as shown. For example,
                    // with currentTab 1 the reward page gets false and the system page keeps its
                    // default.
                    if (currentTab != rewardTabIndex) {
                        rewardFragment.setUserVisibleHint(false);
                    }
                    fragments.add(rewardFragment);
                    break;
                case systemTabIndex:
                    systemFragment = new SystemFragment();
                    if (currentTab != systemTabIndex) {
                        systemFragment.setUserVisibleHint(false);
                    }
                    fragments.add(systemFragment);
                    break;
            }
        }

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        // A swipe updates currentTab and the highlight. A tab touch sets currentTab first, and
        // this listener then runs when the page changes.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                L.e("xx", "onPageSelected " + position);
                currentTab = position;
                selectTab(currentTab);
            }
        });
        pagerAdapter.setFragments(fragments);
        // The highlight is drawn at once, while the pager gets its adapter only after the 500 ms
        // delay below.
        selectTab(currentTab);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(currentTab);
                // A limit of 4 is above the two pages, so neither page is torn down while the
                // other is shown.
                viewPager.setOffscreenPageLimit(4);
            }
        }, 500);
    }

    @OnTouch({R.id.re_one_ll, R.id.re_two_ll})
    public boolean onTouch(View v) {
        switch (v.getId()) {

            case R.id.re_one_ll:
                currentTab = rewardTabIndex;
                break;
            case R.id.re_two_ll:
                currentTab = systemTabIndex;
                break;

        }

        viewPager.setCurrentItem(currentTab);
        // Returning false leaves the touch unconsumed, so the row's own touch handling still runs.
        // This method fires for every touch event, including moves and release, and each of those
        // events selects the same tab.
        return false;
    }

    private void selectTab(int index) {

        // Both tabs are cleared first so that exactly one ends up marked; an index other than 0 or
        // 1 leaves both unmarked.
        reOneLl.setSelected(false);
        reTwoLl.setSelected(false);
        view1.setVisibility(View.INVISIBLE);
        view2.setVisibility(View.INVISIBLE);

        switch (index) {
            case rewardTabIndex:
                reOneLl.setSelected(true);
                view1.setVisibility(View.VISIBLE);
                break;
            case systemTabIndex:
                reTwoLl.setSelected(true);
                view2.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void init() {
        super.init();
        initViewPager();
    }

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    public void finish() {

        // Reset before the activity closes so the static selection does not carry over to the next
        // opening.
        currentTab = 0;

        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
