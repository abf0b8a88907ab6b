/*
 * Builds the seconds-kill screen: session data parsed from a bundled JSON file becomes one page
 * fragment and one session title per entry, shown in a ViewPager under a horizontal title strip.
 * Startup runs loadData, then initViewPager, then the title adapter setup, then loadView, and each
 * step reads what the one before it filled. The pager and the strip stay in step through the
 * shared currentIndex. Tapping a title moves the pager, and any page change re-highlights the
 * matching title through selectTitle.
 */
package com.selrolin.xzmall.ui.main.secondskill;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.SecondsKillSessionAdapter;
import com.selrolin.xzmall.model.SecondsKillListDto;
import com.selrolin.xzmall.model.SecondsKillTitleDto;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.base.MyFragmentPagerAdapter;
import com.lgc.garylianglib.util.cusview.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 秒杀界面
 */

public class SecondsKillActivity extends UserBaseActivity {
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.f_title_tv)
    TextView f_title_tv;//标题栏文字描述
    @BindView(R.id.my_pager)
    CustomViewPager myPager;
    @BindView(R.id.rv_session)
    RecyclerView rv_session;

    /**
     * Backs the horizontal session strip; its data list is the same titleList that initViewPager
     * fills.
     */
    SecondsKillSessionAdapter sessionAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Static, so the selected page index is held by the class rather than one activity instance;
     * initViewPager, the title click handler and the page listener all write it.
     */
    public static int currentIndex = 0;//页面位置
    private MyFragmentPagerAdapter pagerAdapter;
    /**
     * Only a starting value: initViewPager replaces it with the number of sessions and also uses
     * it as the offscreen page limit.
     */
    private int pageCount = 5;//默认页面个数
    SecondsKillListDto killListData;
    /**
     * Holds one entry per session in the same order as fragments, so a title position equals a
     * pager page index.
     */
    List<SecondsKillTitleDto> titleList = new ArrayList<>();

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_seconds_kill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void init() {
        super.init();
        // Order matters: initViewPager reads the killListData set here and fills titleList, which
        // the adapter below then shows. loadView must come after sessionAdapter is created because
        // it attaches a listener to it.
        loadData();
        initViewPager();
        //设置时间段列表
        sessionAdapter = new SecondsKillSessionAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_session.setLayoutManager(linearLayoutManager);
        rv_session.setAdapter(sessionAdapter);
        sessionAdapter.setNewData(titleList);
        loadView();
    }

    /**
     * 设置中间标题的点击高亮
     */
    private void selectTitle(int index) {
        // Sets the click flag on just the entry at index, clears it on the rest, then redraws; an
        // index outside the list clears every entry.
        List<SecondsKillTitleDto> list = sessionAdapter.getData();

        for (int i = 0; i < list.size(); i++) {
            SecondsKillTitleDto titleDto = list.get(i);
            if (i == index) {
                titleDto.setClick(true);
            } else {
                titleDto.setClick(false);
            }
        }

        sessionAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadView() {
        super.loadView();

        sessionAdapter.setClickListener(new SecondsKillSessionAdapter.OnClickListener() {
            @Override
            public void onClick(int position) {
                currentIndex = position;
                // Changing the pager page also fires onPageSelected, which calls selectTitle again
                // with the same position.
                myPager.setCurrentItem(currentIndex);
                selectTitle(position);
            }
        });
    }

    private void initViewPager() {
        fragments = new ArrayList<Fragment>();
        pageCount = killListData.getList().size();
        for (int i = 0; i < pageCount; i++) {
            SecondsKillListDto.ListBean listBean = killListData.getList().get(i);
            SecondsKillFragment secondsKillFragment = new SecondsKillFragment();
            secondsKillFragment = SecondsKillFragment.newInstance(listBean, i);
            fragments.add(secondsKillFragment);
            SecondsKillTitleDto secondsKillTitleDto = new SecondsKillTitleDto();
            secondsKillTitleDto.setTime(listBean.getSession());
            secondsKillTitleDto.setState(listBean.getState());
            // A session is pre-highlighted and chosen as the start page when its state is "start";
            // for example, states end, start, notopen give currentIndex 1. If several are "start",
            // all are highlighted but the last one sets currentIndex; if none is, currentIndex
            // keeps its previous value.
            secondsKillTitleDto.setClick(listBean.getState().equals("start"));
            titleList.add(secondsKillTitleDto);
            //获取当前时间段页面位置
            if (listBean.getState().equals("start"))
                currentIndex = i;
        }

        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        //添加页面选择监听器
        myPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                L.e("xx", "onPageSelected " + position);
                currentIndex = position;
                selectTitle(position);
            }
        });

        pagerAdapter.setFragments(fragments);
        myPager.setPagingEnabled(true);

        //延迟设置适配器、当前页和缓存数量
        final Handler handler = new Handler();
        // The adapter, start page and offscreen limit are applied together 500 ms later on this
        // thread's looper, so the pager shows no pages until then. setCurrentItem follows
        // setAdapter so the index can resolve, and a limit equal to the page count keeps every
        // session page alive once built.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                myPager.setAdapter(pagerAdapter);
                myPager.setCurrentItem(currentIndex);
                myPager.setOffscreenPageLimit(pageCount);
            }
        }, 500);
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();

        // Uses top_view as the status bar placeholder and turns off fitsSystemWindows so the
        // layout extends under the status bar.
        mImmersionBar.statusBarView(R.id.top_view)
                .fitsSystemWindows(false)
                .addTag("SecondsKillActivity")
                .init();

        f_title_tv.setText(getResources().getString(R.string.mainfragment_seconds_kill_title));
        f_title_tv.setTextColor(getResources().getColor(R.color.white));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData() {
        String json = new GetJsonDataUtil().getJson(this, "secondskillend.json");
        // The TypeToken passes the target type to Gson; getList() on the parsed object supplies
        // one ListBean per session for initViewPager.
        killListData = new Gson().fromJson(json, new TypeToken<SecondsKillListDto>() {
        }.getType());
    }
}
