/*
 * Stand-in for the CSJ (Pangle) ad SDK's TTAdManager (com.bytedance.sdk.openadsdk, not served by
 * any registry). It makes ad loaders that never fill: every load ends in its fail callback,
 * posted on the main looper as the real SDK answers on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;

public class TTAdManager {

    /** Error code the stand-in reports: no ad to fill. */
    private static final int NO_FILL = 20001;

    private final Handler mainHandler;

    public TTAdManager(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
                String msg = noFill(adSlot);
                mainHandler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_FILL, msg)));
            }

            @Override
            public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
                String msg = noFill(adSlot);
                mainHandler.post(() -> listener.onError(NO_FILL, msg));
            }
        };
    }

    private static String noFill(AdSlot adSlot) {
        return "no ad to fill for code id \"" + adSlot.getCodeId() + "\"";
    }
}
