/*
 * Shows a list of posts: onCreateView inflates the fragment_reward layout, binds its views through
 * ButterKnife and calls setupFragment, and init fills the RecyclerView with a PostAdapter holding
 * two fixed strings. The bound view fields are package-private so PassFragment_ViewBinding can
 * assign and clear them, and onDestroyView releases them through the stored Unbinder.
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

public class PassFragment extends UserBaseFragment{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private View rootView;
    private Unbinder unbinder;

    PostAdapter postAdapter;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the context and activity in inherited fields; init reads context to build the
        // LinearLayoutManager.
        context=getContext();
        mActivity=activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_reward, container, false);
        // Binding runs before setupFragment, so any view access that setupFragment starts sees the
        // bound fields rather than null.
        unbinder = ButterKnife.bind(this, rootView);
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
        L.e("xx","消息 onFragmentVisibleChange"+isVisible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. A second unbind throws IllegalStateException, so it must
        // run only once for each onCreateView.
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
        postAdapter=new PostAdapter();
        // The layout manager is set before the adapter, and setNewData runs after setAdapter. The
        // loop adds two entries, for i = 0 and i = 1, each the same prefix with the index
        // appended.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        List<String> posts=new ArrayList<String>();
        for (int i=0;i<2;i++) {
            posts.add("第一" + i);
        }
        recyclerView.setAdapter(postAdapter);
        postAdapter.setNewData(posts);
    }
}
