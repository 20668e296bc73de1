/*
 * Checks that the app starts from its launcher into the main screen: the first-open flag is set,
 * the start screen is followed to MainActivity, the server key and loaded menus are checked, the
 * four tabs are counted, and the screen is drawn to a PNG. The screenshot helper is static and
 * package-visible, so other tests in this package can reuse it.
 */
package com.calderio.qjcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calderio.qjcode.config.GlobalConfig;
import com.calderio.qjcode.ui.main.MainActivity;
import com.calderio.qjcode.ui.main.StartAppActivity;
import com.calderio.qjcode.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Job 1 and the README's start command: the launcher from the manifest, the key exchange with the
 * server replacement, and the main screen with its four tabs. Saves target/screenshots/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {
    @Test
    public void startsIntoMainWithFourTabs() throws Exception {
        PreferencesUtil.putBoolean("first_open", true);
        Activity start = AppRun.launch();
        assertTrue(start instanceof StartAppActivity);
        Activity main = AppRun.follow(start);
        assertFalse(GlobalConfig.SERVER_PUBLIC_KEY.isEmpty());
        assertTrue(main instanceof MainActivity);
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());
        // The menus arrive asynchronously, so this turns the main looper until the list is
        // non-empty, failing after 15 seconds.
        AppRun.await(() -> GlobalConfig.resourceModels != null && !GlobalConfig.resourceModels.isEmpty());
        System.out.println("Screen reached: " + main.getClass().getName());
        System.out.println("It shows: " + AppRun.texts(main.getWindow().getDecorView()));
        screenshot(main, new File("target/screenshots/main.png"));
    }

    /** Saves the screen after a second of frames, as a device draws them: Glide sizes and loads the icons, then fades them in. */
    static void screenshot(Activity a, File out) throws Exception {
        View root = a.getWindow().getDecorView();
        // 720×1280 px matches the w360dp-h640dp qualifier at xhdpi, which is 2 px per dp: 360×2 =
        // 720 and 640×2 = 1280.
        int w = 720, h = 1280;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Eleven passes: frame 0 draws at once, then frames 1 to 10 each advance the app clock 100
        // ms and sleep 100 ms. That is about one second in total, letting background image loads
        // land between draws.
        for (int frame = 0; frame <= 10; frame++) {
            if (frame > 0) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
            // Exact measure specs make the root fill the bitmap whatever size its window had.
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
            // Cleared to transparent on every pass so the final frame carries nothing from earlier
            // draws; only that last frame is saved.
            bmp.eraseColor(0);
            root.draw(new Canvas(bmp));
        }
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when encoding fails, and the assertion turns that into a test
            // failure.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }
}
