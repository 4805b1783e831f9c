package com.lanrilia.hand_drawn_two.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lanrilia.hand_drawn_two.global.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Compresses and saves the pictures picked for drawing, in the app's own "draw" folder.
 */
public class BitmapUtils {

    public static final String FILE_PATH = MyApplication.context.getExternalFilesDir("draw").getPath();

    /**
     * Lowers the JPEG quality in steps of 10 until the picture is at most 100 KB (or quality 10).
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        while (baos.size() / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
    }

    /**
     * Writes the bitmap as FILE_PATH/name.jpg and returns that file, or null on a write error.
     */
    public static File saveBitmap(Bitmap bitmap, String name) {
        File file = new File(FILE_PATH, name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
