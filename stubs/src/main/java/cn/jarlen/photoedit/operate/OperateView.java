package cn.jarlen.photoedit.operate;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the photoedit library's OperateView (not served by any registry): draws a picture
 * stretched over the view with text objects on top. A text object is dragged with a finger and a
 * tap on it reaches the listener; save() draws the texts into the picture for good.
 */
public class OperateView extends View {

    public interface MyListener {
        void onClick(TextObject tObject);
    }

    private Bitmap bitmap;
    private final List<TextObject> items = new ArrayList<>();
    private boolean multiAdd;
    private MyListener listener;
    private TextObject selected;
    private final Paint framePaint = new Paint();
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;

    public OperateView(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2);
    }

    /** With multi-add off, a new item replaces the ones already placed. */
    public void setMultiAdd(boolean multiAdd) {
        this.multiAdd = multiAdd;
    }

    public void setOnListener(MyListener listener) {
        this.listener = listener;
    }

    public void addItem(TextObject item) {
        if (!multiAdd) {
            items.clear();
        }
        items.add(item);
        selected = item;
        invalidate();
    }

    /** Draws every text object into (a mutable copy of) the picture and drops the objects. */
    public void save() {
        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) bitmap.getWidth() / getWidth(), (float) bitmap.getHeight() / getHeight());
        for (TextObject item : items) {
            item.draw(canvas);
        }
        items.clear();
        selected = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        for (TextObject item : items) {
            item.draw(canvas);
        }
        if (selected != null) {
            canvas.drawRect(selected.bounds, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected = null;
                // the last added object lies on top
                for (int i = items.size() - 1; i >= 0; i--) {
                    if (items.get(i).bounds.contains(x, y)) {
                        selected = items.get(i);
                        break;
                    }
                }
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (selected != null) {
                    selected.moveBy(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                float slop = 10 * getResources().getDisplayMetrics().density;
                if (selected != null && listener != null
                        && Math.abs(x - downX) < slop && Math.abs(y - downY) < slop) {
                    listener.onClick(selected);
                }
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
