/*
 * Binds PlayListActivity's list, title, video player and subject-file views to its fields, and
 * routes clicks on the chapter-one text to clickOne and on the back icon to back. The one-argument
 * constructor searches the window's decor view, so the layout must already be set. The back icon
 * gets no field; its view is kept only so unbind can remove its listener. Unbind clears fields and
 * listeners and throws if called again.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class PlayListActivity_ViewBinding implements Unbinder {
  private PlayListActivity target;

  /**
   * Kept here because unbind removes listeners after the activity's fields are nulled, and the
   * back icon has no field at all.
   */
  private View chapterOneClickView;
  private View backClickView;

  public PlayListActivity_ViewBinding(PlayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayListActivity_ViewBinding(final PlayListActivity target, View source) {
    this.target = target;

    View view;
    target.rvRectangle = Utils.findRequiredViewAsType(source, R.id.rv_activity_player_rectangle, "field 'rvRectangle'", RecyclerView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_activity_player, "field 'rvList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_play_title, "field 'tvTitle'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_play_list_total_collect, "field 'tvCollect'", TextView.class);
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.nice_video_player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
    // The chapter-one text is both a field and a click target; a missing id fails with a message
    // naming field and method.
    view = Utils.findRequiredView(source, R.id.tv_activity_play_list_chapter_one, "field 'tvChapterOne' and method 'clickOne'");
    target.tvChapterOne = Utils.castView(view, R.id.tv_activity_play_list_chapter_one, "field 'tvChapterOne'", TextView.class);
    chapterOneClickView = view;
    // Debounced, so repeated quick taps call clickOne once until the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne();
      }
    });
    // These three subject-file views are bound without click listeners.
    target.rlFile = Utils.findRequiredViewAsType(source, R.id.rl_activity_play_subject_file, "field 'rlFile'", RelativeLayout.class);
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.iv_activity_play_subject_file, "field 'ivFile'", ImageView.class);
    target.btnFile = Utils.findRequiredViewAsType(source, R.id.btn_activity_play_subject_file, "field 'btnFile'", Button.class);
    // Only a listener is attached here; the description names just the method because no activity
    // field receives this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    PlayListActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRectangle = null;
    target.rvList = null;
    target.tvTitle = null;
    target.tvCollect = null;
    target.mNiceVideoPlayer = null;
    target.tvChapterOne = null;
    target.rlFile = null;
    target.ivFile = null;
    target.btnFile = null;

    // Listeners are removed last, using the saved views rather than the already-nulled fields.
    chapterOneClickView.setOnClickListener(null);
    chapterOneClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
