package cn.jarlen.photoedit.filters;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

import cn.jarlen.photoedit.enhance.PhotoEnhance;

/**
 * Stand-in for the photoedit library's effect filters (not served by any registry): eight effects,
 * each returning a new bitmap computed from the source pixels. The first five are colour matrices,
 * the last three look at neighbouring pixels.
 */
public class PhotoFilter {

    public static final int GREY = 1;
    public static final int OLD = 2;
    public static final int NEGATIVE = 3;
    public static final int WARM = 4;
    public static final int COOL = 5;
    public static final int SKETCH = 6;
    public static final int EMBOSS = 7;
    public static final int MOSAIC = 8;

    public static Bitmap filter(Bitmap src, int effect) {
        switch (effect) {
            case GREY:
                return matrix(src, new float[]{
                        0.299f, 0.587f, 0.114f, 0, 0,
                        0.299f, 0.587f, 0.114f, 0, 0,
                        0.299f, 0.587f, 0.114f, 0, 0,
                        0, 0, 0, 1, 0});
            case OLD:
                return matrix(src, new float[]{
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0});
            case NEGATIVE:
                return matrix(src, new float[]{
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0});
            case WARM:
                return matrix(src, new float[]{
                        1.2f, 0, 0, 0, 20,
                        0, 1.05f, 0, 0, 10,
                        0, 0, 0.8f, 0, 0,
                        0, 0, 0, 1, 0});
            case COOL:
                return matrix(src, new float[]{
                        0.8f, 0, 0, 0, 0,
                        0, 1.05f, 0, 0, 10,
                        0, 0, 1.2f, 0, 20,
                        0, 0, 0, 1, 0});
            default:
                return neighbours(src, effect);
        }
    }

    private static Bitmap matrix(Bitmap src, float[] values) {
        return PhotoEnhance.applyColorMatrix(src, new ColorMatrix(values));
    }

    /** Sketch (dark edges on white), emboss (grey relief) or mosaic (square blocks). */
    private static Bitmap neighbours(Bitmap src, int effect) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        int block = Math.max(2, Math.max(w, h) / 40);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = in[y * w + x];
                int v;
                if (effect == MOSAIC) {
                    // every pixel takes the colour of its block's top-left pixel
                    out[y * w + x] = in[(y - y % block) * w + (x - x % block)];
                    continue;
                }
                int next = in[Math.min(y + 1, h - 1) * w + Math.min(x + 1, w - 1)];
                int diff = grey(c) - grey(next);
                if (effect == EMBOSS) {
                    v = 128 + diff;
                } else {
                    v = 255 - Math.abs(diff) * 4;
                }
                v = v < 0 ? 0 : v > 255 ? 255 : v;
                out[y * w + x] = (c & 0xff000000) | (v << 16) | (v << 8) | v;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int grey(int c) {
        return (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
    }
}
