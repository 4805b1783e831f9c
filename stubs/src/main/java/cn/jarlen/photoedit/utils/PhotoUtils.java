package cn.jarlen.photoedit.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Stand-in for the photoedit library's PhotoUtils (not served by any registry): rotated and
 * mirrored copies of a bitmap.
 */
public class PhotoUtils {

    /** A copy turned clockwise by the given degrees. */
    public static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A copy scaled by (sx, sy): (-1, 1) mirrors left to right, (1, -1) upside down. */
    public static Bitmap reverseImage(Bitmap bitmap, int sx, int sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
