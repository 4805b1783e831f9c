/*
 * Connects SettingActivity's annotated view fields and its two click handlers to the views of its
 * layout, and undoes that in unbind(). The constructor finds the logout and delete rows, assigns
 * them to their fields and attaches listeners that call setLogout() and setDestory(). The switch,
 * personal row and version text are bound as fields only. unbind() may run once only; it nulls
 * every field and detaches both listeners.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View logoutClickView;

  private View destoryClickView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The logout row is found once, serves as both field and click target, and is kept so unbind()
    // can detach it. A missing id throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'setLogout'");
    target.logout = Utils.castView(view, R.id.logout, "field 'logout'", LinearLayout.class);
    logoutClickView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself on the main
    // thread, so a double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLogout();
      }
    });
    // The delete row gets the same treatment, with its own stored view for unbind().
    view = Utils.findRequiredView(source, R.id.user_destory, "field 'destory' and method 'setDestory'");
    target.destory = Utils.castView(view, R.id.user_destory, "field 'destory'", LinearLayout.class);
    destoryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setDestory();
      }
    });
    // These three views are required fields with no click handlers, so nothing is stored for them
    // beyond the field.
    target.personal_switch = Utils.findRequiredViewAsType(source, R.id.personal_switch, "field 'personal_switch'", SwitchCompat.class);
    target.personal = Utils.findRequiredViewAsType(source, R.id.personal, "field 'personal'", LinearLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind() fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logout = null;
    target.destory = null;
    target.personal_switch = null;
    target.personal = null;
    target.version = null;

    // Detaching both listeners drops the rows' references to the activity.
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
    destoryClickView.setOnClickListener(null);
    destoryClickView = null;
  }
}
