package com.telvenia.manage;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps itself for getInstance() and registers the app with WeChat once.
 */
public class MyApplication extends Application {

    public static IWXAPI mWXapi;

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mWXapi = WXAPIFactory.createWXAPI(this, BuildConfig.Appid, true);
        mWXapi.registerApp(BuildConfig.Appid);
    }
}
