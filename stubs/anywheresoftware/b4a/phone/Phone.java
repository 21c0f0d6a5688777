// Stand-in for the runtime library's phone object, written from main.java, its only caller.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class Phone {
    public static void SetScreenOrientation(BA ba, int orientation) {
        ba.currentActivity().setRequestedOrientation(orientation);
    }

    public static class PhoneIntents {
        public Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
