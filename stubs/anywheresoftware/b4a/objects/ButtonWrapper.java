// Stand-in for the runtime library's button wrapper, written from main.java and the designer scripts.
package anywheresoftware.b4a.objects;

import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
}
