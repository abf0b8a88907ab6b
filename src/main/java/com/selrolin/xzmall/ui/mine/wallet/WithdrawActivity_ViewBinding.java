/*
 * Wires WithdrawActivity to its layout. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the target. Three of these views also get a click listener that
 * calls onclick. Each lookup names the field it fills, so a missing or wrongly typed view fails at
 * once with that name. unbind clears the fields and the listeners and may be called only once.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrolin.xzmall.R;

/**
 * 账户提现: binds the views of activity_withdraw to the fields of WithdrawActivity and its three buttons to onclick.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null afterwards marks the bindings as gone.
     */
    private WithdrawActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View view_all_withdraw_tv;
    private View view_code_tv;
    private View view_withdraw_tv;

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found first, then cast into its field, then given a
        // listener.
        View view;
        target.fTitleTv = Utils.findRequiredViewAsType(source, R.id.f_title_tv, "field 'fTitleTv'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.et_ali_number = Utils.findRequiredViewAsType(source, R.id.et_ali_number, "field 'et_ali_number'", EditText.class);
        target.et_ali_name = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'et_ali_name'", EditText.class);
        target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", EditText.class);
        target.iconDollarTv = Utils.findRequiredViewAsType(source, R.id.icon_dollar_tv, "field 'iconDollarTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.all_withdraw_tv, "field 'allWithdrawTv' and method 'onclick'");
        target.allWithdrawTv = Utils.castView(view, R.id.all_withdraw_tv, "field 'allWithdrawTv'", TextView.class);
        view_all_withdraw_tv = view;
        // DebouncingOnClickListener ignores a click that comes right after one it has passed on,
        // so a quick double tap calls onclick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three buttons call the same onclick, which tells them apart by the view it
                // receives.
                target.onclick(p0);
            }
        });
        target.amountTv = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'amountTv'", TextView.class);
        target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'phoneNumberTv'", TextView.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onclick'");
        target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
        view_code_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.withdraw_tv, "field 'withdrawTv' and method 'onclick'");
        target.withdrawTv = Utils.castView(view, R.id.withdraw_tv, "field 'withdrawTv'", TextView.class);
        view_withdraw_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so the check above fails on any later call.
        this.target = null;

        target.fTitleTv = null;
        target.toolbar = null;
        target.topView = null;
        target.frameLayout = null;
        target.et_ali_number = null;
        target.et_ali_name = null;
        target.moneyTv = null;
        target.iconDollarTv = null;
        target.allWithdrawTv = null;
        target.amountTv = null;
        target.phoneNumberTv = null;
        target.et_code = null;
        target.codeTv = null;
        target.withdrawTv = null;

        // Removing the listeners means the views no longer reach the activity through them.
        view_all_withdraw_tv.setOnClickListener(null);
        view_all_withdraw_tv = null;
        view_code_tv.setOnClickListener(null);
        view_code_tv = null;
        view_withdraw_tv.setOnClickListener(null);
        view_withdraw_tv = null;
    }
}
