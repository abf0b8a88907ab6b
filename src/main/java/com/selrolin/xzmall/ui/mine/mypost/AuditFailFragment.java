/*
 * Shows a vertical list in the fragment_reward layout. onCreateView inflates the layout, binds the
 * annotated views through the generated binding class, and then calls setupFragment. initialize
 * runs initTitleBar and then init, and init builds a PostAdapter over a two-item string list and
 * attaches it to recyclerView with a linear layout manager. The unbinder kept from binding is
 * released in onDestroyView, so the bound view fields can only be used between those two
 * callbacks.
 */
package com.selrolin.xzmall.ui.mine.mypost;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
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
import butterknife.Unbinder;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.PostAdapter;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.lgc.garylianglib.util.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AuditFailFragment extends UserBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    private View rootView;
    /**
     * Returned by ButterKnife.bind; unbinding it sets every bound view field to null, and a second
     * unbind call throws IllegalStateException.
     */
    private Unbinder unbinder;
    PostAdapter postAdapter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context and mActivity are inherited fields; init later builds the adapter and the layout
        // manager from context, so it must be set before init runs.
        context = getContext();
        mActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_reward, container, false);
        // Binding has to come before setupFragment, so any code it triggers finds the view fields
        // filled rather than null.
        unbinder = ButterKnife.bind(this,rootView);
        setupFragment();
        return rootView;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx","消息 onFragmentFirstVisible");

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // The flag is appended directly to the text, so a hidden page logs "消息
        // onFragmentVisibleChangefalse".
        L.e("xx","消息 onFragmentVisibleChange"+isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone after this callback; unbinding drops the fragment's
        // references to it.
        unbinder.unbind();
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void initialize() {
        initTitleBar();
        init();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void init() {
        super.init();

        postAdapter = new PostAdapter(context);
        //布局管理
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        //item加／删动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //绑定数据源
        List<String> posts = new ArrayList<>();
        // Two passes give the list "第一0" and "第一1".
        for (int i =0; i <2; i++) {
            posts.add("第一"+i);
        }
        // The adapter is attached first; setNewData then supplies its list.
        recyclerView.setAdapter(postAdapter);
        postAdapter.setNewData(posts);
    }
}
