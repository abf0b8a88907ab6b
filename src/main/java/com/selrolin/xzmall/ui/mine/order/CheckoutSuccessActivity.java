/*
 * Confirms a payment, showing the order number and price from the extras. It makes no network
 * calls. Its two buttons either open the order's details or just close the screen.
 */
package com.selrolin.xzmall.ui.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lgc.garylianglib.util.data.PriceUtils;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 支付成功: the paid order's number and amount (extras "id", "orderNo", "orderPrice"); from here
 * the user sees the order or goes back.
 */
public class CheckoutSuccessActivity extends UserBaseActivity {
    /**
     * The paid order's id, or 0 if the extra is missing; only the "see order" button uses it.
     */
    private int id;

    @Override
    protected int intiLayout() {
        return R.layout.activity_checkout_success;
    }

    @Override
    protected BaseAction createBaseAction() {
        // No action is created, since this screen shows only intent data.
        return null;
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
        setTitleBar(R.string.order_tip_98);
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.tv_checkout_order_no)).setText(getString(R.string.order_tip_1, getIntent().getStringExtra("orderNo")));
        ((TextView) findViewById(R.id.tv_checkout_price)).setText(getString(R.string.checkout_price,
                PriceUtils.formatPrice(getIntent().getDoubleExtra("orderPrice", 0))));
        // The price above defaults to 0 when "orderPrice" is missing. The details screen is
        // started before finish, so back from the details does not return to this screen.
        findViewById(R.id.tv_checkout_see_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CheckoutSuccessActivity.this, OrderDetailsActivity.class).putExtra("id", id));
                finish();
            }
        });
        findViewById(R.id.tv_checkout_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only thing this button does; no result is set.
                finish();
            }
        });
    }
}
