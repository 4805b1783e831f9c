/*
 * Binds WorkDetailActivity's @BindView fields to views in its layout and routes clicks on the
 * again, left, right and back views to resubmit, share, savePic and clickBack. The constructor
 * must run before any of those fields are used, and unbind clears the fields and listeners and can
 * run only once.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class WorkDetailActivity_ViewBinding implements Unbinder {
  private WorkDetailActivity target;

  private View mTvAgainView;
  private View mBtnLeftView;
  private View mBtnRightView;
  private View mBackView;

  public WorkDetailActivity_ViewBinding(WorkDetailActivity activity) {
    // Uses the decor view as the search root, so every id in the activity's window can be found.
    this(activity, activity.getWindow().getDecorView());
  }

  public WorkDetailActivity_ViewBinding(final WorkDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing, with the quoted text naming the field or method in
    // the message.
    target.mViewOnTurn = Utils.findRequiredView(source, R.id.view_on_turn, "field 'mViewOnTurn'");
    target.mViewTurn = Utils.findRequiredView(source, R.id.view_turn, "field 'mViewTurn'");
    target.mTvTurn = Utils.findRequiredViewAsType(source, R.id.tv_turn, "field 'mTvTurn'", TextView.class);
    target.mBtnTurn = Utils.findRequiredViewAsType(source, R.id.btn_turn, "field 'mBtnTurn'", TextView.class);
    target.mViewFail = Utils.findRequiredView(source, R.id.view_fail, "field 'mViewFail'");
    target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'", TextView.class);
    // The again view is both a field and a click target, so it is found once, cast to TextView for
    // the field, and kept raw for unbind.
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'mTvAgain' and method 'resubmit'");
    target.mTvAgain = Utils.castView(view, R.id.tv_again, "field 'mTvAgain'", TextView.class);
    mTvAgainView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread runs
    // its re-enable post, so a quick double tap calls resubmit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resubmit();
      }
    });
    target.mViewData = Utils.findRequiredView(source, R.id.view_data, "field 'mViewData'");
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_left, "field 'mBtnLeft' and method 'share'");
    target.mBtnLeft = Utils.castView(view, R.id.tv_btn_left, "field 'mBtnLeft'", TextView.class);
    mBtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_right, "field 'mBtnRight' and method 'savePic'");
    target.mBtnRight = Utils.castView(view, R.id.tv_btn_right, "field 'mBtnRight'", TextView.class);
    mBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savePic();
      }
    });
    // The back icon has no field, only a listener, so just the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'clickBack'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is nulled before clearing, so a repeated unbind hits the null check and throws
    // instead of clearing twice.
    WorkDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mViewOnTurn = null;
    target.mViewTurn = null;
    target.mTvTurn = null;
    target.mBtnTurn = null;
    target.mViewFail = null;
    target.mTvFail = null;
    target.mTvAgain = null;
    target.mViewData = null;
    target.mTvText = null;
    target.mIvImage = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;

    // Detaching listeners stops these views from calling back into an activity that is being torn
    // down.
    mTvAgainView.setOnClickListener(null);
    mTvAgainView = null;
    mBtnLeftView.setOnClickListener(null);
    mBtnLeftView = null;
    mBtnRightView.setOnClickListener(null);
    mBtnRightView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
