package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any registry; no decoding or
 * rendering): a top bar with the back button and title, a full screen button, the URL and the play
 * state. A tap on it starts playback, as the real player's start control does. Window full screen
 * moves the view over the activity's content until it is left again.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final ImageView backButton;
    private final TextView titleView;
    private final ImageView fullscreenButton;
    private String url;
    private boolean playing;
    private boolean autoFullWithSize;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        topBar.addView(backButton, new LinearLayout.LayoutParams(96, 96));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        topBar.addView(titleView);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(fullscreenButton, new LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
        setOnClickListener(v -> startPlayLogic());
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        titleView.setText(title);
        return true;
    }

    public void startPlayLogic() {
        playing = true;
    }

    public void release() {
        playing = false;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Moves this view over the whole content of the activity. */
    public void startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (normalParent != null) {
            return;
        }
        normalParent = (ViewGroup) getParent();
        normalIndex = normalParent.indexOfChild(this);
        normalParams = getLayoutParams();
        normalParent.removeView(this);
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        GSYVideoManager.setFullscreenPlayer(this);
    }

    /** Puts the view back where it was before full screen. */
    public void exitWindowFullscreen() {
        ((ViewGroup) getParent()).removeView(this);
        normalParent.addView(this, normalIndex, normalParams);
        normalParent = null;
        GSYVideoManager.setFullscreenPlayer(null);
    }
}
