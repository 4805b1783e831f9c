/*
 * Connects RegisterActivity's annotated view fields and its confirm click handler to the views of
 * its layout, and undoes that in unbind(). The constructor looks up each id under the given root
 * view, casts the view to the field's type and writes it into the activity's package-visible
 * fields. It then puts a click listener on the confirm button that calls confirm(). unbind() may
 * run once only; it nulls the fields and removes the listener.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View confirmClickView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the layout;
    // the quoted description names the field in that message.
    target.agree = Utils.findRequiredViewAsType(source, R.id.login_agree, "field 'agree'", CheckBox.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    // The confirm view is found once, used for both the field and the click handler, and kept in
    // confirmClickView so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.login_confirm, "field 'confirm' and method 'confirm'");
    target.confirm = Utils.castView(view, R.id.login_confirm, "field 'confirm'", TextView.class);
    confirmClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls confirm() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'title'", TextView.class);
    target.repassword = Utils.findRequiredViewAsType(source, R.id.repassword, "field 'repassword'", EditText.class);
    target.repassword_view = Utils.findRequiredView(source, R.id.repassword_view, "field 'repassword_view'");
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind() fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agree = null;
    target.phone = null;
    target.password = null;
    target.confirm = null;
    target.title = null;
    target.repassword = null;
    target.repassword_view = null;

    // Removing the listener drops the button's reference to the activity through the anonymous
    // listener.
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
