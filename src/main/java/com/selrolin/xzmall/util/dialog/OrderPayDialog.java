/*
 * Offers three ways to pay, each a view wired in the constructor to this one click handler.
 * setBalanceAndPrice fills the two text views with formatted amounts. A tap closes the dialog and
 * then calls the matching method of the listener given to setOnClickListener, so that listener
 * must be set before the dialog is shown.
 */
package com.selrolin.xzmall.util.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;
import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;

/**
 * Asks how to pay an order: from the balance, by WeChat or by Alipay; shows the price and the
 * balance. A choice closes the dialog and goes to the OnClickListener.
 */
public class OrderPayDialog extends Dialog implements View.OnClickListener {

    public interface OnClickListener {
        void onBalancePay();

        void onWechatPay();

        void onAlipayPay();
    }

    private final TextView priceTv;
    private final TextView balanceTv;
    private OnClickListener listener;

    public OrderPayDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_order_pay);
        priceTv = findViewById(R.id.tv_pay_price);
        balanceTv = findViewById(R.id.tv_pay_balance);
        findViewById(R.id.ll_pay_balance).setOnClickListener(this);
        findViewById(R.id.tv_pay_wechat).setOnClickListener(this);
        findViewById(R.id.tv_pay_alipay).setOnClickListener(this);
    }

    /**
     * Each amount goes through PriceUtils.formatPrice and is then put into its format string,
     * pay_balance or pay_price.
     */
    public void setBalanceAndPrice(double balance, double price) {
        balanceTv.setText(ResUtil.getFormatString(R.string.pay_balance, PriceUtils.formatPrice(balance)));
        priceTv.setText(ResUtil.getFormatString(R.string.pay_price, PriceUtils.formatPrice(price)));
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Only three views have this handler, so any id other than the balance row and the WeChat
        // button is taken as the Alipay button.
        if (v.getId() == R.id.ll_pay_balance) listener.onBalancePay();
        else if (v.getId() == R.id.tv_pay_wechat) listener.onWechatPay();
        else listener.onAlipayPay();
    }
}
