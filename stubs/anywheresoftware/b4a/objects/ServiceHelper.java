// Stand-in for the runtime library's service helper, written from main.java, its only caller.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** The app has no starter service, so the activity goes on at once: true tells it to run its own start. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable start, boolean firstTime) {
            return true;
        }
    }
}
