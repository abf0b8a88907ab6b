/*
 * Shows the splash layout, then opens MainActivity after SHOW_MILLIS, 1.5 seconds. onCreate hands
 * setup to setupActivity, and init schedules the delayed jump on a Handler tied to the calling
 * thread's looper.
 */
package com.selrolin.xzmall.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;

import com.selrolin.xzmall.R;
import com.selrolin.xzmall.actions.BaseAction;
import com.selrolin.xzmall.util.base.UserBaseActivity;

import butterknife.BindView;

/**
 * The launcher: shows the app's name for a moment, then opens the home in its place.
 */
public class SplashActivity extends UserBaseActivity {
    private static final long SHOW_MILLIS = 1500;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int intiLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected BaseAction createBaseAction() {
        // The splash sends no requests, so it builds no action.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivity();
    }

    @Override
    protected void init() {
        super.init();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The posted Runnable runs even if the user has already left the splash, for
                // example by pressing back within the 1500 ms; this check makes it open nothing in
                // that case.
                if (!isFinishing()) {
                    jumpActivity(SplashActivity.this, MainActivity.class);
                }
            }
        }, SHOW_MILLIS);
    }
}
