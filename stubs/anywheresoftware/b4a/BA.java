// Stand-in for the runtime library's event hub, written from main.java and the designer scripts.
// An event X runs the module's public static sub _x (lower case) with the event's arguments.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static Context applicationContext;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final String packageName;
    public final SharedProcessBA sharedProcessBA;
    private final HashMap<String, Method> htSubs;

    public BA(Context context, BALayout vg, BA parent, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.packageName = packageName;
        this.sharedProcessBA = parent != null ? parent.sharedProcessBA : new SharedProcessBA();
        this.htSubs = parent != null ? parent.htSubs : new HashMap<>();
        applicationContext = context.getApplicationContext();
    }

    public void loadHtSubs(Class<?> module) {
        for (Method method : module.getMethods()) {
            if (method.getName().startsWith("_")) {
                htSubs.put(method.getName().substring(1).toLowerCase(cul), method);
            }
        }
    }

    /** The activity this module shows on: its own, or the current one of the process. */
    public Activity currentActivity() {
        return activity != null ? activity : sharedProcessBA.activityBA.get().activity;
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Unlike the library, which holds events back while the activity is paused unless
     * allowDuringPause is set, this stub ignores allowDuringPause and throwErrorIfMissing, and
     * setActivityPaused records nothing, so events still run while paused.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
                              Object... params) {
        Method sub = htSubs.get(event.toLowerCase(cul));
        if (sub == null) {
            return null;
        }
        try {
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            Log.e("B4A", "Error in sub " + sub.getName(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
                                              boolean throwErrorIfMissing, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    public boolean runHook(String hook, Object target, Object[] params) {
        return false;
    }

    public void setActivityPaused(boolean paused) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String NumberToString(long number) {
        return Long.toString(number);
    }

    public static String NumberToString(double number) {
        return number == Math.rint(number) && !Double.isInfinite(number) ? Long.toString((long) number)
                : Double.toString(number);
    }

    public static CharSequence ObjectToCharSequence(Object value) {
        return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
    }

    public static String ObjectToString(Object value) {
        return String.valueOf(value);
    }
}
