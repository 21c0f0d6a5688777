// Stand-in for the runtime library's image view wrapper, written from main.java and the designer scripts.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void setBitmap(Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }
}
