package com.lanrilia.hand_drawn_two.global;

/**
 * App-wide constants. The two ad ids start empty; SplashActivity fills them from the pay-status
 * reply and MyApplication restores the last saved ones at start.
 */
public class AppConstant {

    /** Sent as "appCode" with every request, so the server knows which app is asking. */
    public static final String APP_CODE = "hand_drawn_two";

    public static String APP_AD_ID = "";

    public static String APP_AD_SPLASH_ID = "";
}
