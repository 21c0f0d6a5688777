// Stand-in for the runtime library's common keywords, written from main.java, its only caller.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public class Common {
    public static float Density = 1;

    public static class LayoutValues {
        public float Scale;
    }

    public static class BitmapWrapper {
        private final Bitmap bitmap;

        BitmapWrapper(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }

    /**
     * Shows the dialog and returns at once, unlike the library's Msgbox, which waits until the
     * user closes it.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox.current = new AlertDialog.Builder(ba.currentActivity()).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show();
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        LayoutValues values = new LayoutValues();
        values.Scale = ba.context.getResources().getDisplayMetrics().density;
        return values;
    }

    /** Whether the text can be read as a number. */
    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset));
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        try (InputStream in = File.OpenInput(dir, fileName)) {
            return new BitmapWrapper(BitmapFactory.decodeStream(in));
        }
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.currentActivity().startActivity((Intent) intent);
    }
}
