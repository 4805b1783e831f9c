/*
 * Binds FileCardFragment's rvChapter to the rv_fragment_file view and fails if that view is
 * missing; unbind clears it.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class FileCardFragment_ViewBinding implements Unbinder {
  private FileCardFragment target;

  public FileCardFragment_ViewBinding(FileCardFragment target, View source) {
    this.target = target;

    target.rvChapter = Utils.findRequiredViewAsType(source, R.id.rv_fragment_file, "field 'rvChapter'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FileCardFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChapter = null;
  }
}
