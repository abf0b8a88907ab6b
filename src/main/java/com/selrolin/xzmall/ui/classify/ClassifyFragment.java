/*
 * Shows a two-pane category screen: a vertical list of categories read from the bundled
 * classify.json asset, and a three-column grid of goods for the selected category. The selected
 * category's type is kept in the type field. Becoming visible, tapping a category or tapping
 * reload each pass that type to loadGoods, which asks ClassifyAction for the goods. The action
 * answers through showGoodsByClass or onError. The action's event subscription is switched on in
 * onResume and off in onPause.
 */
package com.selrolin.xzmall.ui.classify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.ClassifyAction;
import com.selrolin.xzmall.adapter.ClassifyAdapter;
import com.selrolin.xzmall.adapter.ClassifyContentAdapter;
import com.selrolin.xzmall.model.ClassifyDto;
import com.selrolin.xzmall.model.GoodByClassDto;
import com.selrolin.xzmall.ui.MainActivity;
import com.selrolin.xzmall.ui.impl.ClassifyView;
import com.selrolin.xzmall.ui.main.SearchActivity;
import com.selrolin.xzmall.ui.main.shop.ShopListActivity;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.selrolin.xzmall.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 类别
 */
public class ClassifyFragment extends UserBaseFragment implements ClassifyView {
  @BindView(R.id.tv_search)
  TextView tvSearch;
  @BindView(R.id.ll_search)
  LinearLayout llSearch;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.classify_tv)
  TextView classifyTv;
  @BindView(R.id.recyclerView_good)
  RecyclerView recyclerViewGood;
  @BindView(R.id.refreshLayout_good)
  SmartRefreshLayout refreshLayoutGood;
  private ClassifyAdapter categoryAdapter;
  private ClassifyContentAdapter goodsAdapter;

  @BindView(R.id.tv_placeholder_tip)
  TextView tvPlaceholderTip;

  @BindView(R.id.tv_reload)
  TextView tvReload;

  @BindView(R.id.ll_reload)
  LinearLayout llReload;

  @BindView(R.id.rl_root_view)
  RelativeLayout rlRootView;

  @BindView(R.id.ll_nonetwork)
  LinearLayout llNonetwork;

  @BindView(R.id.iv_placeholder_image)
  ImageView ivPlaceholderImage;

  private View rootView;
  /**
   * Filled once in initView from the asset, and its first item gives the category title shown
   * before any tap.
   */
  List<ClassifyDto> classifyList;
  /**
   * Type of the selected category, starting at 1 before any tap. It is sent to loadGoods and, as
   * the "type" extra, to ShopListActivity.
   */
  private int type = 1;

  @Override
  protected BaseAction createBaseAction() {
    // Delegating to createClassifyAction lets a subclass supply its own action, and every cast of
    // baseAction to ClassifyAction below relies on it being one.
    return createClassifyAction();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The base class's context and mActivity are set here, before any view work that reads them.
    this.context = getContext();
    this.mActivity = activity;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    rootView = inflater.inflate(R.layout.fragment_classify, container, false);

    // Binding comes first so the @BindView fields are set before setupFragment runs.
    ButterKnife.bind(this, rootView);
    setupFragment();

    return rootView;
  }


  @Override
  protected void onFragmentFirstVisible() {
    super.onFragmentFirstVisible();
    L.e("xx", "消息 " + "onFragmentFirstVisible");
  }

  @Override
  protected void onFragmentVisibleChange(boolean isVisible) {
    super.onFragmentVisibleChange(isVisible);
    // Runs on every visibility change, not only the first, so each return to this tab reloads the
    // goods of the current type.
    refreshWhenVisible(isVisible);

    L.e("xx", "消息 " + "onFragmentVisibleChange" + isVisible);
  }

  protected void refreshWhenVisible(boolean isVisible) {
    if (isVisible) {
      // Reloads with the remembered type. The cast means the host activity must be a MainActivity,
      // or this throws ClassCastException.
      loadGoods(type);
      ((MainActivity) getActivity()).setStatusBarColor(true, R.color.white);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  /**
   * Online, it shows the loading placeholder and requests goods for the given type. Offline, it
   * shows the no-network placeholder with its reload control and sends no request. The int field
   * widens to long when passed here.
   */
  public void loadGoods(long type) {
    if (CheckNetwork.checkNetwork2(context)) {
      visLoadingView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
      ((ClassifyAction) baseAction).loadGoodsByClass(type);
    } else {
      visLoadNoNetworkView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    }
  }


  protected ClassifyAction createClassifyAction() {
    return new ClassifyAction(this, getContext());
  }

  @Override
  protected void initialize() {
    // Order matters: initView builds the adapters that loadView then attaches click listeners to.
    initTitleBar();
    init();
    initView();
    loadView();
  }

  @Override
  protected void initTitleBar() {
    super.initTitleBar();
  }

  @Override
  protected void initView() {
    super.initView();
    categoryAdapter = new ClassifyAdapter(context);
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    String json = new GetJsonDataUtil().getJson(getActivity(), "classify.json");
    Gson gson = new Gson();
    // The TypeToken keeps the generic element type, so Gson builds ClassifyDto objects rather than
    // maps.
    classifyList = gson.fromJson(json, new TypeToken<List<ClassifyDto>>() {
    }.getType());
    // Reads item 0, so the asset must hold at least one category.
    classifyTv.setText(classifyList.get(0).getName());
    recyclerView.setAdapter(categoryAdapter);
    categoryAdapter.setNewData(classifyList);

    goodsAdapter = new ClassifyContentAdapter(context);
    // Three goods per row, and the grid is told its size does not depend on its contents.
    recyclerViewGood.setLayoutManager(new GridLayoutManager(context, 3));
    recyclerViewGood.setItemAnimator(new DefaultItemAnimator());
    recyclerViewGood.setHasFixedSize(true);
    recyclerViewGood.setAdapter(goodsAdapter);
  }

  @Override
  protected void loadView() {
    super.loadView();
    categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped row as selected and stores its type before loading, so reload and goods
        // taps use the new category. For example, tapping a row whose type is 5 sets type to 5,
        // calls loadGoods(5), and later goods taps send type 5. notifyDataSetChanged then redraws
        // every row so the highlight moves.
        categoryAdapter.setIndex(position);
        ClassifyDto item = categoryAdapter.getItem(position);
        type = item.getType();
        loadGoods(type);
        categoryAdapter.notifyDataSetChanged();
        classifyTv.setText(item.getName());
      }
    });

    goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        L.e("lgh", "position  =  " + position);
        // Sends the current category type and the tapped cell's position in the grid, not an id of
        // the goods item.
        Intent intent = new Intent(context, ShopListActivity.class);
        intent.putExtra("type", type);
        L.e("lsh", "type---> " + type);
        intent.putExtra("Position", position);
        startActivity(intent);
      }
    });

  }


  @OnClick({R.id.tv_reload, R.id.search_ll})
  void OnClick(View view) {
    // Reload re-requests the current type. The search bar opens SearchActivity without finishing
    // the host.
    switch (view.getId()) {
      case R.id.tv_reload:
        loadGoods(type);
        break;
      case R.id.search_ll:
        jumpActivityNotFinish(context, SearchActivity.class);
        break;
    }
  }

  @Override
  public void showGoodsByClass(GoodByClassDto bean) {
    // 停止动画
    loadDiss();
    // Switches to the data view before the result is read. An empty list empties the grid, so no
    // channel of the last category stays under the new title. A null bean throws inside the try
    // and is only printed.
    visLoadDataView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    try {
      List<GoodByClassDto.DataBean> data = bean.getData();
      goodsAdapter.setNewData(data);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String message, int code) {
    // Dismisses the loading dialog, shows the no-data placeholder and toasts the message. The code
    // argument is not used.
    loadDiss();
    visLoadNullView(refreshLayoutGood, llNonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
    showToast(message);
  }


  @Override
  public void onResume() {
    super.onResume();
    L.e("lsh", "jjjjjjjjjjjjjjjjjjjjjjClassifyFragment");
    // Events are subscribed only while the fragment is resumed. The null check covers an action
    // that was never created.
    if (baseAction != null) {
      ((ClassifyAction) baseAction).subscribeEvents();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    if (baseAction != null) {
      ((ClassifyAction) baseAction).unsubscribeEvents();
    }
  }

}
