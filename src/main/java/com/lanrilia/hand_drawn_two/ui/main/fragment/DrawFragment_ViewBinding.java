/*
 * Connects DrawFragment to its inflated layout. The constructor looks up each required view by id,
 * stores it in the matching fragment field and attaches click listeners that call the fragment's
 * handler methods. unbind reverses this once, clearing the fields and detaching every listener; a
 * second call throws IllegalStateException.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

/**
 * Implements Unbinder so the owner can release the bindings when the view goes away.
 */
public class DrawFragment_ViewBinding implements Unbinder {
  private DrawFragment target;

  /**
   * Each view field keeps a clickable view so that unbind can remove its listener. cv_upload,
   * tv_random, tv_draw_work, tv_clean and btn_draw have no fragment field, so these references are
   * the only ones held for them.
   */
  private View viewTvTextDraw;

  private View viewTvPictureDraw;

  private View viewIvUploadRemove;

  private View viewCvUpload;

  private View viewTvRandom;

  private View viewTvDrawWork;

  private View viewTvClean;

  private View viewBtnDraw;

  /**
   * Runs on the UI thread. Every lookup here is required, so a layout missing any of these ids
   * makes findRequiredView throw, and the description string names the field or method in the
   * message.
   */
  @UiThread
  public DrawFragment_ViewBinding(final DrawFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_text_draw, "field 'mTvTextDraw' and method 'textDraw'");
    // castView checks the type, so this view must be a TextView, or the cast fails with that
    // description.
    target.mTvTextDraw = Utils.castView(view, R.id.tv_text_draw, "field 'mTvTextDraw'", TextView.class);
    viewTvTextDraw = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier click on a bound
    // view is still being dispatched, which guards against quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture_draw, "field 'mTvPictureDraw' and method 'pictureDraw'");
    target.mTvPictureDraw = Utils.castView(view, R.id.tv_picture_draw, "field 'mTvPictureDraw'", TextView.class);
    viewTvPictureDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pictureDraw();
      }
    });
    target.mViewUploadTitle = Utils.findRequiredView(source, R.id.view_upload_title, "field 'mViewUploadTitle'");
    target.mViewUpload = Utils.findRequiredView(source, R.id.view_upload, "field 'mViewUpload'");
    target.mIvUpload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'mIvUpload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_upload_remove, "field 'mIvUploadRemove' and method 'removePicture'");
    target.mIvUploadRemove = Utils.castView(view, R.id.iv_upload_remove, "field 'mIvUploadRemove'", ImageView.class);
    viewIvUploadRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removePicture();
      }
    });
    target.mRvStyle = Utils.findRequiredViewAsType(source, R.id.rv_style, "field 'mRvStyle'", RecyclerView.class);
    target.mRvRate = Utils.findRequiredViewAsType(source, R.id.rv_rate, "field 'mRvRate'", RecyclerView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_edit, "field 'mEditText'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // Bound only for its click; no field receives this view.
    view = Utils.findRequiredView(source, R.id.cv_upload, "method 'addPicture'");
    viewCvUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_random, "method 'randomInput'");
    viewTvRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.randomInput();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_draw_work, "method 'clickWorks'");
    viewTvDrawWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWorks();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean, "method 'textClean'");
    viewTvClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClean();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_draw, "method 'btnDraw'");
    viewBtnDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDraw();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTextDraw = null;
    target.mTvPictureDraw = null;
    target.mViewUploadTitle = null;
    target.mViewUpload = null;
    target.mIvUpload = null;
    target.mIvUploadRemove = null;
    target.mRvStyle = null;
    target.mRvRate = null;
    target.mEditText = null;
    target.mTvNum = null;

    // Listeners are detached so the views no longer reference the fragment through the anonymous
    // listener classes.
    viewTvTextDraw.setOnClickListener(null);
    viewTvTextDraw = null;
    viewTvPictureDraw.setOnClickListener(null);
    viewTvPictureDraw = null;
    viewIvUploadRemove.setOnClickListener(null);
    viewIvUploadRemove = null;
    viewCvUpload.setOnClickListener(null);
    viewCvUpload = null;
    viewTvRandom.setOnClickListener(null);
    viewTvRandom = null;
    viewTvDrawWork.setOnClickListener(null);
    viewTvDrawWork = null;
    viewTvClean.setOnClickListener(null);
    viewTvClean = null;
    viewBtnDraw.setOnClickListener(null);
    viewBtnDraw = null;
  }
}
