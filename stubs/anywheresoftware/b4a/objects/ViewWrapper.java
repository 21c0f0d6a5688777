// Stand-in for the runtime library's view wrapper, written from main.java and the designer scripts: the view's
// place in its BALayout, its visibility and background, and the click event that a layout hands to main's sub.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;

import java.util.function.Consumer;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;

    @SuppressWarnings("unchecked")
    public void setObject(View view) {
        this.view = (T) view;
    }

    /** Hands the view's events to the subs <eventName>_<event> that exist. */
    public void bind(BA ba, String eventName) {
        if (ba.subExists(eventName + "_click")) {
            view.setOnClickListener(v -> ba.raiseEvent(this, eventName + "_click"));
        }
    }

    private AbsoluteLayout.LayoutParams params() {
        return (AbsoluteLayout.LayoutParams) view.getLayoutParams();
    }

    private void place(Consumer<AbsoluteLayout.LayoutParams> change) {
        AbsoluteLayout.LayoutParams params = params();
        change.accept(params);
        view.setLayoutParams(params);
    }

    public int getLeft() {
        return params().x;
    }

    public void setLeft(int left) {
        place(params -> params.x = left);
    }

    public int getTop() {
        return params().y;
    }

    public void setTop(int top) {
        place(params -> params.y = top);
    }

    public int getWidth() {
        return params().width;
    }

    public void setWidth(int width) {
        place(params -> params.width = width);
    }

    public int getHeight() {
        return params().height;
    }

    public void setHeight(int height) {
        place(params -> params.height = height);
    }

    public boolean getVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over the given milliseconds. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        view.animate().cancel();
        if (visible && !getVisible()) {
            view.setAlpha(0);
            setVisible(true);
        }
        view.animate().alpha(visible ? 1 : 0).setDuration(duration).withEndAction(() -> setVisible(visible));
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
    }
}
