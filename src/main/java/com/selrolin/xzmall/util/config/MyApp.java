package com.selrolin.xzmall.util.config;

import android.app.Application;

import com.hjq.toast.ToastUtils;
import com.lgc.garylianglib.util.data.ResUtil;
import com.selrolin.xzmall.util.Constanst;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: hands its context to the resource and toast helpers, notes the screen width,
 * and keeps the one WeChat API the pay and share screens ask.
 */
public class MyApp extends Application {
    /** The app id the WeChat calls name; a real build puts the shop's registered id here. */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static MyApp instance;
    private static IWXAPI wxApi;

    public static MyApp getInstance() {
        return instance;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ResUtil.init(this);
        ToastUtils.init(this);
        Constanst.SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        wxApi = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        wxApi.registerApp(WECHAT_APP_ID);
    }
}
