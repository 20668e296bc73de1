/*
 * Checks that the app's login call is sealed on the wire. After the start screen's key exchange,
 * the test copies the app's OkHttp client with an extra network interceptor that records the
 * request body and up to 1 MiB of the response body in wire. It then builds an ApiService on that
 * client and logs in with a password. The sent JSON must hold exactly key and data and not the
 * plain mobile number; the answer must hold key and data but not success, while the decoded
 * BaseModel still reports the failed login.
 */
package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calderio.qjcode.base.BaseModel;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.http.ApiService;
import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.json.Login;
import com.calderio.qjcode.ui.model.LoginModel;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okio.Buffer;

/**
 * A request of the app goes out sealed by security.DataEncryptInterceptor with the key from the
 * start screen's exchange, the server replacement answers sealed, and the app reads the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedRequestTest {
    @Test
    public void loginRequestAndAnswerTravelEncrypted() throws Exception {
        AppRun.follow(AppRun.launch());
        // A server public key must be stored by the exchange before any request can be sealed.
        assertFalse(GlobalConfig.SERVER_PUBLIC_KEY.isEmpty());

        String[] wire = new String[2];
        OkHttpClient appClient = (OkHttpClient) RetrofitManager.getInstance().callFactory();
        // As a network interceptor it runs after every application interceptor, so it sees the
        // body in the form that leaves the client.
        OkHttpClient watched = appClient.newBuilder().addNetworkInterceptor(chain -> {
            Buffer sent = new Buffer();
            chain.request().body().writeTo(sent);
            wire[0] = sent.readUtf8();
            Response response = chain.proceed(chain.request());
            // peekBody copies at most 1 << 20 bytes (1 MiB) and leaves the response unread, so
            // Retrofit can still decode it.
            wire[1] = response.peekBody(1 << 20).string();
            return response;
        }).build();
        ApiService api = RetrofitManager.getInstance().newBuilder().client(watched).build().create(ApiService.class);

        Login login = new Login();
        login.setMobile("13000000001");
        login.setPassword("secret-pass");
        // toBlocking().first() waits for the single answer, so the wire array is filled before the
        // checks below.
        BaseModel<LoginModel> answer = api.doLoginByPwd(login).toBlocking().first();

        JsonObject sent = JsonParser.parseString(wire[0]).getAsJsonObject();
        assertEquals(2, sent.size());
        assertTrue(sent.has("key") && sent.has("data"));
        assertFalse(wire[0].contains("13000000001"));
        JsonObject received = JsonParser.parseString(wire[1]).getAsJsonObject();
        assertTrue(received.has("key") && received.has("data") && !received.has("success"));

        assertFalse(answer.isSuccess());
        assertEquals("账号或密码错误", answer.getMsg());
    }
}
