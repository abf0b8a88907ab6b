package com.selrolin.xzmall.ui.mine.wallet;

import android.os.Bundle;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;

/**
 * 提现记录: the wallet's withdrawals, listed by RecordFragment.
 */
public class RecordActivity extends UserBaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_record;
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
        setTitleBar(R.string.record_title);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getSupportFragmentManager().findFragmentById(R.id.record_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.record_container, new RecordFragment()).commitNow();
        }
    }
}
