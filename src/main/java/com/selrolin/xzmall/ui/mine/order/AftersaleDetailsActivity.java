/*
 * Shows one after-sale request for the order id in the extra. The top reuses the list screen's row
 * adapter with a single item, so the header looks like the row in the list. Below it come the
 * reason, an optional instruction line and optional pictures. The data is loaded once in initView,
 * and showAftersaleDetails fills the views.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lgc.garylianglib.util.cusview.flowtagview.FlowTagLayout;
import com.lgc.garylianglib.util.data.FormatUtils;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.AftersaleDetailsAction;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.adapter.AftersaleListAdapter;
import com.selrolin.xzmall.adapter.ImageAdapter;
import com.selrolin.xzmall.model.AftersaleDetailsDto;
import com.selrolin.xzmall.model.AftersaleListDto;
import com.selrolin.xzmall.ui.impl.AftersaleDetailsView;
import com.selrolin.xzmall.util.base.UserBaseActivity;

import java.util.Arrays;
import java.util.Collections;

/**
 * 售后详情 of the order of the extra "id": the request as its row in the list shows it (order
 * number, state, the order's products, refund type and amount), then its reason, instructions and
 * pictures.
 */
public class AftersaleDetailsActivity extends UserBaseActivity implements AftersaleDetailsView {
    /**
     * The order id from the extra, or 0 if missing; it is passed to getAfterSaleInfo.
     */
    private int id;
    private AftersaleListAdapter requestAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.activity_aftersale_details;
    }

    @Override
    protected BaseAction createBaseAction() {
        return new AftersaleDetailsAction(this);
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
        setTitleBar(R.string.aftersale_details);
    }

    @Override
    protected void initView() {
        super.initView();
        // The list screen's adapter, given a one-element list, draws the order number, state,
        // products and refund the same way as there.
        requestAdapter = new AftersaleListAdapter(this);
        RecyclerView request = findViewById(R.id.rv_aftersale);
        request.setLayoutManager(new LinearLayoutManager(this));
        request.setNestedScrollingEnabled(false);
        request.setAdapter(requestAdapter);
        loadDialog(getString(R.string.main_process));
        ((AftersaleDetailsAction) baseAction).getAfterSaleInfo(id);
    }

    @Override
    public void showAftersaleDetails(AftersaleDetailsDto dto) {
        loadDiss();
        AftersaleDetailsDto.DataBean data = dto.getData();
        // The explicit type argument makes the singleton list match the adapter's item type. This
        // compiles only because the details bean is a list ResultBean.
        requestAdapter.setNewData(Collections.<AftersaleListDto.DataBean.ResultBean>singletonList(data));
        ((TextView) findViewById(R.id.tv_refund_reason)).setText(FormatUtils.format(R.string.aftersale_reason, data.getRefundReason()));
        TextView instruction = findViewById(R.id.tv_refund_instruction);
        // The line is hidden when there is no instruction. Its text is still set, with the empty
        // value formatted in.
        instruction.setVisibility(TextUtils.isEmpty(data.getRefundInstruction()) ? View.GONE : View.VISIBLE);
        instruction.setText(FormatUtils.format(R.string.aftersale_instruction, data.getRefundInstruction()));
        // Pictures are shown only when srcs is non-empty. It is a comma-separated string, so "a,b"
        // gives two images. String.split drops trailing empty parts, so "a,b," also gives two.
        if (!TextUtils.isEmpty(data.getSrcs())) {
            // A new adapter is made and attached on each call, so a second response replaces the
            // pictures instead of adding to them.
            ImageAdapter<String> pictures = new ImageAdapter<>(this, R.layout.item_flow_img_layout_default);
            ((FlowTagLayout) findViewById(R.id.fl_pictures)).setAdapter(pictures);
            pictures.onlyAddAll(Arrays.asList(data.getSrcs().split(",")));
        }
    }

    @Override
    public void onError(String message, int code) {
        // Closes the dialog opened in initView and shows the server's message.
        loadDiss();
        showToast(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Events are subscribed only while the screen is resumed.
        baseAction.subscribeEvents();
    }

    @Override
    protected void onPause() {
        super.onPause();
        baseAction.unsubscribeEvents();
    }
}
