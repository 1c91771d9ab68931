package com.telvenia.manage;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telvenia.manage";
  public static final String Appid = "YOUR_WECHAT_APP_ID";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pre";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.3.7";
  public static final String GANHUO_API = "https://admin.backend.example/api";
  public static final String GANHUO_API2 = "https://admin.backend.example/";
}
