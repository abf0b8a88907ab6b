/*
 * Bottom dialog for choosing an SKU and a quantity. The constructor inflates the layout and binds
 * views. setData must follow, since it creates countAdapter and stores the UiData that setBuyMode
 * and submitSelection use. Each showSku call updates the shown price, stock, image and selected
 * ids and reports the SKU text; quantity changes from countAdapter re-run updatePrice. The two
 * confirm buttons go through submitSelection, which requires a complete SKU and, for multi-item
 * buys, a quantity within stock before it dismisses and calls onConfirm.
 */
package com.selrolin.xzmall.util.sku;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.adapter.sku.CountChooseAdapter;
import com.selrolin.xzmall.util.data.MySp;
import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.L;
import com.lgc.garylianglib.util.config.GlideApp;
import com.lgc.garylianglib.util.cusview.BabushkaText;
import com.lgc.garylianglib.util.data.DensityUtil;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.lgc.garylianglib.util.data.ResUtil;

public class ProductSkuDialog extends Dialog implements DialogInterface.OnDismissListener {
    /**
     * Dash-joined member ids from the last showSku; stays "" until a showSku call passes non-empty
     * memberIds.
     */
    private String selectedSkuId = "";
    private boolean isBuy = false;
    /**
     * SKU text from the last showSku, passed to onConfirm as specifications.
     */
    private String selectedSku = "";
    private Context context;
    View view;
    @BindView(R.id.dialog_title_tv)
    public TextView dialogTitleTv;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.good_iv)
    ImageView imgGoodIv;
    @BindView(R.id.dialog_stock_tv)
    TextView dialogStockTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.sku_rv)
    RecyclerView recyclerView;
    @BindView(R.id.store_tv)
    BabushkaText storeTv;
    @BindView(R.id.tv_shop_buy)
    TextView pop_ok;
    @BindView(R.id.specifications_tv)
    TextView specificationsTv;
    @BindView(R.id.sps)
    LinearLayout sps;
    private String title;
    private Activity mActivity;
    private OnItemClickListener onItemClickListener;
    /**
     * Price display mode read from MySp in showSku: 1 for points, 2 for money, 3 for both.
     */
    private int isPoint;

    /**
     * Stock of the last shown SKU; submitSelection rejects a larger multi-item quantity.
     */
    private long stock;

    private GetStockClickListener stockListener;

    CountChooseAdapter countAdapter;
    UiData uiData;
    /** Runs showSku's delayed cover load; what still waits is dropped when the dialog leaves the screen. */
    private final Handler handler = new Handler();

    public ProductSkuDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public ProductSkuDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();

    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_tab, null);
        setContentView(view);
        ButterKnife.bind(this, view);
    }

    /**
     * Must run before setBuyMode, showSku and any click, because it builds countAdapter and stores
     * uiData. Each quantity the adapter reports redraws the total through updatePrice.
     */
    public void setData(UiData mUIdata, Activity mActivity, String title) {
        this.uiData = mUIdata;
        this.mActivity = mActivity;
        this.title = title;
        initRecyclerView(view);
        countAdapter.setOnSelectListener(new CountChooseAdapter.OnSelectListener() {
            @Override
            public void onSelect(int number) {
                L.e("ted", "number " + number);
                updatePrice(number);
            }
        });
    }

    /**
     * Buy mode changes the confirm button text and hides sure_tv. Either way, uiData's
     * selected-member list is emptied.
     */
    public void setBuyMode(boolean buy) {
        this.isBuy = buy;
        pop_ok.setText(buy ? ResUtil.getString(R.string.btn_confim) : ResUtil.getString(R.string.main_detail_tip_6));
        sureTv.setVisibility(buy ? View.GONE : View.VISIBLE);
        uiData.getSelectedMembers().clear();
    }

    private void refreshAdapter() {
        countAdapter.setUiData(uiData);
        countAdapter.notifyDataSetChanged();
    }

    /**
     * Creates a new CountChooseAdapter, copies the single-buy flag from uiData and hands it uiData
     * through refreshAdapter.
     */
    public void initRecyclerView(View view) {
        LinearLayoutManager llm = new LinearLayoutManager(context);
        countAdapter = new CountChooseAdapter(context);
        countAdapter.setSingleBuy(uiData.isSingleBuy());
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(countAdapter);
        refreshAdapter();
    }

    /**
     * Makes the window match its parent at the bottom with no decor padding, so the layout fills
     * the screen. ADJUST_PAN moves the content instead of resizing it when the keyboard opens.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window dialogWindow = getWindow();
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        AppUtils.setWindowStyle(getWindow());

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The activity may be left or gone by then; showSku posts the load again on the next show.
        handler.removeCallbacksAndMessages(null);
    }


    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    @OnClick({R.id.iv_close, R.id.sure_tv, R.id.sps, R.id.tv_shop_buy})
    void onClick(View v) {
        // iv_close and sps only dismiss; the other two buttons confirm and differ only in the buy
        // flag.
        switch (v.getId()) {
            case R.id.iv_close:
            case R.id.sps:
                dismissIfShowing();
                break;

            case R.id.sure_tv:
                submitSelection(false);
                break;
            case R.id.tv_shop_buy:
                submitSelection(true);
                break;
        }
    }

    /**
     * buy is true for the buy button and false for sure_tv, and is passed to onConfirm
     * unchanged.
     */
    private void submitSelection(boolean buy) {

        L.e("nora", "购买单件商品" + selectedSkuId + " selectSku " + buy);
        // Single-buy mode always sends quantity "1" and does not compare it with stock.
        if (countAdapter.isSingleBuy()) {//单件
            if (isSkuComplete && onItemClickListener != null && countAdapter != null) {
                dismissIfShowing();
                onItemClickListener.onConfirm("1", selectedSkuId, selectedSku, buy);
                L.e("nora", "购买单件商品" + selectedSkuId + " selectSku " + buy);
            } else {
                ToastUtils.show(ResUtil.getString(R.string.main_dialog_tip_8));
            }
        } else {
            // Multi-item mode also needs countAdapter.getSelectedItem() to be non-null. Failing
            // any of these conditions shows the same toast as an incomplete SKU.
            if (isSkuComplete && onItemClickListener != null && countAdapter != null && countAdapter.getSelectedItem() != null) {
                // A quantity above stock only shows a toast and keeps the dialog open to correct
                // it; onConfirm is not called.
                L.e("nora", " 购买多件商品 " + countAdapter.getNumber() + " selectSku " + buy);

                // A quantity equal to stock passes; with stock 5, a quantity of 5 is accepted and
                // 6 is rejected.
                if (countAdapter.getNumber() > stock) {
                    ToastUtils.show(ResUtil.getString(R.string.main_shop_down_tip1));
                } else {
                    dismissIfShowing();
                    onItemClickListener.onConfirm(countAdapter.getNumber() + "", selectedSkuId, selectedSku, buy);
                }
            } else {
                ToastUtils.show(ResUtil.getString(R.string.main_dialog_tip_8));
            }
        }
    }

    public void hideInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Hides the keyboard first, while the window token is still valid, then dismisses.
     */
    @Override
    public void dismiss() {
        hideInput();
        super.dismiss();

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (onItemClickListener != null) {
            onItemClickListener.cancel();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void cancel();

        /**
         * buyNum is a decimal string. skuId carries the dash-joined member ids, specifications the SKU
         * text.
         */
        void onConfirm(String buyNum, String skuId, String specifications, boolean isBuy);

        void onSkuSelected(String sku);
    }

    /**
     * specifications is the SKU text and memberIds the member ids, each followed by ";". A null
     * baseSkuModel changes nothing.
     */
    public void showSku(BaseSkuModel baseSkuModel, String specifications, String memberIds) {
        L.e("selectSku ", "showPriceAndSku。。。。。");
        if (baseSkuModel != null) {
            if (onItemClickListener != null) {
                onItemClickListener.onSkuSelected(specifications);
            }
            // handler is bound to the Looper of the thread that built the dialog, the UI thread. The
            // image loads one second later from MySp, not from baseSkuModel.getPicture().
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    GlideApp.with(context)
                            .load(MySp.getCoverImage(context))
                            .placeholder(R.drawable.product_detail)
                            .error(R.drawable.classification_orde)
                            .into(imgGoodIv);
                }
            }, 1000);
            specificationsTv.setText(specifications + "");
            L.e("xx", "选择的规格 " + baseSkuModel.toString() + " sku " + specifications + " sku2 " + memberIds + " mAdapter.getNumber() " + countAdapter.getNumber());
            selectedSku = specifications;
            // "12;34;" becomes "12-34". An empty memberIds keeps the previous id.
            if (memberIds.length() > 0)
                selectedSkuId = memberIds.substring(0, memberIds.length() - 1).replaceAll(";", "-");

            L.e("ted", "baseSkuModel.getPicture()+" + baseSkuModel.getPicture());

            // Cached for the quantity check in submitSelection and shown in dialog_stock_tv
            // through a format string.
            stock = baseSkuModel.getStock();

            dialogStockTv.setText(FormatUtils.format(ResUtil.getString(R.string.main_dialog_tip_7), stock));
            if (stockListener != null) {
                L.e("nora ", "-selectSku+-" + baseSkuModel.getStock());
                stockListener.onStockChanged(baseSkuModel.getStock());
            }

            point = baseSkuModel.getPoint();
            price = baseSkuModel.getPrice();

            // The title depends on the stored mode: 1 shows points with a label, 2 shows ￥ and the
            // price, 3 shows both. For example, point 50 and price 9.9 in mode 3 give "50" + label
            // + "+￥9.9". Any other value leaves source empty and blanks the title.
            isPoint = MySp.getIsPoint(context);

            String source = "";

            switch (isPoint) {
                case 1:
                    source = point + context.getString(R.string.mine_tab_3);
                    break;
                case 2:
                    source = "￥" + price;
                    break;
                case 3:
                    source = point + context.getString(R.string.mine_tab_3) + "+￥" + price;
                    break;
            }

            L.e("ted", isPoint + " source " + source);

            dialogTitleTv.setText(source);

            // Recomputes the total for the current quantity with the new price.
            updatePrice(countAdapter.getNumber());

            // countAdapter's state is changed only when the list is idle and not laying out;
            // otherwise its previous state stays.
            if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.isComputingLayout()) {
                countAdapter.setState(2);
            }

            // isSkuComplete follows whether the SKU text contains the main_dialog_tip_9 string.
            // Until it is true, submitSelection shows a toast instead of confirming.
            isSkuComplete = specifications.contains(ResUtil.getString(R.string.main_dialog_tip_9));
        }
    }

    /**
     * point and price hold the last shown SKU's values; only price drives updatePrice.
     */
    private int point;
    boolean isSkuComplete;
    double price;

    /**
     * The total is price times number at two decimals; for example, 9.9 × 3 gives "29.70". Points
     * are never included, whatever isPoint is. reset clears the previous pieces so they do not
     * stack, then the label, the ¥ sign and the amount are added and rendered.
     */
    private void updatePrice(int number) {
        L.e("ted", "number  " + number);
        String tj = FloatUtils.format(price * number, 2);
        storeTv.reset();
        storeTv.addPiece(new BabushkaText.Piece.Builder(ResUtil.getString(R.string.main_dialog_tip_4))
                .textColor(Color.parseColor("#333333"))
                .textSize(DensityUtil.dpToSp(16))
                .build());
        storeTv.addPiece(new BabushkaText.Piece.Builder("¥")
                .textColor(Color.parseColor("#ff8d1e"))
                .textSize(DensityUtil.dpToSp(13))
                .build());
        storeTv.addPiece(new BabushkaText.Piece.Builder(tj)
                .textColor(Color.parseColor("#ff8d1e"))
                .textSize(DensityUtil.dpToSp(20))
                .build());
        storeTv.display();
    }


    /**
     * Receives the new stock from showSku when stockListener is set.
     */
    public interface GetStockClickListener {
        void onStockChanged(long number);
    }
}
