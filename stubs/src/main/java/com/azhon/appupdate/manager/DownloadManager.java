/*
 * Stand-in for AppUpdate's DownloadManager (com.azhon.appupdate, not served by any registry):
 * downloads the apk URL to downloadPath/apkName on a background thread. The app passes no
 * listener, so the outcome is only logged; it shows no notification (the small icon is kept for
 * one) and does not start the install.
 */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {

    private static final String TAG = "AppUpdate.DownloadManager";

    private static DownloadManager instance;

    private String apkName;
    private String apkUrl;
    private String downloadPath;
    private int smallIcon;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    /**
     * Starts the download; a missing URL or file name throws at once, as the caller expects.
     */
    public void download() {
        if (apkUrl == null || apkName == null) {
            throw new IllegalArgumentException("apkUrl and apkName must be set");
        }
        final String url = apkUrl;
        final File file = new File(downloadPath, apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    file.getParentFile().mkdirs();
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                        }
                        Log.i(TAG, "downloaded " + done + " bytes to " + file);
                    } finally {
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
            }
        }, "apk-download").start();
    }
}
