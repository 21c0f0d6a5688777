// Stand-in for the runtime library's layout loader, written from main.java and the designer scripts.
// A layout is res/layout/<name lower case>.xml; its designer script designerscripts.LS_<name lower case> places
// the views after scaleAll has scaled their designer sizes to the screen.
package anywheresoftware.b4a.keywords;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    /** The layouts are designed for a 320 x 480 dip screen. */
    private static final float DESIGN_WIDTH_PLUS_HEIGHT = 320 + 480;
    private static double scaleRate;
    private static float screenWidthPlusHeight = DESIGN_WIDTH_PLUS_HEIGHT;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public interface DesignerTextSizeMethod {
        void setTextSize(float size);

        float getTextSize();
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** Scales each view's place, size and text size by how much larger than the design the screen is, at the rate. */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        double factor = 1 + scaleRate * (screenWidthPlusHeight / DESIGN_WIDTH_PLUS_HEIGHT - 1);
        for (ViewWrapperAndAnchor view : views.values()) {
            ViewWrapper<?> vw = view.vw;
            vw.setLeft((int) (vw.getLeft() * factor));
            vw.setTop((int) (vw.getTop() * factor));
            vw.setWidth((int) (vw.getWidth() * factor));
            vw.setHeight((int) (vw.getHeight() * factor));
            if (vw instanceof DesignerTextSizeMethod) {
                DesignerTextSizeMethod text = (DesignerTextSizeMethod) vw;
                text.setTextSize((float) (text.getTextSize() * factor));
            }
        }
    }

    /**
     * Inflates the layout into ba's BALayout, sets ba's activity field _<id> to each view's wrapper, hands the
     * view's events to the subs <id>_<event> and runs the layout's designer script.
     */
    public static void loadLayout(String layoutName, BA ba) throws Exception {
        String name = layoutName.toLowerCase(BA.cul);
        BALayout parent = ba.vg;
        int first = parent.getChildCount();
        LayoutInflater.from(ba.context)
                .inflate(ba.context.getResources().getIdentifier(name, "layout", ba.packageName), parent, true);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            if (view.getId() == View.NO_ID) {
                continue;
            }
            String id = ba.context.getResources().getResourceEntryName(view.getId());
            ViewWrapper<?> wrapper = wrap(view);
            try {
                Field field = ba.activity.getClass().getField("_" + id);
                if (field.getType().isInstance(wrapper)) {
                    field.set(ba.activity, wrapper);
                }
            } catch (NoSuchFieldException e) {
                // A view that main does not keep: it is still placed and its events still reach main.
            }
            wrapper.bind(ba, id);
            views.put(id, new ViewWrapperAndAnchor(wrapper));
        }
        float density = ba.context.getResources().getDisplayMetrics().density;
        screenWidthPlusHeight = (parent.getWidth() + parent.getHeight()) / density;
        Class.forName(ba.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, parent.getWidth(), parent.getHeight(), density);
    }

    private static final Map<Class<? extends View>, Class<? extends ViewWrapper<?>>> KINDS = new LinkedHashMap<>();

    static {
        KINDS.put(CheckBox.class, CompoundButtonWrapper.CheckBoxWrapper.class);
        KINDS.put(Button.class, ButtonWrapper.class);
        KINDS.put(AutoCompleteTextView.class, AutoCompleteEditTextWrapper.class);
        KINDS.put(EditText.class, EditTextWrapper.class);
        KINDS.put(TextView.class, LabelWrapper.class);
        KINDS.put(ImageView.class, ImageViewWrapper.class);
    }

    /** The wrapper of the view's kind: the first entry of KINDS (most specific first) that the view is. */
    private static ViewWrapper<?> wrap(View view) throws ReflectiveOperationException {
        for (Map.Entry<Class<? extends View>, Class<? extends ViewWrapper<?>>> kind : KINDS.entrySet()) {
            if (kind.getKey().isInstance(view)) {
                ViewWrapper<?> wrapper = kind.getValue().getDeclaredConstructor().newInstance();
                wrapper.setObject(view);
                return wrapper;
            }
        }
        throw new IllegalArgumentException("No wrapper for " + view);
    }
}
