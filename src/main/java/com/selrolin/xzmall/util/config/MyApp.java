package com.selrolin.xzmall.util.config;

import android.app.Application;

import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.util.Constanst;

public class MyApp extends Application {
    private static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResUtil.init(this);
        Constanst.SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
    }
}
