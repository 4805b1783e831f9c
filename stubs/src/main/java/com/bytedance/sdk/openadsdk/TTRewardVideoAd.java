/*
 * Stand-in for the CSJ (Pangle) ad SDK's TTRewardVideoAd (com.bytedance.sdk.openadsdk, not served
 * by any registry): a loaded reward video ad. The app only declares fields of this type.
 */
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
