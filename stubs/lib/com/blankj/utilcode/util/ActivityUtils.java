// Stands in for the one class of AndroidUtilCode 1.30.7 (com.blankj.utilcode.util.ActivityUtils) that cannot
// load in this android.support app: the real one names androidx.fragment classes, which are not on the class
// path, so the JVM refuses the whole class. The members the app and the library's UtilsBridge call, over the
// library's own list of running activities.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    private static List<Activity> running() {
        Utils.getApp();
        return new ArrayList<>(UtilsBridge.getActivityList());
    }

    /** Starts the intent from the top activity, or from the application as a new task. */
    public static void startActivity(Intent intent) {
        Activity top = UtilsBridge.getTopActivity();
        if (isActivityAlive(top)) {
            top.startActivity(intent);
        } else {
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void finishActivity(Activity activity) {
        if (isActivityAlive(activity)) {
            activity.finish();
        }
    }

    /** Finishes every running activity of that class. */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity a : running()) {
            if (a.getClass().equals(cls)) {
                finishActivity(a);
            }
        }
    }

    public static void finishAllActivities() {
        for (Activity a : running()) {
            finishActivity(a);
        }
    }

    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The activity a context is or wraps, or null. */
    public static Activity getActivityByContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The launcher activity's class name of the package, or "". */
    public static String getLauncherActivity(String pkg) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = Utils.getApp().getPackageManager().queryIntentActivities(main, 0);
        return found.isEmpty() ? "" : found.get(0).activityInfo.name;
    }

    public static void startHomeActivity() {
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
    }
}
