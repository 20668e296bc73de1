/*
 * Update flow: show() asks the user, then download() registers the CancelReceiver if none was
 * given, posts a progress notification and fetches the APK on a worker thread. The worker posts
 * progress and the final result back to the main thread through mainHandler. finished() either
 * cleans up or shows a "tap to install" notification and opens the installer. The volatile
 * cancelled flag is shared between the notification's cancel button, which sets it on the main
 * thread, and the worker, which checks it between chunks.
 */
package com.calderio.qjcode.update;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.calderio.qjcode.utils.Constant;
import com.calderio.qjcode.utils.ToastBuilder;
import com.calderio.qjcode.utils.TransUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The app update: asks whether to update to the server's version, then downloads the APK to
 * the app's cache with a progress notification (whose buttons reach the CancelReceiver) and
 * starts the installer when done.
 */
public class VersionHelper {
    private static final String CHANNEL_ID = "app_update";
    /**
     * One id for the progress and done notifications, so each new notify replaces the previous one
     * rather than stacking.
     */
    private static final int NOTIFICATION_ID = 1001;
    private final Activity activity;
    private final Context appContext;
    private final VersionBean2 body;
    private final CancelReceiver receiver;
    /** True when the receiver was registered here (no receiver given) and must be unregistered. */
    private final boolean ownReceiver;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** In the app's cache (file_paths "cache"), which FileProvider shares with the installer; no storage permission. */
    private final File apkFile;
    /**
     * Volatile because cancel() writes it on the main thread while fetch() reads it on the
     * download thread.
     */
    private volatile boolean cancelled;

    public VersionHelper(Activity activity, VersionBean2 body, CancelReceiver receiver) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.apkFile = new File(appContext.getCacheDir(), Constant.APP_DIR + ".apk");
        this.body = body;
        // When the caller passes its own receiver, registering and unregistering it stay with the
        // caller.
        this.ownReceiver = receiver == null;
        this.receiver = receiver == null ? new CancelReceiver() : receiver;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("最新版本：" + body.getVersion() + "\n是否立即更新？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", (dialog, which) -> download())
                .show();
    }

    private void download() {
        // A non-empty Constant.APP_LINK overrides the server's URL; otherwise the server's url is
        // converted by TransUtils.
        String url = !TextUtils.isEmpty(Constant.APP_LINK) ? Constant.APP_LINK : TransUtils.transUrlByShow(body.getUrl());
        // Attached before any broadcast can arrive, so the receiver's helper is already set when
        // the cancel button is pressed.
        receiver.attach(this);
        if (ownReceiver) {
            IntentFilter filter = new IntentFilter(CancelReceiver.ACTION_CANCEL);
            filter.addAction(CancelReceiver.ACTION_INSTALL);
            appContext.registerReceiver(receiver, filter);
        }
        // Reset so a new download after an earlier cancel is not stopped at its first chunk.
        cancelled = false;
        notifyProgress(0);
        new Thread(() -> {
            boolean done = fetch(url);
            // The result is passed to the main thread because finished() touches notifications,
            // toasts and the installer.
            mainHandler.post(() -> finished(done));
        }).start();
    }

    private boolean fetch(String url) {
        HttpURLConnection connection = null;
        try {
            File dir = apkFile.getParentFile();
            if (dir != null && !dir.exists()) dir.mkdirs();
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLength gives -1 when the server sends no length; progress then stays at
            // 0%.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                int lastPercent = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    // A cancel is seen at the next chunk; try-with-resources still closes both
                    // streams on this early return.
                    if (cancelled) return false;
                    out.write(buffer, 0, n);
                    read += n;
                    // long arithmetic avoids overflow of read * 100: 4,096,000 of 8,192,000 bytes
                    // gives 409,600,000 / 8,192,000 = 50.
                    int percent = total > 0 ? (int) (read * 100 / total) : 0;
                    // Posting only on a change limits the updates to about one per percent instead
                    // of one per 8 KB chunk.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mainHandler.post(() -> notifyProgress(percent));
                    }
                }
            }
            // Also catches a cancel that arrives after the last chunk was read.
            return !cancelled;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void finished(boolean done) {
        if (!done) {
            // Failure path: removes the progress notification and any partial file, so install()
            // finds no APK.
            notificationManager().cancel(NOTIFICATION_ID);
            apkFile.delete();
            // A user cancel ends silently; only real failures show the toast.
            if (!cancelled) ToastBuilder.showShortError("下载失败");
            release();
            return;
        }
        // Replaces the progress notification; tapping it broadcasts ACTION_INSTALL, so the user
        // can reopen the installer later.
        NotificationCompat.Builder builder = builder()
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentText("下载完成，点击安装")
                .setAutoCancel(true)
                .setContentIntent(broadcast(CancelReceiver.ACTION_INSTALL));
        notificationManager().notify(NOTIFICATION_ID, builder.build());
        install();
    }

    private void notifyProgress(int percent) {
        // A progress post queued before a cancel would otherwise bring the notification back after
        // cancel() removed it.
        if (cancelled) return;
        NotificationCompat.Builder builder = builder()
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentText("正在下载 " + percent + "%")
                .setProgress(100, percent, false)
                .setOngoing(true)
                .addAction(0, "取消", broadcast(CancelReceiver.ACTION_CANCEL));
        notificationManager().notify(NOTIFICATION_ID, builder.build());
    }

    /** Stops the download; the partial file is removed. */
    void cancel() {
        cancelled = true;
        // The worker stops at its next chunk, and finished(false) then deletes the partial file.
        notificationManager().cancel(NOTIFICATION_ID);
    }

    /** Opens the system installer on the downloaded APK. */
    void install() {
        // Nothing to install after a failure or cancel, because the file was deleted.
        if (!apkFile.exists()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(appContext, appContext.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because the activity is started from the application context, not from an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    private void release() {
        if (ownReceiver) {
            try {
                // Throws IllegalArgumentException when the receiver is no longer registered, which
                // the catch absorbs.
                appContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // Already unregistered by an earlier install or failure.
            }
        }
    }

    private NotificationCompat.Builder builder() {
        return new NotificationCompat.Builder(appContext, CHANNEL_ID).setContentTitle("版本更新 " + body.getVersion());
    }

    private PendingIntent broadcast(String action) {
        // Setting the package keeps the notification's broadcasts inside this app.
        Intent intent = new Intent(action).setPackage(appContext.getPackageName());
        // Different request codes keep the cancel and install PendingIntents apart; with the same
        // code, FLAG_UPDATE_CURRENT would merge them into one.
        return PendingIntent.getBroadcast(appContext, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
    }

    private NotificationManager notificationManager() {
        NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only on Android 8.0+, and the channel is created once; low importance
        // keeps repeated progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }
}
