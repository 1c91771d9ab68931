/*
 * Holds app-wide constants, plus one mutable static type id that starts at zero.
 */
package com.telvenia.manage.retrofit;

public class Constant {

    public static int typeid = 0;

    public static final String WECHATAPPID = "YOUR_WECHAT_APP_ID";

    public static final String API_APPCONFIG = "https://admin.example/api/wechat/getUpgradeVersion";
}
