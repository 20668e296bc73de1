/*
 * Collects app-wide constants: short key strings (token, user name, password, city, company and
 * similar), server base addresses, push and WeChat identifiers, media and request codes, image
 * limits and shared date formats. A few non-final statics that other code can reassign at runtime
 * sit among them. APP_PATH and the push channel values are computed once, when the class first
 * loads, by calling the utilcode helpers.
 */
package com.calderio.qjcode.utils;

import android.annotation.SuppressLint;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SDCardUtils;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * Silences the lint warning about SimpleDateFormat without an explicit locale, so the formats
 * below use the device's default locale.
 */
@SuppressLint("SimpleDateFormat")
public class Constant {
    public static String APP_LINK = "";
    public static final String APP_VERSION_REQUEST_URL = "https://admin.gasapp.example/";

    /**
     * 24*60*60*1000 = 86,400,000 ms, well inside the int maximum of about 2.147 billion, so the
     * int arithmetic does not overflow.
     */
    public static final int ONY_DAY = 24 * 60 * 60 * 1000;//一天的总毫秒数
    public static final int SECOND = 60;
    public static final int DIALOG_TIME = 350;
    public static final int IMAGE_ROUND = 3;
    public static final int CLICK_SHAKE = 2;

    //私有文件名
    public static final String APP_DIR = "qjcode";
    /**
     * Evaluated once at class load: the external storage root from the utilcode helper, a
     * separator, then the directory name. APP_IMAGE_PATH appends a further separator and "image"
     * to that.
     */
    public static final String APP_PATH = SDCardUtils.getSDCardPathByEnvironment()
            + File.separator + APP_DIR;
    public static final String APP_IMAGE_PATH = APP_PATH + File.separator + "image";

    public static final String DOMAIN_ID = "domainId";
    public static final String REQUEST_ADDRESS = "request_address";
    public static final String IMAGE_SERVICE_ADDRESS = "image_service_address";
    public static final String PHONE_STR = "phone_str";
    public static final String ER_PHONE_STR = "er_phone_str";
    public static final String IS_OPEN_SERVICE_PHONE = "isOpenServicePhone";
    public static final String NET_STATE = "net_state";
    public static final String IS_OPEN_PAYMENT = "is_open_payment";
    public static final String IS_OPEN_SCAN_CODE = "is_open_scan_code";
    public static final String IS_OPEN_CONSULTATION = "isOpenConsultation";
    public static final String CITY_CODE = "city_code";


    public static final String TOKEN = "token";
    public static final String USER_NAME = "user_name";
    public static final String USER_ID = "user_id";
    public static final String USER_CODE = "user_code";
    public static final String TRUE_NAME = "true_name";

    public static final String PASS_WORD = "pass_word";//密码
    public static final String REMEMBER_PSW = "remember_psw";

    public static final String INSTALL_APP = "install_app";


    public static final String FORMDO_MAINID = "1";


    /**
     * Non-final statics such as this are shared by the whole process and can be reassigned by any
     * code. They return to these initial values only when the process starts again.
     */
    public static boolean isEdit = false;

    public static boolean isNotTry = true;

    //广告资源编码
    public static String resCode = "fbi001";


    public static int bannerSize = 0;


    public static final String HUATAI_ADDRESS = "http://www.ehuatai.com/";


    /**
     * 默认域名id
     */
    public static final String DEFAULT_DOMAIN_ID = "1";

    //请求地址
    public static final String REQUEST_ADDRESS_DEFAULT_TEST = "http://wx.test.gasapp.example/cdgas-mix/"
            , REQUEST_ADDRESS_DEFAULT_TEST2 = "http://192.168.3.223:8082/"
            , REQUEST_ADDRESS_DEFAULT = "https://m.gasapp.example/api/";


    //商城图片地址
    public static final String REQUEST_IMG_MALL = "http://192.168.3.223/file/";

    //图片地址测试
    public static final String IMAGE_SERVICE_TEST = "http://wx.test.gasapp.example/";

    //图片地址生产
    public static final String IMAGE_SERVICE = "https://files.gasapp.example/";
    public static final String GAS_CARD = "gas_card";


    public static final String CITY = "city";//城市
    public static final String COMPANY = "company";//公司
    public static final String COMPANY_LONG = "company_long";
    public static final String COMPANY_ID = "company_id";//公司id
    // 保存app基本信息
    public static final String APP_VERSION = "app_version";
    public static final String APP_VERSION_NOTE = "app_version_note";
    public static final String APP_VERSION_URL = "app_version_url";

    public static final String FIRST_OPEN = "first_open";// 首次打开

    //==================================推送参数====================================
    public static final String ANDROID_CHANNEL_ID = AppUtils.getAppPackageName();
    /**
     * Both channel values are read once at class load: the id from the app's package name on the
     * line above, and the name from the app's label.
     */
    public static final String ANDROID_CHANNEL_NAME = AppUtils.getAppName();

    //小米
    public static final String XIAOMI_APP_ID = "XIAOMI_APP_ID_PLACEHOLDER";
    public static final String XIAOMI_APP_KEY = "XIAOMI_APP_KEY_PLACEHOLDER";


    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";//微信


    //==================================保险参数====================================
    public static final String INSURANCE_BASEURL = "http://wxsx.pc.ehuatai.com/";
    public static final String INSURANCE_INVOICE = "http://ahchudan.pc.ehuatai.com/htfp/invoice_login.action";//开票地址
    public static final String INSURANCE_PATH = "WPP_Interface_Test/payChoose";//保险路径


    /**
     * SimpleDateFormat instances are not thread-safe, so using these shared statics from several
     * threads needs outside synchronisation. In YMDHMS, hh is the 12-hour clock (01–12) and no
     * AM/PM marker is printed, so 13:05:00 formats as 01:05:00.
     */
    public static final SimpleDateFormat YM = new SimpleDateFormat("yyyy-MM"),// 格式化时间
            YMD = new SimpleDateFormat("yyyy-MM-dd"),
            YMDHMS = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

    public static String DefaultValue = "";

    public static final int IMG_TYPE = 1;
    public static final int AUDIO_TYPE = 2;
    public static final int VIDEO_TYPE = 3;

    public static final int REQUEST_CODE_IMAGE_CAPTURE = 500;
    public static final int REQUEST_CODE_IMAGE_CHECK = 501;

    /**
     * 默认图片压缩比例
     */
    public static final int IMAGE_MAX_SAMPLE_SIZE = 4;

    /**
     * 默认图片最大大小
     */
    public static final long IMAGE_MAX_SIZE = 480 * 1024;


    /**
     * 多图片最大张数
     */
    public static final int PICTURE_MAX_COUNT = 8;

    /**
     * 多图片最小张数
     */
    public static final int PICTURE_MIN_COUNT = 1;

    public static String BUSY_TOKEN = "";

}
