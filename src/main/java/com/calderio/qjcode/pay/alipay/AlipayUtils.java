/*
 * Builds, signs and launches Alipay app payments. getOrderInfo fills a parameter map with
 * buildOrderParamMap, turns it into a URL-encoded query string with buildOrderParam, and appends a
 * signature from getSign. alipay takes such an order string, runs the SDK's PayTask.payV2 on a new
 * thread, and hands the result map, wrapped in an AlipayEvbusBean, to an OnAlipayCallback.
 * buildAuthInfoMap prepares a separate map of account-authorization fields, and getOutTradeNo
 * makes a 15-character order number from the current time and a random int.
 */
package com.calderio.qjcode.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.calderio.qjcode.utils.GsonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class AlipayUtils {

    /**
     * alipay private key
     */
    private static final String PRIVATE_KEY_PKCS8 = "YOUR_ALIPAY_PRIVATE_KEY_PKCS8";

    /**
     * 支付
     *
     * @param orderInfo 支付所需订单信息
     */
    public static void alipay(final Activity activity, String orderInfo, final OnAlipayCallback alipayCallback) {

        Runnable payRunnable = () -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(activity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            // The callback runs on the worker thread, not the main thread, so a listener that
            // touches views must post back to the UI thread first.
            alipayCallback.onAlipayCallBack(new AlipayEvbusBean(result));

        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 构造支付订单参数信息
     *
     * @return 支付订单参数信息
     */
    public static String getOrderInfo(AlipayBean alipayBean) {

        /*
         * 获取密钥，首选PKCS8
         */
        boolean rsa2 = (PRIVATE_KEY_PKCS8.length() > 0);
        // rsa2 is true whenever the key constant is non-empty. With an empty key, sign_type
        // becomes RSA and getSign receives an empty key.
        String privateKey = rsa2 ? PRIVATE_KEY_PKCS8 : "";

        /*
         * 参数
         */
        Map<String, String> params = buildOrderParamMap("YOUR_ALIPAY_APP_ID", rsa2, alipayBean);

        // The query-string values are URL-encoded and appear in the map's iteration order.
        String orderParam = buildOrderParam(params);

        // The signature is computed separately over the sorted keys with raw values, and it comes
        // back already prefixed with sign=, so a single & joins the two parts.
        String sign = getSign(params, privateKey, rsa2);

        return orderParam + "&" + sign;
    }

    /**
     * 要构造授权参数列表
     *
     * @param pid
     * @param targetId
     * @return
     */
    public static Map<String, String> buildAuthInfoMap(String pid, String appId, String targetId, boolean rsa2) {
        // This map is not signed or joined here. buildOrderParam and getSign accept any string
        // map, so they can turn it into a signed string.
        Map<String, String> keyValues = new HashMap<>();

        // 商户签约拿到的app_id
        keyValues.put("app_id", appId);

        // 商户签约拿到的pid
        keyValues.put("pid", pid);

        // 服务接口名称， 固定值
        keyValues.put("apiname", "com.alipay.account.auth");

        // 必填，固定值
        keyValues.put("methodname", "alipay.open.auth.sdk.code.get");

        // 必填，app_name=mc 固定值
        keyValues.put("app_name", "mc");

        // 必填，校验业务类型：openservice 表示开放服务的协议校验、tiny 表示小应用的协议校验,固定值
        keyValues.put("biz_type", "openservice");

        // 必填，product_id=APP_FAST_LOGIN 固定值
        keyValues.put("product_id", "APP_FAST_LOGIN");

        // 必填，scope=kuaijie 固定值
        keyValues.put("scope", "kuaijie");
        // 必填
        keyValues.put("target_id", targetId);
        // 必填,不可变更
        keyValues.put("auth_type", "AUTHACCOUNT");

        // 必填，签名类型
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");

        return keyValues;
    }

    /**
     * build order param map
     *
     * @param appId     应用ID
     * @param rsa2      是否是rsa2加密
     * @param alipayBean 具体参数
     * @return 构造好的参数列表
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, AlipayBean alipayBean) {
        // biz_content is the whole AlipayBean serialized to JSON with the shared GsonUtils
        // builder, so its content depends on AlipayBean's fields and that builder's settings.
        Map<String, String> keyValues = new HashMap<>();

        // app_id
        keyValues.put("app_id", appId);

        // biz_content
        keyValues.put("biz_content", GsonUtils.gsonBuilder.create().toJson(alipayBean));
        // 字符编码格式,写死
        keyValues.put("charset", "utf-8");

        // 直接支付,写死
        keyValues.put("method", "alipay.trade.app.pay");

        // 签名
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");

        // 时间戳
        keyValues.put("timestamp", "2019-11-04 14:55:55");

        // 版本
        keyValues.put("version", "1.0");

        return keyValues;
    }

    /**
     * build the order param by the map
     *
     * @param map 所有参与订单的参数
     * @return 构造号的字符串
     */
    public static String buildOrderParam(Map<String, String> map) {
        // A HashMap keySet has no defined order, so the parameter order in the output can vary
        // between maps. Only getSign sorts its keys.
        List<String> keys = new ArrayList<>(map.keySet());

        StringBuilder sb = new StringBuilder();
        // The loop stops before the last key so that key can be appended without a trailing &. For
        // keys a, b and c it emits a=..&b=..& and then c=...
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            sb.append(buildKeyValue(key, map.get(key), true));
            sb.append("&");
        }

        // An empty map turns this into keys.get(-1), which throws IndexOutOfBoundsException.
        String tailKey = keys.get(keys.size() - 1);
        sb.append(buildKeyValue(tailKey, map.get(tailKey), true));

        return sb.toString();
    }

    /**
     * build key&value pair
     *
     * @param key     键
     * @param value   值
     * @param isEncode 是否需要编码
     * @return 拼接后的字符串
     */
    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append("=");
        // URLEncoder uses form encoding, so a space becomes + and & becomes %26. For example, the
        // value 1 & 2 is encoded as 1+%26+2.
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // The raw value would be used only if UTF-8 were unsupported. Java requires every
                // runtime to support UTF-8, so this branch does not run in practice.
                sb.append(value);
            }
        } else {
            // Unencoded mode appends the value as it is, and a null value becomes the text null.
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 对支付参数信息进行签名
     *
     * @param map        待签名授权信息
     * @param privateKey 商户私钥
     * @param rsa2       是否是rsa2加密
     * @return 该账户的签名
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        // The keys are copied and sorted so the signed text has a fixed order independent of the
        // HashMap. For the order map that order is app_id, biz_content, charset, method,
        // sign_type, timestamp, version.
        List<String> keys = new ArrayList<>(map.keySet());
        // key排序
        Collections.sort(keys);

        StringBuilder authInfo = new StringBuilder();
        for (int i = 0; i < keys.size() - 1; i++) {
            String key = keys.get(i);
            // Values are joined unencoded here, unlike in buildOrderParam, so the text being
            // signed is the raw key=value list.
            authInfo.append(buildKeyValue(key, map.get(key), false));
            authInfo.append("&");
        }

        String tailKey = keys.get(keys.size() - 1);
        authInfo.append(buildKeyValue(tailKey, map.get(tailKey), false));

        // SignUtils.sign receives the joined text. Its result is then URL-encoded so it can be
        // appended as a query value.
        String oriSign = SignUtils.sign(authInfo.toString(), privateKey, rsa2);
        // If encoding throws, encodedSign stays empty and the method returns just sign=.
        String encodedSign = "";

        try {
            encodedSign = URLEncoder.encode(oriSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "sign=" + encodedSign;
    }

    /**
     * 支付宝支付自定义的一个订单号
     */
    public static String getOutTradeNo() {
        // The MMddHHmmss pattern gives a ten-character time prefix, which is followed by the
        // decimal text of a random int that may start with a minus sign.
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
                Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        // Only the first 15 characters are kept: a prefix P followed by -123456789 gives P-1234. A
        // random int shorter than five characters, such as 42, leaves only 12 characters, and
        // substring throws StringIndexOutOfBoundsException.
        key = key.substring(0, 15);
        return key;
    }

    /**
     * Receives the payment result on the thread that alipay starts.
     */
    public interface OnAlipayCallback {
        void onAlipayCallBack(AlipayEvbusBean alipayEvbusBean);
    }

}
