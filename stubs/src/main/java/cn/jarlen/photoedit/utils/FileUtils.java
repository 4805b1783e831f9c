package cn.jarlen.photoedit.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the photoedit library's FileUtils (not served by any registry): writes bitmaps to
 * files, PNG for a ".png" name and JPEG otherwise.
 */
public class FileUtils {

    public static void writeImage(Bitmap bitmap, String path, int quality) {
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, quality, out);
        } catch (IOException e) {
            Log.e("FileUtils", "cannot write " + path, e);
        }
    }

    /** Writes the bitmap as DCIM/Camera/name and asks the media scanner to add it to the gallery. */
    public static void saveBitmapToCamera(Context context, Bitmap bitmap, String name) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        writeImage(bitmap, file.getPath(), 100);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
