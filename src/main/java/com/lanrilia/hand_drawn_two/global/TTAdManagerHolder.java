package com.lanrilia.hand_drawn_two.global;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Keeps the one ad manager of the process. init may be called more than once; only the first call
 * creates the manager.
 */
public class TTAdManagerHolder {

    private static TTAdManager sManager;

    public static void init(Context context) {
        if (sManager == null) {
            sManager = new TTAdManager(context.getApplicationContext());
        }
    }

    /**
     * Screens that show ads without passing the splash first get a manager set up here.
     */
    public static TTAdManager get() {
        init(MyApplication.context);
        return sManager;
    }
}
