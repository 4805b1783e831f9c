/*
 * Connects UserFileWebActivity's web view, title text and back button to its layout, and undoes
 * that in unbind(). The web view and title are looked up as optional, so they are null when the
 * layout lacks them. The back button is required and only gets a click listener that calls
 * back_user(). unbind() may run once only; it nulls both fields and detaches the listener.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public final class UserFileWebActivity_ViewBinding implements Unbinder {
  private UserFileWebActivity target;

  private View backClickView;

  @UiThread
  public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
    this.target = target;

    View view;
    // findOptionalViewAsType returns null instead of throwing when the id is absent, so the
    // activity must handle a null wbPrivate or titlePrivate.
    target.wbPrivate = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_private, "field 'wbPrivate'", WebView.class);
    target.titlePrivate = Utils.findOptionalViewAsType(source, R.id.title_activity_mine_private, "field 'titlePrivate'", TextView.class);
    // The back button has no field; a missing id throws IllegalStateException, and the view is
    // kept only so unbind() can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back_user'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back_user();
      }
    });
  }

  @Override
  public void unbind() {
    UserFileWebActivity target = this.target;
    // A second unbind() fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbPrivate = null;
    target.titlePrivate = null;

    // Removing the listener drops the back button's reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
