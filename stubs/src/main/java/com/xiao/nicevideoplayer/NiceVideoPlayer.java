/*
 * Holds only a URL and a playing or paused flag. start registers the player with the manager,
 * which releases any other current player, and each state change relabels the attached
 * controller's button.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

/**
 * Stand-in for NiceVideoPlayer's player view (not served by any registry; no decoding or
 * rendering): keeps the URL, the controller shown inside it and the play state, and registers
 * itself with NiceVideoPlayerManager while it plays.
 */
public class NiceVideoPlayer extends FrameLayout {

    public static final int TYPE_IJK = 111;

    private int playerType = TYPE_IJK;
    private String url;
    private TxVideoPlayerController controller;
    private boolean playing;
    private boolean paused;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        setState(true, false);
    }

    public void pause() {
        if (playing) {
            setState(false, true);
        }
    }

    public void restart() {
        if (paused) {
            setState(true, false);
        }
    }

    public void release() {
        setState(false, false);
        NiceVideoPlayerManager.instance().clear(this);
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPaused() {
        return paused;
    }

    private void setState(boolean playing, boolean paused) {
        this.playing = playing;
        this.paused = paused;
        if (controller != null) {
            controller.onPlayStateChanged(playing);
        }
    }
}
