/*
 * Stand-in for the CSJ (Pangle) ad SDK's CSJSplashAd (com.bytedance.sdk.openadsdk, not served by
 * any registry): a loaded splash ad. The stand-in never fills, so no instance is ever made.
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {

    void showSplashView(ViewGroup container);
}
