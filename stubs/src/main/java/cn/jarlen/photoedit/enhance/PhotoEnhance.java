package cn.jarlen.photoedit.enhance;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Stand-in for the photoedit library's PhotoEnhance (not served by any registry): saturation,
 * brightness and contrast of a bitmap through a ColorMatrix. Each setting takes a bar value where
 * 100 leaves the picture as it is. handleImage(type) rebuilds the matrix of the given setting
 * (0 saturation, 1 brightness, 2 contrast) and returns a new bitmap with all three applied.
 */
public class PhotoEnhance {

    private final Bitmap bitmap;
    private int saturation = 100;
    private int brightness = 100;
    private int contrast = 100;
    private final ColorMatrix saturationMatrix = new ColorMatrix();
    private final ColorMatrix brightnessMatrix = new ColorMatrix();
    private final ColorMatrix contrastMatrix = new ColorMatrix();

    public PhotoEnhance(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public void setContrast(int contrast) {
        this.contrast = contrast;
    }

    public Bitmap handleImage(int type) {
        switch (type) {
            case 0:
                // 100 keeps the colours, 0 is grey, 255 is 2.55 times as vivid
                saturationMatrix.setSaturation(saturation / 100f);
                break;
            case 1:
                // the value minus 100 is added to each colour channel
                float offset = brightness - 100;
                brightnessMatrix.set(new float[]{
                        1, 0, 0, 0, offset,
                        0, 1, 0, 0, offset,
                        0, 0, 1, 0, offset,
                        0, 0, 0, 1, 0});
                break;
            case 2:
                // channels are stretched around mid grey by value / 100
                float scale = contrast / 100f;
                float shift = 128 * (1 - scale);
                contrastMatrix.set(new float[]{
                        scale, 0, 0, 0, shift,
                        0, scale, 0, 0, shift,
                        0, 0, scale, 0, shift,
                        0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        ColorMatrix all = new ColorMatrix(saturationMatrix);
        all.postConcat(brightnessMatrix);
        all.postConcat(contrastMatrix);
        return applyColorMatrix(bitmap, all);
    }

    /** A new bitmap whose every pixel is src's pixel passed through the 4x5 colour matrix. */
    public static Bitmap applyColorMatrix(Bitmap src, ColorMatrix matrix) {
        float[] m = matrix.getArray();
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24;
            int r = (c >> 16) & 0xff;
            int g = (c >> 8) & 0xff;
            int b = c & 0xff;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
