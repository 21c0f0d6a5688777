// Stand-in for the runtime library's message box state: the dialog that Common.Msgbox showed last.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog current;

    public static void dismiss(boolean closing) {
        if (current != null) {
            isDismissing = true;
            current.dismiss();
            current = null;
        }
    }
}
