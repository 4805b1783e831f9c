/*
 * Stand-in for the CSJ (Pangle) ad SDK's TTAdConstant (com.bytedance.sdk.openadsdk, not served by
 * any registry): the constants the app passes to ad requests.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    /** Expected video orientation: portrait. */
    public static final int VERTICAL = 1;

    /** Scene in which a full-screen video ad is shown. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
