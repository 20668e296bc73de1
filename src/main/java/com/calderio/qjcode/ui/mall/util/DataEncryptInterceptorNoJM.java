/*
 * Wraps each OkHttp call: it logs the outgoing request, adds a fixed set of JSON and auth headers,
 * and builds a URL whose path is prefixed with Constant.DefaultValue when that value is set. For a
 * 200 reply it reads the whole body, logs it and returns a rebuilt copy. Non-200 replies are
 * returned untouched and unlogged. POST requests have their body text logged, and the request body
 * object is passed on as given.
 */
package com.calderio.qjcode.ui.mall.util;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.security.QjEncryptUtils;
import com.calderio.qjcode.security.RsaUtil;
import com.calderio.qjcode.utils.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class DataEncryptInterceptorNoJM implements Interceptor {
    boolean isLogin = false;

    public DataEncryptInterceptorNoJM(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        String aesKey = QjEncryptUtils.generateAESKey();
        if (!StringUtils.isTrimEmpty(GlobalConfig.SERVER_PUBLIC_KEY)) {
            RsaUtil.encryptByPublicKey(aesKey.getBytes("utf-8"), GlobalConfig.SERVER_PUBLIC_KEY);//默认使用服务端公钥加密
        }

        Request newRequest = null;

        // A request counts as POST when the literal "POST" ends with the method name; every other
        // method takes the GET branch.
        if ("POST".endsWith(request.method())) {//处理post请求
            RequestBody body = request.body();
            // The body is copied into a buffer only to read it as UTF-8 text for the log line.
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String request_str = buffer.readUtf8();
            buffer.close();
            Log.i("PBPBPB_Request_str", request.url() + " <--url和请求参数--> " + request_str);
            newRequest = addHeader(request).method(request.method(), body).build();
        } else {//处理get请求
            HttpUrl url = request.url();
            // url(url) replaces the prefixed URL that addHeader set, so requests in this branch go
            // out on their original path.
            newRequest = addHeader(request).url(url).build();
            Log.i("PBPBPB_GET_Request_str", request.url() + " <--url和请求参数--> ");
        }

        Response proceed = chain.proceed(newRequest);
        if (proceed.code() == 200) {
            //响应数据
            ResponseBody body = proceed.body();
            // A ResponseBody can be read only once, so the text is read here and a fresh body with
            // the JSON media type is built from it for callers to read again.
            String authResult = body.string();
            body.close();
            ResponseBody body1 = ResponseBody.create(mediaType, authResult);
            Response response = proceed.newBuilder().body(body1).build();
            response.close();
            Log.i("PBPBPB_Response_str", request.url() + "<--url和结果-->" + authResult);
            return response;
        } else {
            return proceed;
        }
    }

    private Request.Builder addHeader(Request original) {
        Request.Builder newBuilder = original.newBuilder();
        // Path prefix example: with DefaultValue "x" and path /a/b, tempList is [x, a, b];
        // addPathSegment grows the URL to /a/b/x so it has three segments, and the loop overwrites
        // them in order to /x/a/b.
        if (!TextUtils.isEmpty(Constant.DefaultValue)) {
            List<String> pathSegments = original.url().pathSegments();
            List<String> tempList = new ArrayList<>(pathSegments);
            tempList.add(0, Constant.DefaultValue);
            HttpUrl.Builder httpbuilder = original.url().newBuilder();
            httpbuilder.addPathSegment(Constant.DefaultValue);
            for (int index = 0, size = tempList.size(); index < size; index++) {
                httpbuilder.setPathSegment(index, tempList.get(index));
            }
            HttpUrl httpUrl = httpbuilder.build();
            newBuilder.url(httpUrl);
        }
        // addHeader appends rather than replaces, so a header already on the original request is
        // sent twice.
        newBuilder.addHeader("Content-Type", "application/json; charset=UTF-8")
                .addHeader("Accept", "application/json");

        newBuilder.addHeader("fromDomainId", "1");
        newBuilder.addHeader("busyToken", Constant.BUSY_TOKEN);
        newBuilder.addHeader("part", "APP");
        newBuilder.addHeader("secret", GlobalConfig.SERVER_SECRET);
        newBuilder.addHeader("token", GlobalConfig.TOKEN);
        return newBuilder;
    }
}
