/*
 * Runs a paged product search from keyword, sort order and category id through SearchAction, and
 * shows results in rv_search with pull-up paging. A side drawer lists top-level categories read
 * from the classify.json asset. Picking one fetches its sub-categories into a grid, and picking a
 * grid item sets classId for the next search. reloadSearch, loadNextPage and the showSearchResult
 * and onError callbacks share pageNo, isRefreshing and hasNextPage: a reload restarts at page 1
 * and replaces the list, a next page appends, and a failed next page is rolled back.
 * SearchAction's event subscription follows onResume and onPause.
 */
package com.selrolin.xzmall.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.actions.SearchAction;
import com.selrolin.xzmall.adapter.ClassifyAdapter;
import com.selrolin.xzmall.adapter.SearchAdapter;
import com.selrolin.xzmall.adapter.SearchClassifyContentAdapter;
import com.selrolin.xzmall.model.ClassifyDto;
import com.selrolin.xzmall.model.GoodByClassDto;
import com.selrolin.xzmall.model.SearchDto;
import com.selrolin.xzmall.ui.impl.SearchView;
import com.selrolin.xzmall.ui.main.shop.ShopDetailActivity;
import com.selrolin.xzmall.util.base.UserBaseActivity;
import com.selrolin.xzmall.util.json.GetJsonDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.util.CheckNetwork;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class SearchActivity extends UserBaseActivity implements SearchView {

    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_placeholder_image)
    ImageView ivPlaceholderImage;
    @BindView(R.id.tv_placeholder_tip)
    TextView tvPlaceholderTip;
    @BindView(R.id.tv_search_price)
    TextView tv_search_price;
    @BindView(R.id.tv_search_price_null)
    TextView tv_search_price_null;
    @BindView(R.id.tv_search_synthesis)
    TextView tv_search_synthesis;
    @BindView(R.id.ll_nonetwork)
    LinearLayout ll_nonetwork;
    @BindView(R.id.rv_search)
    RecyclerView rv_search;
    @BindView(R.id.rl_root_view)
    RelativeLayout rlRootView;
    @BindView(R.id.ll_reload)
    LinearLayout llReload;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.ll_screening)
    LinearLayout ll_screening;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav)
    NavigationView navigationView;
    @BindView(R.id.recyclerView_good)
    RecyclerView recyclerView_good;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Reread from et_search before every request, so the field's current text is always what gets
     * searched.
     */
    String keyword = "";
    /**
     * Only values 1 and 2 are used: togglePriceOrder swaps between them and resetSort goes back to
     * 1.
     */
    int sortType = 1; // 排序方式
    /**
     * Set by a tap in the sub-category grid and put back to -1 by the reset button; each search
     * sends it unchanged.
     */
    int classId = -1;//分类码   默认-1
    /**
     * Starts at 1, so the sub-categories of type 1 are fetched when the screen opens.
     */
    private long classifyType = 1;
    boolean synthesisFlag = true;

    /**
     * The page most recently requested; reloadSearch sets it to 1, loadNextPage raises it and
     * onError steps it back.
     */
    int pageNo = 1;
    /**
     * Taken from each search response; while false, load-more is shown as finished with no more
     * data.
     */
    boolean hasNextPage = true;
    /**
     * True while the pending response should replace the list and false while it should be
     * appended.
     */
    boolean isRefreshing = false;
    SearchAdapter searchAdapter;
    private ClassifyAdapter classifyAdapter;
    private SearchClassifyContentAdapter searchContentAdapter;
    /**
     * Parsed once in init from the classify.json asset and given to the drawer's category list.
     */
    List<ClassifyDto> classifyList;
    /**
     * Holds the most recently created SearchActivity. It is assigned in onCreate and cleared when
     * that activity is destroyed.
     */
    public static SearchActivity instance;
    /**
     * A tap in the sub-category grid clears this flag, so the next reloadSearch shows no loading
     * dialog; reloadSearch then sets it back to true.
     */
    private boolean isSelect = true;//为 true 时搜索显示加载弹框


    @Override
    public int intiLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected BaseAction createBaseAction() {
        // Request methods below cast baseAction to SearchAction, so this must return a
        // SearchAction.
        return createSearchAction();
    }

    protected SearchAction createSearchAction() {
        return new SearchAction(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A later SearchActivity replaces this one as instance.
        instance = this;
        setupActivity();
    }


    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        mImmersionBar.statusBarView(R.id.top_view).fitsSystemWindows(false).statusBarDarkFont(true).addTag("SearchActivity").init();
    }

    @Override
    protected void init() {
        super.init();
        searchAdapter = new SearchAdapter(context);
        rv_search.setLayoutManager(new LinearLayoutManager(this));
        // The list does not handle nested scrolling itself and leaves scroll handling to the
        // layout that wraps it.
        rv_search.setNestedScrollingEnabled(false);
        rv_search.setAdapter(searchAdapter);

        classifyAdapter = new ClassifyAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        String json = new GetJsonDataUtil().getJson(this, "classify.json");
        // The asset holds a JSON array of ClassifyDto, and the TypeToken keeps the element type so
        // Gson builds ClassifyDto objects.
        classifyList = new Gson().fromJson(json, new TypeToken<List<ClassifyDto>>() {
        }.getType());
        recyclerView.setAdapter(classifyAdapter);
        classifyAdapter.setNewData(classifyList);

        searchContentAdapter = new SearchClassifyContentAdapter(context);
        // Sub-categories are laid out three per row.
        recyclerView_good.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerView_good.setItemAnimator(new DefaultItemAnimator());
        recyclerView_good.setAdapter(searchContentAdapter);

        tv_search_synthesis.setSelected(synthesisFlag);
        setSwipeEnabled(true);
        //空布局
        visLoadNullView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        // Until the first results arrive, the empty view shows the prompt to enter a search term.
        tvPlaceholderTip.setText(ResUtil.getString(R.string.search_tipi_7));

        // Opening the screen starts two requests: sub-categories for type 1 and a first search
        // with the field's current text, page 1.
        loadByClassifyType(classifyType);
        reloadSearch();

        updateLoadMoreState();
        loadView();
    }

    @Override
    protected void loadView() {
        super.loadView();
        /**
         * 点击搜索按钮
         */
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“SEARCH”键

                    // An empty field shows a prompt and returns true, which consumes the key so no
                    // search runs.
                    if (TextUtils.isEmpty(et_search.getText().toString())) {
                        showToast(ResUtil.getString(R.string.search_tipi_7));
                        return true;
                    }
                    /**
                     * 隐藏软键盘
                     */
                    hideInput();

                    keyword = et_search.getText().toString();
                    reloadSearch();
                    // A search from the keyboard also closes the filter drawer if it was open.
                    drawerLayout.closeDrawer(navigationView);
                }

                // Returning false leaves the editor action to its default handling after the
                // search has started.
                return false;
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // onLoadMore requests the next page; onRefresh restarts from page 1.
                loadNextPage();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadSearch();
            }
        });

        searchContentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid item's id becomes the filter, and setIndex gets that id rather than the
                // position; no search runs until the confirm button or another reload.
                classId = searchContentAdapter.getData().get(position).getId();
                searchContentAdapter.setIndex(classId);
                isSelect = false;
            }
        });

        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position becomes the highlighted category and its type fetches the
                // matching sub-categories into the grid.
                classifyAdapter.setIndex(position);
                classifyType = classifyAdapter.getItem(position).getType();
                loadByClassifyType(classifyType);
                classifyAdapter.notifyDataSetChanged();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context,ShopDetailActivity.class);
                // The product detail screen receives the tapped result's id under the key "id".
                intent.putExtra("id",searchAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });

    }

    /**
     * Locks the drawer closed when disabled, and switches load-more with the flag. Pull-to-refresh
     * stays off in both cases, so new searches start only from the controls.
     */
    private void setSwipeEnabled(boolean enabled) {
        drawerLayout.setDrawerLockMode(enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        refreshLayout.setEnableLoadMore(enabled);
        refreshLayout.setEnableRefresh(false);
    }

    public void loadByClassifyType(long classifyType) {
        // With no network the request is skipped and the grid keeps whatever it showed before.
        if (CheckNetwork.checkNetwork2(context)) {
            ((SearchAction) baseAction).loadGoodsByClassify(classifyType);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_search_synthesis, R.id.ll_price, R.id.tv_search_screening,
            R.id.tv_reload, R.id.tv_search_reset, R.id.tv_search_sure})
    void OnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_price:
                // Switching to price sort swaps in the price indicator and clears the selected
                // state of the default sort button.
                tv_search_price_null.setVisibility(View.GONE);
                tv_search_price.setVisibility(View.VISIBLE);
                tv_search_synthesis.setSelected(false);
                togglePriceOrder();
                break;
            case R.id.tv_reload:
                reloadSearch();
                break;
            case R.id.tv_search_reset:
                // Reset only clears the grid selection and the filter; results refresh on the next
                // confirm or search.
                searchContentAdapter.setIndex(-1);
                classId = -1;
                break;
            case R.id.tv_search_screening:
                drawerLayout.openDrawer(navigationView);
                hideInput();
                break;
            case R.id.tv_search_sure:
                drawerLayout.closeDrawer(navigationView);
                reloadSearch();
                break;
            case R.id.tv_search_synthesis:
                tv_search_synthesis.setSelected(true);
                // Selecting the default sort resets sortType to 1 and searches again.
                resetSort(synthesisFlag);
                break;
        }
    }

    /*
    重置排序
     */
    private void resetSort(boolean synthesis) {
        sortType = 1;
        tv_search_price_null.setVisibility(View.VISIBLE);
        tv_search_price.setVisibility(View.GONE);
        reloadSearch();
    }

    /*
    切换价格排序
     */
    private void togglePriceOrder() {
        // From sortType 1 it becomes 2 with the price indicator unselected; from 2 it becomes 1
        // with the indicator selected. Each toggle searches again from page 1.
        boolean value = true;
        if (sortType == 1) {
            sortType = 2;
            value = false;
        } else {
            sortType = 1;
        }
        tv_search_price.setSelected(value);

        reloadSearch();
    }

    public void updateLoadMoreState() {
        // 根据是否有下一页，执行不同的事件（设置状态）
        if (!hasNextPage) {
            L.e("xx", "设置为没有加载更多....");
            // Ends any load-more still running and blocks further ones until setNoMoreData(false).
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.setNoMoreData(true);

        } else {
            L.e("xx", "设置为可以加载更多....");
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SearchAction) baseAction).subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SearchAction) baseAction).unsubscribeEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if a newer SearchActivity has not already replaced it.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The soft keyboard is hidden as the screen closes.
        hideInput();
    }

    public void reloadSearch() {
        if (CheckNetwork.checkNetwork2(SearchActivity.this)) {
            if (isSelect == true) {
                loadDialog(ResUtil.getString(R.string.main_process));
            }
            isSelect = true;
            pageNo = 1;
            // The response to this request will replace the list instead of being appended.
            isRefreshing = true;
            keyword = et_search.getText().toString();
            ((SearchAction) baseAction).search(keyword, sortType, classId, pageNo);
        } else {
            // With no network the list is replaced by the offline view, and its reload control
            // calls this method again.
            visLoadNoNetworkView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        }
    }

    public void loadNextPage() {
       keyword = et_search.getText().toString();
        if (CheckNetwork.checkNetwork2(SearchActivity.this)) {

            // For example, after page 2 has loaded, this requests page 3 and appends its results.
            pageNo++;
            isRefreshing = false;
            ((SearchAction) baseAction).search(keyword, sortType, classId, pageNo);
        } else {
            visLoadNoNetworkView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
        }
    }


    //搜索
    @Override
    public void showSearchResult(SearchDto bean) {
        // Both refresh and load-more indicators are stopped, because either kind of request can
        // end here.
        loadDiss();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Must be read before updateLoadMoreState, which decides from it whether more pages can
        // load.
        hasNextPage = bean.getData().getPage().isIsHasNext();
        updateLoadMoreState();
        // An empty first page swaps the list for the empty view with the no-results tip; an empty
        // later page keeps the results already loaded in view.
        if (bean.getData().getPage().getResult().size() != 0) {
            visLoadDataView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
            if (isRefreshing) {
                // A reload replaces the list and a next page appends to it, as chosen by
                // isRefreshing when the request was sent.
                searchAdapter.setNewData(bean.getData().getPage().getResult());
            } else {
                searchAdapter.addData(bean.getData().getPage().getResult());
            }
        } else if (isRefreshing) {
            visLoadNullView(refreshLayout, ll_nonetwork, ivPlaceholderImage, tvPlaceholderTip, llReload);
            tvPlaceholderTip.setText(ResUtil.getString(R.string.search_tip_6));
        }
    }

    //筛选弹框
    @Override
    public void showSearchGoods(GoodByClassDto bean) {
        // An empty response empties the grid, so no channel of the last category stays to pick.
        searchContentAdapter.setNewData(bean.getData());
    }

    @Override
    public void onError(String msg, int code) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A next page that failed is asked for again by the next load-more; only once, as a
        // later error steps back no further.
        if (!isRefreshing) {
            // For example, if a request for page 3 fails, pageNo returns to 2, so the next
            // load-more asks for page 3 again.
            pageNo--;
            isRefreshing = true;
        }
        loadDiss();
        // The error text from the request is shown to the user as a toast.
        showToast(msg);
    }
}
