// Stand-in for the runtime library's web view wrapper: main.java only creates it.
package anywheresoftware.b4a.objects;

import android.webkit.WebView;

public class WebViewWrapper extends ViewWrapper<WebView> {
}
