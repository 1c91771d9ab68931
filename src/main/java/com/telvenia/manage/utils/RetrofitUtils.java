/*
 * Builds one shared Retrofit on the first call, under a lock, so every caller gets the same
 * instance and client.
 */
package com.telvenia.manage.utils;

import android.text.TextUtils;

import com.telvenia.manage.BuildConfig;
import com.telvenia.manage.MyApplication;
import com.telvenia.manage.tool.SpUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (RxJava 1 + Gson) behind NetWorks. NetService declares no headers, so the client adds
 * the ones RequestUtils sends by hand: Authorization (Bearer + stored token, or empty) and Appid.
 */
public class RetrofitUtils {

    private static Retrofit retrofit;

    protected static synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                // The token is read on each request, not when the client is built, so a later
                // login or logout applies to the next call; with no token the header is sent
                // empty.
                String token = SpUtils.getString(MyApplication.getInstance().getApplicationContext(), "token");
                return chain.proceed(chain.request().newBuilder()
                        .header("Authorization", TextUtils.isEmpty(token) ? "" : "Bearer " + token)
                        .header("Appid", "YOUR_APP_ID")
                        .build());
            }).build();
            // When the backend.url system property is set, the base URL is that value plus api/,
            // so the value must end with a slash. It is read only once, when the instance is
            // built.
            String url = System.getProperty("backend.url");
            retrofit = new Retrofit.Builder()
                    .baseUrl(url == null ? BuildConfig.GANHUO_API + "/" : url + "api/")
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
