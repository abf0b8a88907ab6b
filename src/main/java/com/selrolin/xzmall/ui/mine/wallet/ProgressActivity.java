/*
 * Sends no request, so it builds no action; its one button only finishes the screen.
 */
package com.selrolin.xzmall.ui.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lgc.garylianglib.util.data.PriceUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 提现进度: after a withdrawal, tells that it waits for review, with the "amount" extra.
 */
public class ProgressActivity extends UserBaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_progress;
    }

    @Override
    protected BaseAction createBaseAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void initTitlebar() {
        super.initTitlebar();
        setTitleBar(R.string.progress_title);
        // Wired in initTitlebar; the button goes back without setting any result.
        findViewById(R.id.tv_progress_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing "amount" extra shows as 0, formatted by PriceUtils like the other prices.
        double amount = getIntent().getDoubleExtra("amount", 0);
        ((TextView) findViewById(R.id.tv_progress_amount)).setText(ResUtil.getFormatString(R.string.progress_amount, PriceUtils.formatPrice(amount)));
    }
}
