/*
 * Looks up VideoActivity's five views by id and stores them in its package-visible fields, then
 * clears those fields on unbind. The one-argument constructor searches from the activity window's
 * decor view. findRequiredViewAsType throws when an id is missing or the view has another type.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoActivity_ViewBinding implements Unbinder {
  private VideoActivity target;

  public VideoActivity_ViewBinding(VideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoActivity_ViewBinding(VideoActivity target, View source) {
    this.target = target;

    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detial_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    target.video_diversity = Utils.findRequiredViewAsType(source, R.id.rv_video_diversity, "field 'video_diversity'", RecyclerView.class);
    target.video_title = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'video_title'", TextView.class);
    target.video_playcount = Utils.findRequiredViewAsType(source, R.id.video_playcount, "field 'video_playcount'", TextView.class);
    target.tv_video_diversity = Utils.findRequiredViewAsType(source, R.id.tv_video_diversity, "field 'tv_video_diversity'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoActivity target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.detailPlayer = null;
    target.video_diversity = null;
    target.video_title = null;
    target.video_playcount = null;
    target.tv_video_diversity = null;
  }
}
