/*
 * Connects the photo effect screen's views to its handler methods. The constructor looks up ten
 * views by id under the given root, which is the window's decor view by default, keeps each one,
 * and sets a debounced click listener that calls the matching method on the activity. unbind()
 * undoes this by dropping the activity reference and clearing every listener. It may run only once
 * for each binding, after the constructor has finished.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class PhotoEffectActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks; unbind() sets it to null, and that null is how a second
   * unbind() call is detected.
   */
  private PhotoEffectActivity target;

  /**
   * Each stored view is kept only so that unbind() can later remove the listener set on it.
   */
  private View finishView;

  private View saveView;

  private View effectOneView;

  private View effectTwoView;

  private View effectThreeView;

  private View effectFourView;

  private View effectFiveView;

  private View effectSixView;

  private View effectSevenView;

  private View effectEightView;

  /**
   * Binds against the activity's decor view, so the ids are searched across the whole window; the
   * window must already hold the content layout.
   */
  public PhotoEffectActivity_ViewBinding(PhotoEffectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoEffectActivity_ViewBinding(final PhotoEffectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with 'clickBack' in its message when the searched tree lacks this
    // id, so all ten ids must exist in the layout passed in.
    view = Utils.findRequiredView(source, R.id.iv_activity_finish, "method 'clickBack'");
    finishView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap does not call the handler twice.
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
    // The eight effect items follow the same pattern, and each one is tied to its own clickEffect
    // method on the activity.
    view = Utils.findRequiredView(source, R.id.rl_item_effect_one, "method 'clickEffectOne'");
    effectOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_two, "method 'clickEffectTwo'");
    effectTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_three, "method 'clickEffectThree'");
    effectThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_four, "method 'clickEffectFour'");
    effectFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_five, "method 'clickEffectFive'");
    effectFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_six, "method 'clickEffectSix'");
    effectSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectSix();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_seven, "method 'clickEffectSeven'");
    effectSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectSeven();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_eight, "method 'clickEffectEight'");
    effectEightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectEight();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps unbind() to a single call: after the first call, target and every stored view are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners means the views stop holding the anonymous listeners, which hold the
    // activity through the captured target parameter.
    finishView.setOnClickListener(null);
    finishView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    effectOneView.setOnClickListener(null);
    effectOneView = null;
    effectTwoView.setOnClickListener(null);
    effectTwoView = null;
    effectThreeView.setOnClickListener(null);
    effectThreeView = null;
    effectFourView.setOnClickListener(null);
    effectFourView = null;
    effectFiveView.setOnClickListener(null);
    effectFiveView = null;
    effectSixView.setOnClickListener(null);
    effectSixView = null;
    effectSevenView.setOnClickListener(null);
    effectSevenView = null;
    effectEightView.setOnClickListener(null);
    effectEightView = null;
  }
}
