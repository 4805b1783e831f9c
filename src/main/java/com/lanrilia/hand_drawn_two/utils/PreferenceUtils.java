/*
 * Keeps booleans and strings in one private preference file, looked up anew by getPreferences on
 * each call. Writes use apply, which changes the in-memory values at once and saves to disk later,
 * so a get right after a put already returns the new value.
 */
package com.lanrilia.hand_drawn_two.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's own preference file.
 */
public class PreferenceUtils {

    /**
     * Renaming this file makes every get return its default, as the old values stay in the old
     * file.
     */
    private static final String FILE_NAME = "hand_drawn_config";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }
}
