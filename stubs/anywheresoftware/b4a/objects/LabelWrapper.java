// Stand-in for the runtime library's label wrapper, written from main.java and the designer scripts.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
}
