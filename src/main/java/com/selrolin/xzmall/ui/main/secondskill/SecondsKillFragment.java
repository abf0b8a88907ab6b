/*
 * Shows one seconds-kill session. newInstance packs a session entry and its page index into the
 * arguments bundle, onCreate reads them back, and onCreateView inflates and binds the layout
 * before setupFragment. init, reached through initialize, shows the status view that matches the
 * session state and fills the product list from the entry's shop list. The visibility overrides
 * only log.
 */
package com.selrolin.xzmall.ui.main.secondskill;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.SecondsKillListAdapter;
import com.selrolin.xzmall.model.SecondsKillListDto;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.FormatUtils;

/**
 * 秒杀签界面
 */

public class SecondsKillFragment extends UserBaseFragment {
    @BindView(R.id.tv_seconds_kill_end)
    TextView tv_seconds_kill_end;//秒杀已结束
    @BindView(R.id.tv_seconds_kill_not)
    TextView tv_seconds_kill_not;//秒杀还未开始
    @BindView(R.id.rl_seconds_kill_ing)
    RelativeLayout rl_seconds_kill_ing;//秒杀正在进行
    @BindView(R.id.tv_time_h)
    TextView tv_time_h;//时
    @BindView(R.id.tv_time_m)
    TextView tv_time_m;//分
    @BindView(R.id.tv_time_s)
    TextView tv_time_s;//秒
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    SecondsKillListAdapter listAdapter;

    private View rootView;

    private int flag;
    /**
     * Stays null until onCreate reads the "content" argument; init and updateStateView read it, so
     * the fragment should be made through newInstance.
     */
    private SecondsKillListDto.ListBean item;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            item = (SecondsKillListDto.ListBean) bundle.getSerializable("content");
            flag = bundle.getInt("flag");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_seconds_kill, container, false);
        // Binding must come before any call of init, which writes to the bound views.
        ButterKnife.bind(this, rootView);
        setupFragment();
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();

        L.e("xx", "消息 onFragmentFirstVisible");
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);

        L.e("xx", "消息 onFragmentVisibleChange" + isVisible);
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void initialize() {
        init();
    }

    @Override
    protected void init() {
        super.init();
        L.e("lgh", item.toString());
        updateStateView();

        listAdapter = new SecondsKillListAdapter(getActivity());
        // The state is set before the data so the adapter already has it when the rows are first
        // bound.
        listAdapter.setState(item.getState());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(listAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        listAdapter.setNewData(item.getShoplist());
    }

   /**
    * 更新显示布局 end--已结束 notopen--未开始 start--进行中
    * */
   private void updateStateView() {
       // Shows at most one of the three state views. "end" shows the ended text; "notopen" puts
       // the session into the not-started tip and shows it; "start" and "open" both show the
       // in-progress block. Any other state leaves all three as the layout set them.
       switch (item.getState()) {
           case "end":
               tv_seconds_kill_end.setVisibility(View.VISIBLE);
              break;
           case "notopen":
               tv_seconds_kill_not.setText(FormatUtils.format(R.string.seconds_kill_tip_3, item.getSession()));
               tv_seconds_kill_not.setVisibility(View.VISIBLE);
               break;
           case "start":
           case "open":
               rl_seconds_kill_ing.setVisibility(View.VISIBLE);
               break;
       }
   }

    /**
     * 设置实例
     */
    public static SecondsKillFragment newInstance(SecondsKillListDto.ListBean listBean, int flag) {
        // The entry must be Serializable for putSerializable; "content" and "flag" are the keys
        // onCreate reads back.
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", listBean);
        bundle.putInt("flag", flag);
        SecondsKillFragment testFm = new SecondsKillFragment();
        testFm.setArguments(bundle);
        return testFm;
    }
}
