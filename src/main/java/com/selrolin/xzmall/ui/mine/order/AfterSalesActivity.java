/*
 * Builds an after-sale request for one order and sends it. initView loads the order's products,
 * fills a single-choice reason list from a string array and wires the photo uploader. The submit
 * button checks the reason and amount, then packs everything into a SubmitAfterSales. Each request
 * opens a progress dialog. The callbacks close it and then show products, add an uploaded photo,
 * or finish the screen. Network callbacks are subscribed only between onResume and onPause.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.AfterSalesAction;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.ApplyAftersaleShopAdapter;
import com.selrolin.xzmall.adapter.ReasonAdapter;
import com.selrolin.xzmall.model.AfterSalesOrderDto;
import com.selrolin.xzmall.model.AvatarsDto;
import com.selrolin.xzmall.model.ReasonDto;
import com.selrolin.xzmall.model.SubmitAfterSales;
import com.selrolin.xzmall.ui.impl.AfterSalesView;
import com.selrolin.xzmall.util.base.UploadedImages;
import com.selrolin.xzmall.util.base.UserBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请售后 for the order of the extra "id": its products, then the refund type (1 refund only,
 * 2 return and refund), a reason, the amount, a note and photos.
 */
public class AfterSalesActivity extends UserBaseActivity implements AfterSalesView {
    /**
     * The order id from the extra, or 0 if the extra is missing; it is used both to load the
     * products and in the submitted order.
     */
    private int id;
    private ApplyAftersaleShopAdapter shopAdapter;
    private ReasonAdapter reasonAdapter;
    /**
     * Both the reason adapter and the click handler work on this list. Selection lives in each
     * ReasonDto's isclick flag, not in the adapter.
     */
    private final List<ReasonDto> reasons = new ArrayList<>();
    private UploadedImages images;

    @Override
    protected int intiLayout() {
        return R.layout.activity_after_sales;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new AfterSalesAction(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getIntent().getIntExtra("id", 0);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.order_apply_after_sale);
    }

    @Override
    protected void initView() {
        super.initView();
        shopAdapter = new ApplyAftersaleShopAdapter(this);
        RecyclerView shops = findViewById(R.id.rv_after_sale_shop);
        shops.setLayoutManager(new LinearLayoutManager(this));
        shops.setNestedScrollingEnabled(false);
        shops.setAdapter(shopAdapter);
        for (String name : getResources().getStringArray(R.array.after_sale_reasons)) {
            reasons.add(new ReasonDto(name));
        }
        reasonAdapter = new ReasonAdapter();
        reasonAdapter.setOnReasonClickListener(new ReasonAdapter.OnClickListener() {
            @Override
            public void onReasonClick(int position) {
                // Single choice: after a click on position 2 of four reasons, only reasons[2] is
                // marked and the other three are cleared.
                for (int i = 0; i < reasons.size(); i++) {
                    reasons.get(i).setIsclick(i == position);
                }
                reasonAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView reasonList = findViewById(R.id.rv_reason);
        reasonList.setLayoutManager(new LinearLayoutManager(this));
        reasonList.setNestedScrollingEnabled(false);
        reasonList.setAdapter(reasonAdapter);
        reasonAdapter.setNewData(reasons);
        // Created after baseAction exists, because the uploader sends its uploads through the same
        // AfterSalesAction. Its results come back through showAvatars.
        images = new UploadedImages(this, (AfterSalesAction) baseAction);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The dialog stays open until showAfterSalesOrder or onError closes it.
        loadDialog(getString(R.string.main_process));
        ((AfterSalesAction) baseAction).getAfterSalesOrder(id);
    }

    private void submit() {
        // The loop does not stop at the first match, so if several reasons were marked the last
        // one would win. The click handler keeps at most one marked.
        String reason = null;
        for (ReasonDto r : reasons) {
            if (r.isIsclick()) {
                reason = r.getName();
            }
        }
        // The amount is only trimmed and checked for emptiness. It is sent as the typed string,
        // without parsing.
        String price = ((EditText) findViewById(R.id.et_refund_price)).getText().toString().trim();
        if (reason == null) {
            showToast(R.string.after_sale_choose_reason);
            return;
        }
        if (TextUtils.isEmpty(price)) {
            showToast(R.string.after_sale_price_hint);
            return;
        }
        SubmitAfterSales submit = new SubmitAfterSales();
        SubmitAfterSales.OrderBean order = new SubmitAfterSales.OrderBean();
        order.setId(id);
        submit.setOrder(order);
        // Only a checked rb_refund_return gives type 2. Any other button, or none checked, gives
        // type 1 (refund only).
        boolean withReturn = ((RadioGroup) findViewById(R.id.rg_refund_type)).getCheckedRadioButtonId() == R.id.rb_refund_return;
        submit.setRefundType(withReturn ? 2 : 1);
        submit.setRefundReason(reason);
        submit.setRefundPrice(price);
        submit.setRefundInstruction(((EditText) findViewById(R.id.et_refund_instruction)).getText().toString().trim());
        // The photos already uploaded, joined into one value by UploadedImages. If none were
        // added, it is whatever joined returns for an empty set.
        submit.setSrcs(images.joined());
        hideInput();
        loadDialog(getString(R.string.main_process));
        ((AfterSalesAction) baseAction).submitAfterSales(submit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from the photo picker are forwarded so the uploader can start uploading the
        // chosen picture.
        images.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showAfterSalesOrder(AfterSalesOrderDto dto) {
        loadDiss();
        shopAdapter.setNewData(dto.getData().getOrderDetailDTOS());
    }

    @Override
    public void showAvatars(AvatarsDto dto) {
        loadDiss();
        // Each finished upload is added to the uploader's set, which joined reads at submit time.
        images.add(dto.getData());
    }

    @Override
    public void onAfterSalesSubmitted() {
        loadDiss();
        showToast(R.string.after_sale_submitted);
        // The screen closes after a successful submit, so the request cannot be sent twice from
        // here.
        finish();
    }

    @Override
    public void onError(String message, int code) {
        // Every failed request, whether loading, upload or submit, ends here. It closes the dialog
        // and shows the server's message.
        loadDiss();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are subscribed in onResume and released in onPause. The two calls stay paired
        // across each pause and resume.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
