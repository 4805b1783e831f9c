package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any registry): knows which player
 * is in window full screen so a back press can bring it back first.
 */
public class GSYVideoManager {

    private static StandardGSYVideoPlayer fullscreenPlayer;

    public static void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /** Leaves full screen if a player of this context is in it, and says whether it did. */
    public static boolean backFromWindowFull(Context context) {
        if (fullscreenPlayer == null || fullscreenPlayer.getContext() != context) {
            return false;
        }
        fullscreenPlayer.exitWindowFullscreen();
        return true;
    }
}
