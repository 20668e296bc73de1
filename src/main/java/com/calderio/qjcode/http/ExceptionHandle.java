/*
 * Classifies a Throwable through a fixed chain of instanceof checks; the first match picks the
 * code and message, and anything unmatched falls to UNKNOWN. The original Throwable is kept as the
 * cause.
 */
package com.calderio.qjcode.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.HttpException;

/**
 * Maps request failures to a ResponeThrowable with a code and a message for the user.
 */
public class ExceptionHandle {
    /**
     * These codes start at 1000, above the HTTP status range, so a code taken from an
     * HttpException (for example 404) never collides with them.
     */
    private static final int UNKNOWN = 1000;
    private static final int PARSE_ERROR = 1001;
    private static final int NETWORK_ERROR = 1002;
    private static final int SSL_ERROR = 1005;
    private static final int TIMEOUT_ERROR = 1006;

    public static ResponeThrowable handleException(Throwable e) {
        // Already mapped errors pass through unchanged, so mapping twice keeps the first code and
        // message.
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        ResponeThrowable ex;
        if (e instanceof HttpException) {
            // The HTTP status itself becomes the code, so a 500 reply yields code 500 with the
            // message 网络错误.
            ex = new ResponeThrowable(e, ((HttpException) e).code());
            ex.message = "网络错误";
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponeThrowable(e, PARSE_ERROR);
            ex.message = "解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponeThrowable(e, NETWORK_ERROR);
            ex.message = "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponeThrowable(e, SSL_ERROR);
            ex.message = "证书验证失败";
        } else if (e instanceof SocketTimeoutException) {
            ex = new ResponeThrowable(e, TIMEOUT_ERROR);
            ex.message = "连接超时";
        } else {
            ex = new ResponeThrowable(e, UNKNOWN);
            ex.message = "未知错误";
        }
        return ex;
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        /**
         * super(cause) alone would make getMessage return the cause's text; the override returns
         * the message field instead, which stays null until handleException sets it.
         */
        public ResponeThrowable(Throwable cause, int code) {
            super(cause);
            this.code = code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
