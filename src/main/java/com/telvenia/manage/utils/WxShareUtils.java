package com.telvenia.manage.utils;

import android.content.Context;

import com.telvenia.manage.retrofit.Constant;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Holds a WeChat API registered with the app id, through which the share screens send their
 * mini-program cards.
 */
public class WxShareUtils {

    private IWXAPI api;

    public WxShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context, Constant.WECHATAPPID, true);
        api.registerApp(Constant.WECHATAPPID);
    }

    public IWXAPI getApi() {
        return api;
    }
}
