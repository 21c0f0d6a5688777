// Stand-in for the runtime library's horizontal scroll view wrapper: main.java only creates it.
package anywheresoftware.b4a.objects;

import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
}
