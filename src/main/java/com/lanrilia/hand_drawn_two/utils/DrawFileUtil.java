package com.lanrilia.hand_drawn_two.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.lanrilia.hand_drawn_two.utils.share.Share2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shares or saves a drawing given by its URL. The picture is downloaded on a background thread;
 * the result is handled on the main thread. An empty fileName means a name made from the time.
 */
public class DrawFileUtil {

    /**
     * Downloads the picture into the app cache and opens the system share sheet for it.
     */
    public static void shareUrlToPic(Activity activity, String url, String fileName) {
        File file = new File(activity.getCacheDir(), name(fileName));
        download(activity, url, file, new Runnable() {
            @Override
            public void run() {
                Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
                new Share2.Builder(activity)
                        .setContentType("image/*")
                        .setShareFileUri(uri)
                        .build()
                        .shareBySystem();
            }
        });
    }

    /**
     * Downloads the picture into the public Pictures folder and tells the media scanner about it.
     */
    public static void saveImageToLocal(Activity activity, String url, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name(fileName));
        download(activity, url, file, new Runnable() {
            @Override
            public void run() {
                Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
                activity.sendBroadcast(scan);
                ToastUtils.showShort("已保存到相册");
            }
        });
    }

    private static String name(String fileName) {
        return TextUtils.isEmpty(fileName) ? "draw_" + System.currentTimeMillis() + ".png" : fileName;
    }

    private static void download(Activity activity, String url, File file, Runnable onDone) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    } finally {
                        conn.disconnect();
                    }
                    activity.runOnUiThread(onDone);
                } catch (IOException e) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShort("图片下载失败");
                        }
                    });
                }
            }
        }).start();
    }
}
