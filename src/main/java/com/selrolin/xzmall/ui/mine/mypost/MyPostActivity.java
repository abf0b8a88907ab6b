/*
 * Hosts a pager of post lists under a row of three tabs. initViewPager builds one fragment per
 * handled tab, highlights the tab for the static currentPage at once and fills the pager half a
 * second later. A page change updates currentPage and type, re-highlights the tabs and sets the
 * refresh layout's load-more state from the matching noMoreData flag. Touching a tab row moves the
 * pager, which runs the same page-change path, and finish resets currentPage so a later instance
 * opens on the first tab.
 */
package com.selrolin.xzmall.ui.mine.mypost;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyPostActivity extends UserBaseActivity {

    PassFragment passFragment;//审核通过
    AuditFragment auditFragment;//审核中
    AuditFailFragment auditFailFragment;//审核未通过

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
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.three_red_tv)
    TextView threeRedTv;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.re_three_ll)
    LinearLayout reThreeLl;
    @BindView(R.id.suspension_bar)
    LinearLayout suspensionBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private ArrayList<Fragment> fragments;

    /**
     * Bounds the tab-building loop and the offscreen page limit; only indexes 0 to 2 match a case
     * in initViewPager, so the fragment list ends up with three entries.
     */
    private int pageCount = 4;

    private final int tabOneIndex = 0;
    private final int tabTwoIndex = 1;
    private final int tabThreeIndex = 2;
    private final int tabFourIndex = 3;

    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Static, so it outlives any one instance and is read by initViewPager when the next one is
     * built; finish sets it back to 0.
     */
    public static int currentPage = 0;
    /**
     * One-based page number, set to position + 1 on each page change (position 2 gives 3);
     * updateLoadMoreState uses it to pick a flag.
     */
    int type = 1;
    /**
     * Load-more flags indexed by page position; for type 2 the flag read is noMoreData[1].
     */
    boolean[] noMoreData=new boolean[]{false,false,false,false};

    boolean[] pageLoading=new boolean[]{
            false,false,false,false
    };

    int[] pageIndexes=new int[]{1,1,1,1};
    boolean tabSwitching=false;

    @Override
    public int intiLayout() {
        return R.layout.activity_my_post;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wrapped in a WeakReference, which on its own does not keep this activity from being
        // garbage-collected.
        ActivityStack.getInstance().addActivity(new WeakReference<>(this));
        setupActivity();
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).addTag("message").init();
        /**设置toolbar*/
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        fTitleTv.setText(ResUtil.getString(R.string.mine_tab_13));
        fTitleTv.setTextColor(getResources().getColor(R.color.textcolor_1));
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            switch (i) {
                case tabOneIndex:
                    passFragment=new PassFragment();
                    // Pages other than the one about to be shown start with a false visibility
                    // hint, so only the current page's fragment starts out as the visible one.
                    if (currentPage!=tabOneIndex){
                        passFragment.setUserVisibleHint(false);
                    }
                    fragments.add(passFragment);
                    break;
                case tabTwoIndex:
                    auditFragment=new AuditFragment();
                    if (currentPage!=tabTwoIndex){
                        auditFragment.setUserVisibleHint(false);
                    }
                    fragments.add(auditFragment);
                    break;
                case tabThreeIndex:
                    auditFailFragment=new AuditFailFragment();
                    if (currentPage!=tabThreeIndex){
                        auditFailFragment.setUserVisibleHint(false);
                    }
                    fragments.add(auditFailFragment);
                    break;
            }
        }
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                L.e("xx", "onPageSelected " + position);
                type = position+1;
                currentPage = position;
                selectTab(currentPage);

                updateLoadMoreState(); // 更新加载更多状态

            }
        });

        pagerAdapter.setFragments(fragments);
        // The tabs are highlighted right away, while the pager gets its adapter only after the
        // delay below.
        selectTab(currentPage);
        // new Handler() uses the looper of the calling thread, and the runnable runs there after
        // 500 ms; until then viewPager has no adapter, so earlier setCurrentItem calls have no
        // pages to move to.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(currentPage);
                // A limit of 4 with three pages keeps every fragment alive once it has been
                // created.
                viewPager.setOffscreenPageLimit(pageCount);
            }
        }, 500);
    }

    /**
     * 更新加载更多状态
     */
    public void updateLoadMoreState() {
        // Finds the index i with i + 1 == type, that is type - 1; a type outside 1 to 4 matches
        // nothing and leaves the refresh layout unchanged.
        for (int i = 0; i < noMoreData.length; i++) {
            if (type == i + 1) {
                // A set flag marks the list as exhausted; otherwise the mark is cleared, so a page
                // whose flag is unset can load more again after a switch.
                if (noMoreData[i]) {
                    L.e("xx", "设置为没有加载更多....");
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    L.e("xx", "设置为可以加载更多....");
                    refreshLayout.setNoMoreData(false);
                }
                break;
            }
        }
    }

    @OnTouch({R.id.re_one_ll, R.id.re_three_ll, R.id.re_two_ll})
    public boolean onTouch(View v) {
        // currentPage is set here and again by onPageSelected once the pager moves; an id outside
        // the three rows leaves it unchanged.
        switch (v.getId()) {
            case R.id.re_one_ll:
                currentPage = tabOneIndex;
                break;
            case R.id.re_three_ll:
                currentPage = tabThreeIndex;
                break;
            case R.id.re_two_ll:
                currentPage = tabTwoIndex;
                break;
        }
        viewPager.setCurrentItem(currentPage);
        // Returning false leaves the event unconsumed so the row's own handling still runs; the
        // method is called for every touch action, not only for a tap.
        return false;
    }

    private void selectTab(int position) {

        // All three rows are cleared first so at most one stays selected; a position of 3 or more
        // matches no case and leaves all three unselected.
        setTabSelected(reOneLl, view1, false, View.INVISIBLE);
        setTabSelected(reTwoLl, view2, false, View.INVISIBLE);
        setTabSelected(reThreeLl, view3, false, View.INVISIBLE);

        switch (position) {
            case tabOneIndex:
                setTabSelected(reOneLl, view1, true, View.VISIBLE);
                break;
            case tabTwoIndex:
                setTabSelected(reTwoLl, view2, true, View.VISIBLE);
                break;
            case tabThreeIndex:
                setTabSelected(reThreeLl, view3, true, View.VISIBLE);
                break;
        }
    }

    /**
     * Sets the selected state on the row and its indicator, which drives any state-dependent
     * drawables, and shows or hides the indicator.
     */
    protected void setTabSelected(View container, View indicator, boolean selected, int visibility) {
        container.setSelected(selected);
        indicator.setSelected(selected);
        indicator.setVisibility(visibility);
    }

    @Override
    protected void init() {
        super.init();
        // initViewPager uses viewPager and the tab views, so binding has to have happened before
        // init.
        initViewPager();
    }

    @Override
    protected void initView() {
        super.initView();
        loadView();
    }

    @Override
    protected void loadView() {
        super.loadView();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    public void finish() {
        // Reset before finishing so the next MyPostActivity opens on the first tab instead of the
        // one left here.
        currentPage = 0;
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
