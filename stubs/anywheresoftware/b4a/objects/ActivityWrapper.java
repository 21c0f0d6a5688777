// Stand-in for the runtime library's activity wrapper, written from main.java: loads layouts into the activity's
// BALayout and acts on the real activity.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    public void LoadLayout(String layoutName, BA ba) throws Exception {
        LayoutBuilder.loadLayout(layoutName, ba);
    }

    public void RemoveAllViews() {
        ba.vg.removeAllViews();
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        ba.vg.setBackground(new BitmapDrawable(ba.vg.getResources(), bitmap));
    }

    public void Finish() {
        ba.activity.finish();
    }
}
