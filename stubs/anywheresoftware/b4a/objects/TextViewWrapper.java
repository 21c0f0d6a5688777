// Stand-in for the runtime library's text view wrapper, the base of the label, button and edit text wrappers.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> implements LayoutBuilder.DesignerTextSizeMethod {
    public String getText() {
        return view.getText().toString();
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    /** Text size in scaled pixels. */
    @Override
    public float getTextSize() {
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void setTextSize(float size) {
        view.setTextSize(size);
    }

    public void setTextColor(int color) {
        view.setTextColor(color);
    }
}
