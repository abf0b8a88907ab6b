package com.aos.selrolin.libtitlebar.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selrolin.xzmall.R;

/** Sets up the title bar (layout_title_bar) inside rootView; its back button finishes the activity until told otherwise. */
public class TitleBarBuilder {
    private final Activity activity;
    private final View bar;
    private final TextView titleText;
    private final TextView rightText;
    private final Toolbar toolbar;

    public TitleBarBuilder(View rootView, final Activity activity) {
        this.activity = activity;
        bar = rootView.findViewById(R.id.frameLayout);
        titleText = (TextView) rootView.findViewById(R.id.f_title_tv);
        rightText = (TextView) rootView.findViewById(R.id.f_tv_right);
        toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.finish();
            }
        });
    }

    public TitleBarBuilder setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public TitleBarBuilder setTitleTextColor(int color) {
        titleText.setTextColor(color);
        return this;
    }

    public TitleBarBuilder setBackgroundColorRes(int colorRes) {
        bar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    public TitleBarBuilder setRightText(String text) {
        rightText.setText(text);
        return this;
    }

    public TitleBarBuilder setRightTextColor(int color) {
        rightText.setTextColor(color);
        return this;
    }

    public TitleBarBuilder setLeftClickListener(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
        return this;
    }

    public TitleBarBuilder setRightClickListener(View.OnClickListener listener) {
        rightText.setOnClickListener(listener);
        return this;
    }
}
