/*
 * Connects PhotoCutActivity's annotated fields and click methods to its layout, and disconnects
 * them again. The constructor looks up the fourteen label and icon views and the nine clickable
 * views in the given root. It stores the clickable views so that unbind can detach their listeners
 * later. Each listener is a DebouncingOnClickListener that forwards to one target method. unbind
 * clears the target's fields and the listeners, and it can succeed only once.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class PhotoCutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * released.
   */
  private PhotoCutActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View finishView;

  private View saveView;

  private View cutOneView;

  private View cutTwoView;

  private View cutThreeView;

  private View cutFourView;

  private View cutFiveView;

  private View cutSixView;

  private View cutSevenView;

  public PhotoCutActivity_ViewBinding(PhotoCutActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCutActivity_ViewBinding(final PhotoCutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field in that error.
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_activity_cut_one, "field 'tvOne'", TextView.class);
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_activity_cut_one, "field 'ivOne'", ImageView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_activity_cut_two, "field 'tvTwo'", TextView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_activity_cut_two, "field 'ivTwo'", ImageView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_activity_cut_three, "field 'tvThree'", TextView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_activity_cut_three, "field 'ivThree'", ImageView.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_activity_cut_four, "field 'tvFour'", TextView.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_activity_cut_four, "field 'ivFour'", ImageView.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_activity_cut_five, "field 'tvFive'", TextView.class);
    target.ivFive = Utils.findRequiredViewAsType(source, R.id.iv_activity_cut_five, "field 'ivFive'", ImageView.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_activity_cut_six, "field 'tvSix'", TextView.class);
    target.ivSix = Utils.findRequiredViewAsType(source, R.id.iv_activity_cut_six, "field 'ivSix'", ImageView.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_activity_cut_seven, "field 'tvSeven'", TextView.class);
    target.ivSeven = Utils.findRequiredViewAsType(source, R.id.iv_activity_cut_seven, "field 'ivSeven'", ImageView.class);
    // Click targets are found without a type check because only setOnClickListener is needed. The
    // quoted text names the bound method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_activity_finish, "method 'clickBack'");
    finishView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the one
    // just accepted, then calls doClick, which forwards to the activity.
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
    view = Utils.findRequiredView(source, R.id.ll_activity_cut_one, "method 'clickCutFree'");
    cutOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCutFree();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_cut_two, "method 'clickCutRe'");
    cutTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCutRe();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_cut_three, "method 'clickCut1_1'");
    cutThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCut1_1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_cut_four, "method 'clickCut4_3'");
    cutFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCut4_3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_cut_five, "method 'clickCut3_4'");
    cutFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCut3_4();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_cut_six, "method 'clickCut16_9'");
    cutSixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCut16_9();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_cut_seven, "method 'clickCut9_16'");
    cutSevenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCut9_16();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCutActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields drops the activity's references to its views. Any later use of
    // them in PhotoCutActivity would throw.
    target.tvOne = null;
    target.ivOne = null;
    target.tvTwo = null;
    target.ivTwo = null;
    target.tvThree = null;
    target.ivThree = null;
    target.tvFour = null;
    target.ivFour = null;
    target.tvFive = null;
    target.ivFive = null;
    target.tvSix = null;
    target.ivSix = null;
    target.tvSeven = null;
    target.ivSeven = null;

    // Each listener is removed before its stored view is dropped, so a view that outlives the
    // binding no longer calls into the activity.
    finishView.setOnClickListener(null);
    finishView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    cutOneView.setOnClickListener(null);
    cutOneView = null;
    cutTwoView.setOnClickListener(null);
    cutTwoView = null;
    cutThreeView.setOnClickListener(null);
    cutThreeView = null;
    cutFourView.setOnClickListener(null);
    cutFourView = null;
    cutFiveView.setOnClickListener(null);
    cutFiveView = null;
    cutSixView.setOnClickListener(null);
    cutSixView = null;
    cutSevenView.setOnClickListener(null);
    cutSevenView = null;
  }
}
