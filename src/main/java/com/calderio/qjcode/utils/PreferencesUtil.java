package com.calderio.qjcode.utils;

import com.blankj.utilcode.util.SPUtils;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.event.LoginStatusEvent;
import com.calderio.qjcode.ui.model.CardModel;
import com.calderio.qjcode.ui.model.LoginModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's settings, kept in the default SharedPreferences of the application. The user and
 * the default card are stored as JSON.
 */
public class PreferencesUtil {
    private static final String USER_INFO = "user_info";
    private static final Gson GSON = new Gson();

    private static SPUtils sp() {
        return SPUtils.getInstance();
    }

    /**
     * "" when absent.
     */
    public static String getString(String key) {
        return sp().getString(key);
    }

    public static void putString(String key, String value) {
        sp().put(key, value);
    }

    /**
     * false when absent.
     */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key);
    }

    public static void putBoolean(String key, boolean value) {
        sp().put(key, value);
    }

    public static void putInt(String key, int value) {
        sp().put(key, value);
    }

    public static void putLong(String key, long value) {
        sp().put(key, value);
    }

    public static void putUserInfo(LoginModel.UserBean user) {
        if (user == null) {
            sp().remove(USER_INFO);
        } else {
            sp().put(USER_INFO, GSON.toJson(user));
        }
    }

    /**
     * Never null: an empty UserBean (no mobile) means nobody is logged in.
     */
    public static LoginModel.UserBean getUserInfo() {
        LoginModel.UserBean user = fromJson(getString(USER_INFO), LoginModel.UserBean.class);
        return user == null ? new LoginModel.UserBean() : user;
    }

    public static void putCard(CardModel card) {
        if (card == null) {
            sp().remove(Constant.GAS_CARD);
        } else {
            sp().put(Constant.GAS_CARD, GSON.toJson(card));
        }
    }

    /**
     * The saved default card, or an empty CardModel; never null.
     */
    public static CardModel getCard() {
        CardModel card = fromJson(getString(Constant.GAS_CARD), CardModel.class);
        return card == null ? new CardModel() : card;
    }

    /**
     * Logs the user out locally: forgets the user, the account name and the default card. The
     * token stays: the logout reply has just stored the new anonymous one. With notify the
     * LoginStatusEvent(false) and the empty card are posted so screens switch to logged out.
     */
    public static void cleanLoginStatus(boolean notify) {
        putUserInfo(null);
        putString(Constant.USER_NAME, "");
        GlobalConfig.GAS_CARD = new CardModel();
        GlobalConfig.cardTypeModel = null;
        putCard(GlobalConfig.GAS_CARD);
        if (notify) {
            EventBus.getDefault().post(new LoginStatusEvent(false));
            EventBus.getDefault().post(GlobalConfig.GAS_CARD);
        }
    }

    private static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
