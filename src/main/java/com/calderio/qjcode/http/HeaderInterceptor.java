/*
 * Rewrites each outgoing OkHttp request: a non-empty Constant.DefaultValue is prepended as the
 * first path segment, fixed JSON and domain headers are added, and the constructor flag chooses
 * between sending GlobalConfig.TOKEN as the token header and stripping that header.
 */
package com.calderio.qjcode.http;

import android.text.TextUtils;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.utils.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    boolean isLogin;

    public HeaderInterceptor(boolean isLogin) {

        this.isLogin = isLogin;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        if (!TextUtils.isEmpty(Constant.DefaultValue)) {
            // Prefix the request path with the configured default segment
            List<String> segments = original.url().pathSegments();
            List<String> urlSegments = new ArrayList<>(segments);
            urlSegments.add(0, Constant.DefaultValue);
            HttpUrl.Builder urlBuilder = original.url().newBuilder();
            // Adding one segment first grows the builder's path to the new length, so every index
            // set below exists; for example, /a/b with prefix v becomes /a/b/v, then indices 0 to
            // 2 are overwritten with v, a and b to give /v/a/b.
            urlBuilder.addPathSegment(Constant.DefaultValue);
            for (int i = 0; i < urlSegments.size(); i++) {
                urlBuilder.setPathSegment(i, urlSegments.get(i));
            }
            requestBuilder.url(urlBuilder.build());
        }

        requestBuilder.addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json")
                .addHeader("domainId", GlobalConfig.DOMAINID)
                .addHeader("fromDomainId", "1")
                .addHeader("busyToken", Constant.BUSY_TOKEN)
                .addHeader("part", "APP");
        if (isLogin) {
            requestBuilder.addHeader("token", GlobalConfig.TOKEN);
        } else {
            // Removing the header here also drops any token the caller had already set on the
            // original request.
            requestBuilder.removeHeader("token");
        }
        Request request = requestBuilder.build();
        return chain.proceed(request);
    }
}
