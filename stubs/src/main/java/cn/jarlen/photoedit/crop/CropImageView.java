package cn.jarlen.photoedit.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Stand-in for the photoedit library's CropImageView (not served by any registry): shows a bitmap
 * with a crop frame over it. Dragging a corner resizes the frame (keeping the aspect ratio when it
 * is fixed), dragging inside moves it; getCroppedImage() cuts the framed pixels out of the bitmap.
 */
public class CropImageView extends ImageView {

    private static final float MIN_SIZE = 20;

    private Bitmap bitmap;
    private Bitmap cornerBitmap;
    private int guidelines;
    private boolean fixedAspectRatio;
    private int aspectRatioX = 1;
    private int aspectRatioY = 1;
    /** The frame, in bitmap pixels. */
    private final RectF crop = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0..3 the corner being dragged (top-left, top-right, bottom-right, bottom-left), 4 moving, -1 none. */
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    public void setCropOverlayCornerBitmap(Bitmap cornerBitmap) {
        this.cornerBitmap = cornerBitmap;
        invalidate();
    }

    /** 0 draws no guidelines; any other value draws the rule-of-thirds lines inside the frame. */
    public void setGuidelines(int guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
        resetFrame();
    }

    public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        resetFrame();
    }

    public Bitmap getCroppedImage() {
        int x = (int) crop.left;
        int y = (int) crop.top;
        int w = Math.max(1, Math.min(Math.round(crop.width()), bitmap.getWidth() - x));
        int h = Math.max(1, Math.min(Math.round(crop.height()), bitmap.getHeight() - y));
        return Bitmap.createBitmap(bitmap, x, y, w, h);
    }

    /** The whole picture when free, else the largest centred frame of the ratio. */
    private void resetFrame() {
        if (bitmap == null) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        float w = bw;
        float h = bh;
        if (fixedAspectRatio) {
            float ratio = (float) aspectRatioX / aspectRatioY;
            if (bw / bh > ratio) {
                w = bh * ratio;
            } else {
                h = bw / ratio;
            }
        }
        crop.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
        invalidate();
    }

    /** Bitmap pixels to view coordinates. */
    private Matrix toView() {
        Matrix m = new Matrix(getImageMatrix());
        m.postTranslate(getPaddingLeft(), getPaddingTop());
        return m;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        RectF r = new RectF();
        toView().mapRect(r, crop);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, getWidth(), r.top, paint);
        canvas.drawRect(0, r.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, r.top, r.left, r.bottom, paint);
        canvas.drawRect(r.right, r.top, getWidth(), r.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        canvas.drawRect(r, paint);
        if (guidelines != 0) {
            paint.setStrokeWidth(1);
            for (int i = 1; i < 3; i++) {
                float x = r.left + r.width() * i / 3;
                float y = r.top + r.height() * i / 3;
                canvas.drawLine(x, r.top, x, r.bottom, paint);
                canvas.drawLine(r.left, y, r.right, y, paint);
            }
        }
        if (cornerBitmap != null) {
            float cw = cornerBitmap.getWidth() / 2f;
            float ch = cornerBitmap.getHeight() / 2f;
            canvas.drawBitmap(cornerBitmap, r.left - cw, r.top - ch, null);
            canvas.drawBitmap(cornerBitmap, r.right - cw, r.top - ch, null);
            canvas.drawBitmap(cornerBitmap, r.right - cw, r.bottom - ch, null);
            canvas.drawBitmap(cornerBitmap, r.left - cw, r.bottom - ch, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        Matrix toBitmap = new Matrix();
        toView().invert(toBitmap);
        float[] p = {event.getX(), event.getY()};
        toBitmap.mapPoints(p);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // a corner counts as hit within 24 dp of the touch
                float slop = toBitmap.mapRadius(24 * getResources().getDisplayMetrics().density);
                float[] cx = {crop.left, crop.right, crop.right, crop.left};
                float[] cy = {crop.top, crop.top, crop.bottom, crop.bottom};
                dragging = crop.contains(p[0], p[1]) ? 4 : -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(p[0] - cx[i]) < slop && Math.abs(p[1] - cy[i]) < slop) {
                        dragging = i;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) {
                    float dx = Math.max(-crop.left, Math.min(p[0] - lastX, bitmap.getWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(p[1] - lastY, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                } else if (dragging >= 0) {
                    dragCorner(dragging, p[0], p[1]);
                }
                invalidate();
                break;
            default:
                dragging = -1;
                break;
        }
        lastX = p[0];
        lastY = p[1];
        return true;
    }

    /** Moves one corner to (x, y) while the opposite corner stays where it is. */
    private void dragCorner(int corner, float x, float y) {
        boolean left = corner == 0 || corner == 3;
        boolean top = corner < 2;
        float ax = left ? crop.right : crop.left;
        float ay = top ? crop.bottom : crop.top;
        float maxW = left ? ax : bitmap.getWidth() - ax;
        float maxH = top ? ay : bitmap.getHeight() - ay;
        float w = Math.min(Math.max(left ? ax - x : x - ax, MIN_SIZE), maxW);
        float h = Math.min(Math.max(top ? ay - y : y - ay, MIN_SIZE), maxH);
        if (fixedAspectRatio) {
            h = w * aspectRatioY / aspectRatioX;
            if (h > maxH) {
                h = maxH;
                w = h * aspectRatioX / aspectRatioY;
            }
        }
        float l = left ? ax - w : ax;
        float t = top ? ay - h : ay;
        crop.set(l, t, l + w, t + h);
    }
}
