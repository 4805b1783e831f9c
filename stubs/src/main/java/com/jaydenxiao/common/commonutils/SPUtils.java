package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the jaydenxiao common library's SPUtils (not served by any registry): one preferences file. */
public class SPUtils {
    private static final String FILE_NAME = "config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** False when the key was never written. */
    public static boolean getSharedBooleanData(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** "" when the key was never written. */
    public static String getSharedStringData(Context context, String key) {
        return prefs(context).getString(key, "");
    }
}
