package com.calderio.qjcode.security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.utils.Constant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.PrivateKey;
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

/**
 * Encrypting twin of DataEncryptInterceptorNoJM. Once the server public key is known, a JSON POST
 * (other than the key exchange) is sent as {"key": Base64(RSA(server key, aesKey)), "data":
 * Base64(AES(aesKey, json))}; GET, form and multipart requests go as they are. A reply of the same
 * shape is decrypted with the app private key and passed on as plain JSON; any other reply is
 * passed on unchanged. Every request gets the common headers plus the session secret.
 */
public class DataEncryptInterceptor implements Interceptor {
    private static final KeyPair APP_KEY_PAIR = RsaUtil.genKeyPair();
    private static final PrivateKey APP_PRIVATE_KEY = APP_KEY_PAIR.getPrivate();
    /**
     * The app RSA public key (Base64 X.509), sent to the server by the key exchange.
     */
    public static String appPublicKeyStr = RsaUtil.getPublicKeyStr(APP_KEY_PAIR.getPublic());

    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
    private static final String KEY_EXCHANGE_PATH = "sec/serverKey";

    boolean isLogin = false;

    public DataEncryptInterceptor(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest;
        RequestBody body = request.body();
        if ("POST".equals(request.method()) && body != null && isJson(body.contentType())) {//处理post请求
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String request_str = buffer.readUtf8();
            buffer.close();
            Log.i("PBPBPB_Request_str", request.url() + " <--url和请求参数--> ");
            if (!StringUtils.isTrimEmpty(GlobalConfig.SERVER_PUBLIC_KEY)
                    && !request.url().encodedPath().endsWith(KEY_EXCHANGE_PATH)) {
                body = RequestBody.create(JSON, encrypt(request_str));
            }
            newRequest = addHeader(request).method(request.method(), body).build();
        } else {//处理get请求
            newRequest = addHeader(request).build();
            Log.i("PBPBPB_GET_Request_str", request.url() + " <--url和请求参数--> ");
        }

        Response proceed = chain.proceed(newRequest);
        if (proceed.code() != 200 || proceed.body() == null) {
            return proceed;
        }
        //响应数据
        ResponseBody responseBody = proceed.body();
        MediaType mediaType = responseBody.contentType() == null ? JSON : responseBody.contentType();
        String text = responseBody.string();
        responseBody.close();
        text = decrypt(text);
        Log.i("PBPBPB_Response_str", request.url() + "<--url和结果-->");
        return proceed.newBuilder().body(ResponseBody.create(mediaType, text)).build();
    }

    private static boolean isJson(MediaType type) {
        return type != null && type.subtype().toLowerCase().contains("json");
    }

    private static String encrypt(String json) throws IOException {
        String aesKey = QjEncryptUtils.generateAESKey();
        byte[] key = RsaUtil.encryptByPublicKey(aesKey.getBytes(StandardCharsets.UTF_8), GlobalConfig.SERVER_PUBLIC_KEY);//默认使用服务端公钥加密
        if (key == null) {
            throw new IOException("unusable server public key");
        }
        try {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("key", Base64.encodeToString(key, Base64.NO_WRAP));
            envelope.addProperty("data", QjEncryptUtils.aesEncrypt(json, aesKey));
            return envelope.toString();
        } catch (GeneralSecurityException e) {
            throw new IOException("request encryption failed", e);
        }
    }

    /**
     * Plain JSON for an encrypted envelope ("key" and "data" strings, no "success"), the text
     * itself otherwise.
     */
    private static String decrypt(String text) throws IOException {
        JsonObject envelope;
        try {
            JsonElement element = new JsonParser().parse(text);
            if (!element.isJsonObject()) return text;
            envelope = element.getAsJsonObject();
        } catch (RuntimeException e) {
            return text;
        }
        if (envelope.has("success") || !isString(envelope.get("key")) || !isString(envelope.get("data"))) {
            return text;
        }
        try {
            byte[] aesKey = RsaUtil.decryptByPrivateKey(
                    Base64.decode(envelope.get("key").getAsString(), Base64.NO_WRAP), APP_PRIVATE_KEY);
            if (aesKey == null) {
                throw new IOException("response key does not decrypt");
            }
            return QjEncryptUtils.aesDecrypt(envelope.get("data").getAsString(), new String(aesKey, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("response decryption failed", e);
        }
    }

    private static boolean isString(JsonElement element) {
        return element != null && element.isJsonPrimitive() && element.getAsJsonPrimitive().isString();
    }

    /**
     * The headers of HeaderInterceptor plus the session secret, set (not appended) so that a
     * client running both interceptors sends each once; the Constant.DefaultValue path prefix is
     * likewise added only once.
     */
    private Request.Builder addHeader(Request original) {
        Request.Builder newBuilder = original.newBuilder();
        List<String> pathSegments = original.url().pathSegments();
        if (!TextUtils.isEmpty(Constant.DefaultValue) && !Constant.DefaultValue.equals(pathSegments.get(0))) {
            List<String> tempList = new ArrayList<>(pathSegments);
            tempList.add(0, Constant.DefaultValue);
            HttpUrl.Builder httpbuilder = original.url().newBuilder();
            httpbuilder.addPathSegment(Constant.DefaultValue);
            for (int index = 0, size = tempList.size(); index < size; index++) {
                httpbuilder.setPathSegment(index, tempList.get(index));
            }
            newBuilder.url(httpbuilder.build());
        }
        newBuilder.header("Content-Type", "application/json; charset=UTF-8")
                .header("Accept", "application/json")
                .header("domainId", GlobalConfig.DOMAINID)
                .header("fromDomainId", "1")
                .header("busyToken", Constant.BUSY_TOKEN)
                .header("part", "APP")
                .header("secret", GlobalConfig.SERVER_SECRET);
        if (isLogin) {
            newBuilder.header("token", GlobalConfig.TOKEN);
        } else {
            newBuilder.removeHeader("token");
        }
        return newBuilder;
    }
}
