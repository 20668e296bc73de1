package com.calderio.qjcode;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.os.Environment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.calderio.qjcode.base.BaseActivity;
import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.utils.Constant;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The application of every test (robolectric.properties): each test starts as a fresh install in a
 * new process. Robolectric makes a new application per test, but the app's static state lives on
 * in the JVM, so it is set back here to what a new process holds: utilcode bound to this
 * application with empty settings, GlobalConfig and the busy token as their initialisers leave them,
 * no open screens, clicks enabled, FileProvider's paths read anew. External storage is mounted, so that the app's files go to
 * Robolectric's storage rather than the host's root. When the test ends, the screens still alive are
 * destroyed, as when the process ends, so that their timers and subscriptions stop.
 */
public class FreshProcessApp extends Application {
    private final List<Activity> alive = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                alive.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                alive.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Utils.init(this);
        SPUtils.getInstance().clear(true);
        GlobalConfig.TOKEN = "";
        GlobalConfig.DOMAINID = Constant.DEFAULT_DOMAIN_ID;
        GlobalConfig.GAS_CARD = com.calderio.qjcode.utils.PreferencesUtil.getCard();
        GlobalConfig.SERVER_PUBLIC_KEY = "";
        GlobalConfig.SERVER_SECRET = "";
        GlobalConfig.City = "";
        GlobalConfig.CityCode = "";
        GlobalConfig.cardTypeModel = null;
        GlobalConfig.resourceModels = new ArrayList<>();
        GlobalConfig.defalutAddress = null;
        GlobalConfig.getGoodAddress = null;
        GlobalConfig.shopCarTotal = 0;
        Constant.BUSY_TOKEN = "";
        Constant.APP_LINK = "";
        Constant.isEdit = false;
        Constant.isNotTry = true;
        Constant.resCode = "fbi001";
        Constant.bannerSize = 0;
        for (Activity open : new ArrayList<>(BaseActivity.mActivities)) {
            open.finish();
        }
        BaseActivity.mActivities.clear();
        try {
            Field paths = FileProvider.class.getDeclaredField("sCache");
            paths.setAccessible(true);
            ((Map<?, ?>) paths.get(null)).clear();
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        Instrumentation in = ShadowInstrumentation.getInstrumentation();
        for (Activity open : new ArrayList<>(alive)) {
            in.callActivityOnPause(open);
            in.callActivityOnStop(open);
            in.callActivityOnDestroy(open);
        }
        super.onTerminate();
    }
}
