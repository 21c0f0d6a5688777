package com.zenvonia.basic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts main as Android would, on a fresh process, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<main> controller;
    protected main activity;

    @Before
    public void newProcess() throws Exception {
        ShadowLog.stream = System.out;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        main.processBA = null;
        main.mostCurrent = null;
        main.previousOne = null;
        main.isFirst = true;
        main.afterFirstLayout = false;
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
    }

    /** Starts main and lets it show its intro screen, then, 2 s later, the start screen. */
    protected main start() {
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        idle(2100);
        return activity;
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the app's clock and lets real time pass until the condition holds, for 20 s at the most. */
    protected void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            idle(50);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(String id) {
        return (T) activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    protected String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Clicks the view and lets the screen lay itself out again. */
    protected void click(String id) {
        assertTrue(id + " is not shown", view(id) != null && view(id).performClick());
        idle(20);
    }

    /** Whether the bitmap is the given asset, told apart by its size and its colour at the centre. */
    protected boolean shows(Bitmap bitmap, String asset) throws Exception {
        try (InputStream in = activity.getAssets().open(asset)) {
            Bitmap expected = BitmapFactory.decodeStream(in);
            return bitmap != null && bitmap.getWidth() == expected.getWidth()
                    && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)
                    == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        }
    }

    protected boolean backgroundShows(String id, String asset) throws Exception {
        return view(id).getBackground() instanceof BitmapDrawable
                && shows(((BitmapDrawable) view(id).getBackground()).getBitmap(), asset);
    }
}
