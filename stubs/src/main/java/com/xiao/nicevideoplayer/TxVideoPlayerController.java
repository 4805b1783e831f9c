/*
 * Draws a cover, a title, a length and a text play button over the player. The button pauses a
 * playing player, restarts a paused one and otherwise starts it, so the player must be attached
 * first.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Stand-in for NiceVideoPlayer's TxVideoPlayerController (not served by any registry): the layer
 * over the player with the cover image, the title, the length and a play/pause button.
 */
public class TxVideoPlayerController extends FrameLayout {

    private final ImageView cover;
    private final TextView title;
    private final TextView length;
    private final TextView playButton;
    private NiceVideoPlayer player;

    public TxVideoPlayerController(Context context) {
        super(context);
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = label(context, Gravity.TOP | Gravity.START);
        length = label(context, Gravity.BOTTOM | Gravity.END);
        playButton = label(context, Gravity.CENTER);
        playButton.setText("播放");
        playButton.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.pause();
            } else if (player.isPaused()) {
                player.restart();
            } else {
                player.start();
            }
        });
    }

    private TextView label(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0x66000000);
        view.setPadding(16, 8, 16, 8);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setTitle(String title) {
        this.title.setText(title);
    }

    /** The length in milliseconds, shown as minutes:seconds. */
    public void setLenght(long millis) {
        // Hours are not split out: 3725000 ms gives 3725 s, shown as 62:05.
        long seconds = millis / 1000;
        length.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
    }

    public ImageView imageView() {
        return cover;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    void onPlayStateChanged(boolean playing) {
        playButton.setText(playing ? "暂停" : "播放");
    }
}
