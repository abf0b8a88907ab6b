/*
 * Shows a shopping cart list read from a local JSON file and keeps a bottom bar in step with which
 * items are checked. initialize() builds the title bar, the RecyclerView and its CarAdapter, and
 * loads the first page before it hooks the listeners. Check, count and delete actions edit the
 * adapter's items in place, notify the list and call updateTotal() to redraw the total price and
 * the pay button. An edit flag swaps the pay bar for a delete bar, and the title's right button
 * toggles it. Per-item and bulk changes are dropped while the list scrolls or computes layout.
 */
package com.selrolin.xzmall.ui.car;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aos.selrolin.libtitlebar.utils.TitleBarBuilder;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.ui.MainActivity;
import com.selrolin.xzmall.ui.car.adapter.CarAdapter;
import com.selrolin.xzmall.util.json.GetJsonDataUtil;
import com.selrolin.xzmall.ui.car.model.CarListDto;
import com.selrolin.xzmall.util.base.UserBaseFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.cusview.BabushkaText;
import com.lgc.garylianglib.util.data.IsFastClick;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CarFragment extends UserBaseFragment implements View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.top_view)
    View topView;
    @BindView(R.id.f_title_tv)
    TextView fTitleTv;
    @BindView(R.id.f_title_rv)
    RecyclerView fTitleRv;
    @BindView(R.id.f_iv_right)
    ImageView fIvRight;
    @BindView(R.id.f_tv_right)
    TextView fTvRight;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.checkgroup_delete_iv)
    CheckBox checkgroupDeleteIv;
    @BindView(R.id.shop_delete_tv)
    TextView shopDeleteTv;
    @BindView(R.id.delete_ll)
    RelativeLayout deleteLl;
    @BindView(R.id.root_car_rl)
    RelativeLayout rootCarRl;
    @BindView(R.id.checkgroup_iv)
    ImageView checkgroupIv;
    @BindView(R.id.checkgroup_ll)
    LinearLayout checkgroupLl;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.store_pay_tv)
    BabushkaText storePayTv;
    @BindView(R.id.item_pay_ll)
    LinearLayout itemPayLl;

    /**
     * Scratch copies of the last count and row from onCountSubmit; both are reset to 0 once
     * applied.
     */
    private int number;
    private int position;
    CarAdapter adapter;
    private View rootView;

    int pageNo = 1;
    /**
     * True makes the next loadData replace the list instead of appending to it. It starts true, so
     * the first load replaces, and loadData clears it.
     */
    boolean isRefresh = true;
    /**
     * False shows the pay bar and true shows the delete bar; toggleEditMode and the delete branch
     * of onClick flip it.
     */
    boolean isEditMode = false;
    /**
     * Select-all state shown by checkgroupIv; the select-all row flips it, and a replacing load or
     * any edit toggle resets it to false.
     */
    boolean isAllChecked = false;

    /**
     * Height the keyboard covered at the last layout change. Because it starts at 0, the first
     * layout can never count as the keyboard hiding.
     */
    private int lastHeightDifference = 0;

    /**
     * Stores context and activity before the view exists, since setTitle and the layout listener
     * read them.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = getContext();
        mActivity = activity;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // With attachToRoot false, the container adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_car, container, false);
        // Binding runs before setupFragment, so the view fields are set for any code it runs.
        ButterKnife.bind(this, rootView);
        setupFragment();
        return rootView;
    }

    @Override protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        L.e("xx", "消息 onFragmentFirstVisible");
    }

    @Override protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        L.e("xx", "消息 onFragmentVisibleChange" + isVisible);
        ((MainActivity) getActivity()).setStatusBarColor(true, R.color.white);
        hideInput();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
    }

    @Override protected BaseAction createBaseAction() {
        return null;
    }

    /**
     * Order matters: initView creates the adapter and loads data, then loadView attaches listeners
     * to that adapter. Swapping the two would dereference a null adapter.
     */
    @Override protected void initialize() {
        initTitleBar();
        init();
        initView();
        loadView();
    }

    /**
     * The left title-bar button does nothing when clicked.
     */
    private View.OnClickListener noOpClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
        }
    };

    private View.OnClickListener editClickListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            toggleEditMode();
        }
    };

    /**
     * @see #noOpClickListener
     * @see #editClickListener
     */
    @Override protected void initTitleBar() {
        super.initTitleBar();
        setTitle(getResources().getString(R.string.shop_car_edit));
    }

    /**
     * Rebuilds the title bar on rootView on each call. The title is always shop_car_title and the
     * argument becomes the right button's text, whose click toggles edit mode. It needs rootView,
     * mActivity and context, so it works only after onCreateView.
     */
    private void setTitle(String title) {
        new TitleBarBuilder(rootView, mActivity).setTitleText(getResources().getString(R.string.shop_car_title))
            .setBackgroundColorRes(R.color.transparent)
            .setTitleTextColor(context.getResources().getColor(R.color.textcolor_1))
            .setRightText(title)
            .setRightTextColor(context.getResources().getColor(R.color.textcolor_5))
            .setLeftClickListener(noOpClickListener)
            .setRightClickListener(editClickListener);
    }

    @Override protected void init() {
        super.init();
    }

    @Override public void onResume() {
        super.onResume();

        L.e("lsh", "jjjjjjjjjjjjjjjjjjjjjjCarFragment");
    }

    /**
     * Reads car.json through GetJsonDataUtil, parses it with Gson into a CarListDto, and uses the
     * page's result list. isRefresh decides whether the list is replaced or appended to. A page
     * whose hasNext flag is false tells the refresh layout there is nothing more to load.
     */
    public void loadData() {

        String json = new GetJsonDataUtil().getJson(context, "car.json");

        CarListDto carBeanList =
            new Gson().fromJson(json, new TypeToken<CarListDto>() {
            }.getType());

        CarListDto.DataBean.PageBean pageBean = carBeanList.getData().getPage();

        if (isRefresh) {
            isRefresh = false;
            adapter.setNewData(pageBean.getResult());
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
            // After replacing the list, the select-all flag, icon and totals are reset to match the
            // new items.
            isAllChecked = false;
            checkgroupIv.setImageResource(R.drawable.common_checkbox_normal);
            updateTotal();
        } else {
            // On the append path, existing checks, the select-all flag and the totals are left as
            // they are.
            adapter.addData(pageBean.getResult());
            refreshLayout.finishLoadMore();
        }

        if (adapter.getData().size() == 0) {
        }

        // Checked after the branch, so a replacing load first clears no-more-data and then sets it
        // again when this page is the last.
        if (!pageBean.isIsHasNext()) {
            refreshLayout.setNoMoreData(true);
        }
    }

    @Override protected void initView() {
        super.initView();

        // A view holds one click listener, so these replace any listener set earlier on the same
        // three views; all of them go to onClick.
        checkgroupLl.setOnClickListener(this);
        storePayTv.setOnClickListener(this);
        shopDeleteTv.setOnClickListener(this);
        adapter = new CarAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // Fixed size lets RecyclerView skip re-measuring itself when item content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // The first load happens here, before loadView registers the adapter's CarListener.
        loadData();
    }

    @Override protected void loadView() {
        super.loadView();
        // Detects the soft keyboard closing from layout changes of the root layout.
        rootCarRl.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                int oldLeft, int oldTop, int oldRight, int oldBottom) {
                //获取View可见区域的bottom
                Rect r = new Rect();
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //计算高度差
                int heightDifference = v.getResources().getDisplayMetrics().heightPixels - r.bottom;

                //根据高度变化判定软键盘的显示/隐藏
                if (heightDifference <= 0 && lastHeightDifference > 0) {
                    // An exception from the lookup, such as an index outside the list, is printed,
                    // and the notify below still runs.
                    try {
                        adapter.getData()
                            .get(adapter.getCurrentPosition())
                            .setUpdate(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    adapter.notifyItemChanged(adapter.getCurrentPosition());
                }

                // Kept for the comparison at the next layout change.
                lastHeightDifference = heightDifference;
            }
        });

        // Each pull gesture sets isRefresh to choose replace or append, and finishes its indicator
        // 3000 ms later through a Handler.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        refreshLayout.finishLoadMore();
                    }
                }, 3000);
            }

            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        refreshLayout.finishRefresh();
                    }
                }, 3000);
            }
        });
        adapter.setCarListener(new CarAdapter.CarListener() {
            @Override public void onItemChecked(CarListDto.DataBean.PageBean.ResultBean item,
                int position, boolean isChecked) {
                updateItemChecked(item, position, isChecked);
            }

            @Override public void onCountSubmit(int num, int shopId, int _position) {
                L.e("xx", "num " + num + "  shopId " + shopId);
                // Changes arriving while the list scrolls are dropped, not deferred. One arriving
                // while the list computes layout comes from its own row's bind, which shows it, so
                // it is kept without a notify: notifying RecyclerView during layout throws
                // IllegalStateException.
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                number = num;
                position = _position;

                // A count of zero is ignored, which leaves the item and the totals unchanged.
                if (number != 0) {
                    adapter.getData().get(position).setNum(number);
                    if (!recyclerView.isComputingLayout()) {
                        adapter.notifyItemChanged(position);
                    }

                    // Reset so the scratch fields never carry a stale row into the next
                    // submission.
                    number = 0;
                    position = 0;
                    updateTotal();
                }
            }
        });

        // The edit bar's checkbox sets every item's check to its new state. While the list scrolls
        // or lays out, the change is dropped, because notifyDataSetChanged during layout throws.
        checkgroupDeleteIv.setOnCheckedChangeListener(
            new CompoundButton.OnCheckedChangeListener() {
                @Override public void onCheckedChanged(CompoundButton compoundButton,
                    boolean isChecked) {
                    if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE ||
                        recyclerView.isComputingLayout()) {
                        return;
                    }
                    L.e("xx", "点击" + isChecked);
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        adapter.getData().get(i).setCheck(isChecked);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
    }

    /**
     * Applies one row's checkbox to its item, then redraws that row and the totals. It is dropped
     * during scrolling or layout for the same reason as count changes: notifyItemChanged inside
     * layout throws.
     */
    private void updateItemChecked(CarListDto.DataBean.PageBean.ResultBean beans, int position,
        boolean isChecked) {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE ||
            recyclerView.isComputingLayout()) {
            return;
        }
        beans.setCheck(isChecked);
        adapter.notifyItemChanged(position);
        updateTotal();
    }

    /**
     * Flips edit mode, swaps the pay and delete bars, unchecks every item, retitles, and resets
     * the select-all flag and icon.
     */
    private void toggleEditMode() {
        L.e("xx", "点击编辑" + isEditMode);
        isEditMode = !isEditMode;
        itemPayLl.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        deleteLl.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        L.e("xx", "点击编辑" + isEditMode);
        //切换编辑模式时 标题更新 商品全部变为非选中状态
        List<CarListDto.DataBean.PageBean.ResultBean> beans = adapter.getData();
        for (int i = 0; i < beans.size(); i++) {
            beans.get(i).setCheck(false);
        }
        // The right button reads shop_car_finish in edit mode and shop_car_edit otherwise.
        setTitle(isEditMode ? getResources().getString(R.string.shop_car_finish)
            : getResources().getString(R.string.shop_car_edit));
        isAllChecked = false;
        checkgroupIv.setImageResource(R.drawable.common_checkbox_normal);
        adapter.notifyDataSetChanged();
        updateTotal();
    }

    /**
     * 更新结算栏里的显示内容
     */
    private void updateTotal() {

        // The adapter is created in initView, so calls made before that update nothing. The total
        // line is the shop_car_total label followed by the formatted checked price.
        if (adapter != null) {
            storeTv.setText(
                getString(R.string.shop_car_total) + PriceUtils.formatPrice(
                    adapter.getCheckedTotalPrice()));
            L.e("xx", "结算选择的 个数" + adapter.getCheckedCount());
            // The pay button is rebuilt from scratch as two white pieces: the pay label and the
            // checked count in full-width brackets. For example, 3 checked items give the label
            // followed by "（3）".
            storePayTv.reset();

            storePayTv.addPiece(new BabushkaText.Piece.Builder(
                getResources().getString(R.string.shop_car_pay)).textColor(
                ResUtil.getColor(R.color.white)).build());

            storePayTv.addPiece(new BabushkaText.Piece.Builder(
                "（" + adapter.getCheckedCount() + "）").textColor(ResUtil.getColor(R.color.white))
                .build());

            storePayTv.display();
        }
    }

    @OnClick({ R.id.checkgroup_ll, R.id.store_pay_tv, R.id.shop_delete_tv }) @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.checkgroup_ll:
                // The flag flips first, and applyAllChecked then writes it to every item.
                isAllChecked = !isAllChecked;
                applyAllChecked();
                break;
            case R.id.store_pay_tv:
                L.e("xx", "点击");

                // With no checked orders, a tip toast is shown and nothing is submitted.
                if (adapter.getCheckedOrderInfos().size() == 0) {
                    showToast(ResUtil.getString(R.string.car_tip_4));
                } else {
                    L.e("buy", "提交的内容 " + adapter.getConfirmOrderDto());
                    // The total-cost toast appears only when IsFastClick.isFastClick() returns
                    // true.
                    if (IsFastClick.isFastClick()) {
                        Toast.makeText(context, "一共消费"
                            + PriceUtils.formatPrice(adapter.getCheckedTotalPrice())
                            + "元", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.shop_delete_tv:
                // Deleting needs at least one checked item; otherwise a tip toast is shown.
                if (adapter.getCheckedDeleteDtos().size() == 0) {
                    showToast(ResUtil.getString(R.string.car_tip_3));
                } else {
                    adapter.removeCheckedItems();
                    // Starting in edit mode, this line flips isEditMode to false and shows the pay
                    // bar. toggleEditMode then flips it back to true, shows the delete bar,
                    // unchecks the remaining items and resets select-all, so the screen stays in
                    // edit mode. If no items are left, the second toggle leaves edit mode and sets
                    // the title to shop_car_edit.
                    isEditMode = !isEditMode;
                    itemPayLl.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
                    deleteLl.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                    toggleEditMode();
                    updateTotal();
                    if (adapter.getData().size() == 0) {
                        toggleEditMode();
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * Writes isAllChecked to every item and to the select-all icon, then redraws the rows and the
     * totals. It is skipped while scrolling or in layout, following the same notify rule.
     */
    private void applyAllChecked() {
        if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE ||
            recyclerView.isComputingLayout()) {
            return;
        }

        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setCheck(isAllChecked);
        }
        checkgroupIv.setImageResource(
            isAllChecked ? R.drawable.common_checkbox_checked : R.drawable.common_checkbox_normal);
        adapter.notifyDataSetChanged();
        updateTotal();
    }
}
