/*
 * Loads one full-screen video ad for the given activity and shows it as soon as its video is
 * cached. Each cp call builds a new ad slot and request, and the loaded ad is parked in mAd
 * between the load and cache callbacks.
 */
package com.lanrilia.hand_drawn_two.utils;

import android.app.Activity;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.TTAdManagerHolder;

/**
 * Interstitial (插屏) ad through the CSJ ad SDK: a full-screen video ad shown once its video is
 * cached.
 */
public class Csj {

    private static final String TAG = "Csj";

    /**
     * Set on load and cleared after showing, so one load shows the ad at most once.
     */
    private TTFullScreenVideoAd mAd;

    public void cp(Activity activity) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConstant.APP_AD_ID)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failures are only logged; the caller is not told.
                Log.e(TAG, "ad load failed: " + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mAd = ad;
            }

            @Override
            public void onFullScreenVideoCached() {
                if (mAd != null) {
                    mAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
                    mAd = null;
                }
            }

            // Left empty; the ad is shown only from the no-argument cached callback.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }
}
