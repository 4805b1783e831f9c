package com.lanrilia.hand_drawn_two.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small app helpers.
 */
public class MyUtils {

    /**
     * The installed version code of this app, 0 if the package cannot be read.
     */
    public static int getPackageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
