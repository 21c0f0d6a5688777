// Stand-in for the runtime library's compound button wrappers: a layout hands a check box's changes to
// <eventName>_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.widget.CheckBox;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {
    public static class CheckBoxWrapper extends ViewWrapper<CheckBox> {
        @Override
        public void bind(BA ba, String eventName) {
            super.bind(ba, eventName);
            if (ba.subExists(eventName + "_checkedchange")) {
                view.setOnCheckedChangeListener((button, checked) ->
                        ba.raiseEvent(this, eventName + "_checkedchange", checked));
            }
        }

        public boolean getChecked() {
            return view.isChecked();
        }

        public void setChecked(boolean checked) {
            view.setChecked(checked);
        }
    }
}
