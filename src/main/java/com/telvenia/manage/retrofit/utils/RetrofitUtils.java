/*
 * Builds the Retrofit API service on first use and reuses it afterwards.
 */
package com.telvenia.manage.retrofit.utils;

import com.telvenia.manage.BuildConfig;
import com.telvenia.manage.retrofit.IApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit (RxJava 2 + Gson) behind RequestUtils; the callers pass Authorization and Appid themselves.
 */
public class RetrofitUtils {

    private static IApiService apiService;

    /**
     * synchronized, so that concurrent first calls build only one instance.
     */
    public static synchronized IApiService getApiService() {
        if (apiService == null) {
            String url = System.getProperty("backend.url");
            // When the property is absent, the base is BuildConfig.GANHUO_API with "/" appended,
            // which meets Retrofit's rule that a base URL end in a slash.
            apiService = new Retrofit.Builder()
                    .baseUrl(url == null ? BuildConfig.GANHUO_API + "/" : url + "api/")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IApiService.class);
        }
        return apiService;
    }
}
