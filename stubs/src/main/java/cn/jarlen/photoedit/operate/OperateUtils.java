package cn.jarlen.photoedit.operate;

import android.app.Activity;
import android.text.TextUtils;

/**
 * Stand-in for the photoedit library's OperateUtils (not served by any registry): builds text
 * objects for an OperateView, sized to its picture.
 */
public class OperateUtils {

    private final Activity activity;

    public OperateUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * A text object at (x, y) pixels from the corner named by quadrant (1 top-left, 2 top-right,
     * 3 bottom-left, 4 bottom-right; any other value top-left), or null for empty text.
     */
    public TextObject getTextObject(String text, OperateView view, int quadrant, int x, int y) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int w = view.getWidth();
        int h = view.getHeight();
        // a twelfth of the picture's width, at least 20 dp
        float size = Math.max(w / 12f, 20 * activity.getResources().getDisplayMetrics().density);
        TextObject object = new TextObject(text, 0, 0, size);
        float px = quadrant == 2 || quadrant == 4 ? w - x - object.bounds.width() : x;
        float py = quadrant == 3 || quadrant == 4 ? h - y : y + size;
        object.moveBy(px, py);
        return object;
    }
}
