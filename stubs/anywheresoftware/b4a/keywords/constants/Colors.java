// Stand-in for the runtime library's colour constants, written from main.java, its only caller.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static int RGB(int red, int green, int blue) {
        return Color.rgb(red, green, blue);
    }
}
