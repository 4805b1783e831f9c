/*
 * Binds the rotate screen's back and save views to clickBack and clickSave with debounced click
 * listeners, and keeps both views so unbind() can clear them. The single-argument constructor
 * searches the activity's decor view, and unbind() throws if called a second time.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class PhotoRotateActivity_ViewBinding implements Unbinder {
  private PhotoRotateActivity target;

  private View finishView;

  private View saveView;

  public PhotoRotateActivity_ViewBinding(PhotoRotateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoRotateActivity_ViewBinding(final PhotoRotateActivity target, View source) {
    this.target = target;

    View view;
    // Both ids must be present in the searched view tree, or findRequiredView throws with the
    // method name in its message.
    view = Utils.findRequiredView(source, R.id.iv_activity_finish, "method 'clickBack'");
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_save, "method 'clickSave'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    finishView.setOnClickListener(null);
    finishView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
