package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

/**
 * Wires the back, save and eight effect item views of PhotoEffectActivity to its click methods,
 * and removes that wiring in unbind().
 */
public class PhotoEffectActivity_ViewBinding implements Unbinder {
  private PhotoEffectActivity target;

  private View view7f080067;

  private View view7f080075;

  private View view7f0800df;

  private View view7f0800e1;

  private View view7f0800e4;

  private View view7f0800e6;

  private View view7f0800e8;

  private View view7f0800ea;

  private View view7f0800ec;

  private View view7f0800ee;

  /**
   * Searches the whole window's decor view, so the ids may sit anywhere in the activity's layout.
   */
  public PhotoEffectActivity_ViewBinding(PhotoEffectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoEffectActivity_ViewBinding(final PhotoEffectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted method name is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_activity_finish, "method 'clickBack'");
    view7f080067 = view;
    // The debouncing listener turns a fast double tap into one clickBack call; the same holds for
    // every item below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_save, "method 'clickSave'");
    view7f080075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSave();
      }
    });
    // Each effect item id maps to its own method, one to eight; renaming a method needs the same
    // change in the activity.
    view = Utils.findRequiredView(source, R.id.rl_item_effect_one, "method 'clickEffectOne'");
    view7f0800df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_two, "method 'clickEffectTwo'");
    view7f0800e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_three, "method 'clickEffectThree'");
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_four, "method 'clickEffectFour'");
    view7f0800e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_five, "method 'clickEffectFive'");
    view7f0800e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_six, "method 'clickEffectSix'");
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectSix();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_seven, "method 'clickEffectSeven'");
    view7f0800ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectSeven();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_item_effect_eight, "method 'clickEffectEight'");
    view7f0800ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEffectEight();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from calling into a finished activity, and nulling
    // the fields lets the views be freed.
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
    view7f080075.setOnClickListener(null);
    view7f080075 = null;
    view7f0800df.setOnClickListener(null);
    view7f0800df = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800e6.setOnClickListener(null);
    view7f0800e6 = null;
    view7f0800e8.setOnClickListener(null);
    view7f0800e8 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
    view7f0800ec.setOnClickListener(null);
    view7f0800ec = null;
    view7f0800ee.setOnClickListener(null);
    view7f0800ee = null;
  }
}
