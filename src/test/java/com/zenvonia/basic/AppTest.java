package com.zenvonia.basic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import unit.VentilationUnit;

/** Starts main as Android would, on a fresh process, and drives it as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ActivityController<main> controller;
    protected main activity;
    protected VentilationUnit unit;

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

    @After
    public void stopUnit() throws Exception {
        if (unit != null) {
            unit.close();
        }
    }

    /** Starts the unit stand-in as unit 1 (port 50001) with the key and CODE=value settings. */
    protected VentilationUnit unit(String key, String... settings) throws Exception {
        Map<String, String> state = new HashMap<>();
        for (String setting : settings) {
            state.put(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
        }
        unit = new VentilationUnit(50001, key, state);
        return unit;
    }

    protected void type(String id, String text) {
        ((EditText) view(id)).setText(text);
    }

    /** As a user would: the unit's addresses (this machine) and key set in the connection settings, then back. */
    protected void setUp(String key) {
        click("btn_ustawienia_polaczen");
        type("edittext_ip_lokalne", "127.0.0.1");
        type("edittext_ip_zdalne", "127.0.0.1");
        type("edittext_klucz", key);
        click("btn_ust_pol_powrot");
    }

    /** Starts main with the unit set up and connected, and opens the main screen. */
    protected void openMainScreen(String key) throws Exception {
        start();
        setUp(key);
        click("btn_ekr_start_pol_lokalne");
        waitFor("the greeting", () -> unit.received().contains(key + "SRS6969_"));
        click("btn_start");
    }

    /** Hands a message to main as if the unit had sent it. */
    protected void feed(String message) throws Exception {
        main._astreams_newdata(message.getBytes(StandardCharsets.US_ASCII));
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
    protected boolean shows(Bitmap bitmap, String asset) {
        try (InputStream in = activity.getAssets().open(asset)) {
            Bitmap expected = BitmapFactory.decodeStream(in);
            return bitmap != null && bitmap.getWidth() == expected.getWidth()
                    && bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)
                    == expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected boolean imageShows(String id, String asset) {
        return ((ImageView) view(id)).getDrawable() instanceof BitmapDrawable
                && shows(((BitmapDrawable) ((ImageView) view(id)).getDrawable()).getBitmap(), asset);
    }

    protected boolean backgroundShows(String id, String asset) {
        return view(id).getBackground() instanceof BitmapDrawable
                && shows(((BitmapDrawable) view(id).getBackground()).getBitmap(), asset);
    }
}
