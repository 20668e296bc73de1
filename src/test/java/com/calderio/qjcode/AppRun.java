package com.calderio.qjcode;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calderio.qjcode.http.RetrofitManager;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Scheduler;
import rx.Subscription;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import stubserver.GasServer;

/**
 * Runs the app the way a user does: the server replacement on loopback, the app's address settings
 * pointed at it, screens started from the launcher and from each other, the main looper turned
 * while the app waits for the network.
 */
public final class AppRun {
    private static GasServer server;

    private AppRun() {
    }

    /**
     * Starts the server once per JVM and points the app's request and image addresses at it.
     * Answers reach the screens 100 ms (app clock) after they arrive, as over a real network, so
     * that a screen has drawn its first frame before its first answer, as on a device.
     */
    public static String serve() {
        try {
            if (server == null) {
                server = GasServer.start(0);
                RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
                    @Override
                    public Scheduler getMainThreadScheduler() {
                        return new Scheduler() {
                            @Override
                            public Worker createWorker() {
                                Worker main = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
                                return new Worker() {
                                    @Override
                                    public Subscription schedule(Action0 action) {
                                        return main.schedule(action, 100, TimeUnit.MILLISECONDS);
                                    }

                                    @Override
                                    public Subscription schedule(Action0 action, long delay, TimeUnit unit) {
                                        return main.schedule(action, unit.toMillis(delay) + 100, TimeUnit.MILLISECONDS);
                                    }

                                    @Override
                                    public void unsubscribe() {
                                        main.unsubscribe();
                                    }

                                    @Override
                                    public boolean isUnsubscribed() {
                                        return main.isUnsubscribed();
                                    }
                                };
                            }
                        };
                    }
                });
                AndroidSchedulers.reset();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = "http://127.0.0.1:" + server.port() + "/";
        PreferencesUtil.putString("request_address", base);
        PreferencesUtil.putString("image_service_address", base);
        return base;
    }

    /** The launcher activity that the manifest declares, started and brought to the screen. */
    public static Activity launch() throws ClassNotFoundException {
        serve();
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(main);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().visible().get();
    }

    /**
     * Turns the main looper, with the app's clock running as on a device (frames, delays), until
     * the condition holds; network answers arrive on other threads meanwhile.
     */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Waits for the activity to start another screen and starts that one. */
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    /** Waits (as await does) until the supplier gives a value, and returns it. */
    public static <T> T awaitValue(Supplier<T> s) {
        Object[] out = new Object[1];
        await(() -> (out[0] = s.get()) != null);
        @SuppressWarnings("unchecked") T t = (T) out[0];
        return t;
    }

    /**
     * Waits for the activity to start a screen of this app and starts it; started intents without
     * a component (the system's permission request) are passed over.
     */
    public static Activity followApp(Activity from) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return start(next[0]);
    }

    /** The first visible TextView under v (every view down to it VISIBLE) whose text is exactly s, or null. */
    public static TextView text(View v, String s) {
        if (v == null || v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && s.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = text(((ViewGroup) v).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** v itself or the first view under it of the type (shown or not), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = first(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The activity's fragment of that class, or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The row at the position of a RecyclerView, scrolled to and laid out on the screen. */
    public static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        RecyclerView.ViewHolder[] h = new RecyclerView.ViewHolder[1];
        await(() -> (h[0] = rv.findViewHolderForAdapterPosition(pos)) != null);
        return h[0].itemView;
    }

    /** Waits for the newest dialog to be a showing AlertDialog and returns it. */
    public static AlertDialog alert() {
        Dialog[] d = new Dialog[1];
        await(() -> (d[0] = ShadowDialog.getLatestDialog()) instanceof AlertDialog && d[0].isShowing());
        return (AlertDialog) d[0];
    }

    /** Presses the positive button of the newest dialog once it is a showing AlertDialog (waits for nothing after). */
    public static void confirm() {
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The texts a user sees under the view, in order. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** What the server has written to its log (SMS, e-mails, orders); empty before its first line. */
    public static String serverLog() {
        try {
            return new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.log", "target/stubserver.log"))),
                    StandardCharsets.UTF_8);
        } catch (java.nio.file.NoSuchFileException e) {
            return "";
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** The last SMS code the server wrote to its log for that mobile. */
    public static String smsCode(String mobile) throws IOException {
        Matcher m = Pattern.compile("SMS " + mobile + " code (\\d+)").matcher(serverLog());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /**
     * Waits until no dialog is open (the loading one included) and the app has no request on the
     * wire, then lets the answers that came back reach the screen.
     */
    public static void awaitQuiet() {
        okhttp3.Dispatcher wire = ((okhttp3.OkHttpClient) RetrofitManager.getInstance().callFactory()).dispatcher();
        await(() -> (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())
                && wire.runningCallsCount() == 0 && wire.queuedCallsCount() == 0);
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    /** Taps a picture and returns what XPopup's image viewer then shows enlarged. */
    public static android.graphics.drawable.Drawable enlarge(View picture) {
        picture.performClick();
        return awaitValue(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            android.widget.ImageView shown = d == null || !d.isShowing() ? null : first(d.getWindow().getDecorView(), android.widget.ImageView.class);
            return shown == null ? null : shown.getDrawable();
        });
    }

    /** A company-side call to the server (its console; no screen in the app does it): a JSON POST, the answer. */
    public static String company(String path, String json) throws IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(serve() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Waits for a toast of the text, shown plain or after one of the app's marks (✔, !, ✘). */
    public static void toast(String text) {
        try {
            await(() -> ShadowToast.showedToast(text) || ShadowToast.showedToast("✔ " + text)
                    || ShadowToast.showedToast("! " + text) || ShadowToast.showedToast("✘ " + text));
        } catch (AssertionError e) {
            throw new AssertionError("no toast " + text + ", last: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    /** Waits until the latest toast is exactly the text. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
