// Stand-in for the runtime library's edit text wrapper: a layout hands its text changes to <eventName>_textchanged.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    public void bind(BA ba, String eventName) {
        super.bind(ba, eventName);
        if (ba.subExists(eventName + "_textchanged")) {
            view.addTextChangedListener(new TextWatcher() {
                private String old;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    old = s.toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    ba.raiseEvent(EditTextWrapper.this, eventName + "_textchanged", old, s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }
}
