/*
 * Lazily builds one shared Retrofit and one ApiService proxy, each behind double-checked locking
 * on the class lock. getApiService goes through getInstance, so the service always uses the client
 * configured there. The base URL is read from preferences only during that first build, and
 * neither field is ever reset here.
 */
package com.calderio.qjcode.http;

import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.security.DataEncryptInterceptor;
import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.GsonUtils;
import com.calderio.qjcode.utils.PreferencesUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's Retrofit, made once: base URL from the "request_address" setting (the default address
 * when unset; NetAddressSetActivity restarts the app after changing it), the app's Gson, RxJava 1
 * call adapter, the common headers and the encryption interceptor.
 */
public class RetrofitManager {
    /**
     * Volatile so the unlocked null check never sees a partly built object that another thread has
     * published.
     */
    private static volatile Retrofit retrofit;
    private static volatile ApiService apiService;

    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitManager.class) {
                if (retrofit == null) {
                    // Read once, so a later change of the setting does not reach an instance that
                    // is already built.
                    String baseUrl = PreferencesUtil.getString(Constant.REQUEST_ADDRESS);
                    if (StringUtils.isTrimEmpty(baseUrl)) {
                        baseUrl = Constant.REQUEST_ADDRESS_DEFAULT;
                    }
                    // Interceptors run in the order they are added, so the encryption interceptor
                    // sees each request after HeaderInterceptor has passed it on.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(15, TimeUnit.SECONDS)
                            .readTimeout(30, TimeUnit.SECONDS)
                            .writeTimeout(30, TimeUnit.SECONDS)
                            .addInterceptor(new HeaderInterceptor(true))
                            .addInterceptor(new DataEncryptInterceptor(true))
                            .build();
                    // Retrofit rejects a base URL that fails to parse or whose path lacks a
                    // trailing slash. The throw leaves retrofit null, so the next call tries
                    // again.
                    retrofit = new Retrofit.Builder()
                            .baseUrl(baseUrl)
                            .client(client)
                            .addConverterFactory(GsonConverterFactory.create(GsonUtils.gsonBuilder.create()))
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .build();
                }
            }
        }
        return retrofit;
    }

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (RetrofitManager.class) {
                if (apiService == null) {
                    apiService = getInstance().create(ApiService.class);
                }
            }
        }
        return apiService;
    }
}
