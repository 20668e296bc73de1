/*
 * Provides Retrofit objects in two ways. getInstance lazily builds one shared instance against the
 * stored request address, while getApiService builds a fresh one on every call for any base URL it
 * is given. Both go through build, so they share the timeouts, interceptor, converter and call
 * adapter.
 */
package com.calderio.qjcode.ui.mall.util;

import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.GsonUtils;
import com.calderio.qjcode.utils.PreferencesUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The mall's Retrofit: built like http.RetrofitManager (same base URL setting, Gson and RxJava 1
 * call adapter) but with DataEncryptInterceptorNoJM, which sends and reads plain JSON.
 */
public class RetrofitManagerNoJM {
    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile Retrofit retrofit;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitManagerNoJM.class) {
                // Checked again inside the lock so that two threads racing past the first check
                // build only one instance.
                if (retrofit == null) {
                    // The base URL is read once; changing the stored address later does not affect
                    // the cached instance.
                    String baseUrl = PreferencesUtil.getString(Constant.REQUEST_ADDRESS);
                    // A null, empty or blank stored value falls back to the default address.
                    if (StringUtils.isTrimEmpty(baseUrl)) {
                        baseUrl = Constant.REQUEST_ADDRESS_DEFAULT;
                    }
                    retrofit = build(baseUrl);
                }
            }
        }
        return retrofit;
    }

    /**
     * An ApiService on another host (the version check), also without encryption.
     */
    public static ApiService getApiService(String baseUrl) {
        // Nothing is cached here, so each call builds a new OkHttpClient and a new Retrofit.
        return build(baseUrl).create(ApiService.class);
    }

    private static Retrofit build(String baseUrl) {
        // Allows 15 s to connect and 30 s each for reads and writes.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new DataEncryptInterceptorNoJM(false))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(GsonUtils.gsonBuilder.create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
