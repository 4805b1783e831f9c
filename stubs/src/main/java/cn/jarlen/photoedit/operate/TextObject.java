package cn.jarlen.photoedit.operate;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * Stand-in for the photoedit library's TextObject (not served by any registry): one line of text
 * at a point of an OperateView. Colour, typeface and text take effect on commit(), which measures
 * the text again.
 */
public class TextObject {

    private String text;
    private int color = Color.BLACK;
    private String typeface;
    /** Left edge and baseline, in view pixels. */
    float x;
    float y;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF bounds = new RectF();

    TextObject(String text, float x, float y, float textSize) {
        this.text = text;
        this.x = x;
        this.y = y;
        paint.setTextSize(textSize);
        commit();
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** A font family name such as "serif"; null keeps the default font. */
    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public void commit() {
        paint.setColor(color);
        paint.setTypeface(typeface == null ? Typeface.DEFAULT : Typeface.create(typeface, Typeface.NORMAL));
        Paint.FontMetrics fm = paint.getFontMetrics();
        bounds.set(x, y + fm.ascent, x + paint.measureText(text), y + fm.descent);
    }

    void moveBy(float dx, float dy) {
        x += dx;
        y += dy;
        bounds.offset(dx, dy);
    }

    void draw(Canvas canvas) {
        canvas.drawText(text, x, y, paint);
    }
}
