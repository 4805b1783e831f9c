/*
 * Connects PhotoColorActivity to its layout. Seven text and image fields are looked up by id, and
 * five clickable views are wired to clickDuibi, clickLight, clickBaohe, clickBack and clickSave.
 * The click views are kept in fields so that unbind can detach their listeners. The three bars and
 * the preview image are not bound here; initView finds them itself.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class PhotoColorActivity_ViewBinding implements Unbinder {
  private PhotoColorActivity target;

  private View duibiView;
  private View lightView;
  private View baoheView;
  private View finishView;
  private View saveView;

  public PhotoColorActivity_ViewBinding(PhotoColorActivity target) {
    // Activity form: the window's decor view is the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoColorActivity_ViewBinding(final PhotoColorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_activity_photo_color_number, "field 'tvNumber'", TextView.class);
    target.tvDuibi = Utils.findRequiredViewAsType(source, R.id.tv_activity_duibi, "field 'tvDuibi'", TextView.class);
    target.ivDuibi = Utils.findRequiredViewAsType(source, R.id.iv_activity_duibi, "field 'ivDuibi'", ImageView.class);
    target.ivLight = Utils.findRequiredViewAsType(source, R.id.iv_activity_light, "field 'ivLight'", ImageView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tv_activity_light, "field 'tvLight'", TextView.class);
    target.ivBaohe = Utils.findRequiredViewAsType(source, R.id.iv_activity_baohe, "field 'ivBaohe'", ImageView.class);
    target.tvBaohe = Utils.findRequiredViewAsType(source, R.id.tv_activity_baohe, "field 'tvBaohe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_activity_duibi, "method 'clickDuibi'");
    duibiView = view;
    // DebouncingOnClickListener ignores clicks that come too soon after another, so a quick double
    // tap on a tab, back or save runs its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDuibi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_light, "method 'clickLight'");
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLight();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_baohe, "method 'clickBaohe'");
    baoheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBaohe();
      }
    });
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
    PhotoColorActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; the views found in initView are left
    // alone.
    target.tvNumber = null;
    target.tvDuibi = null;
    target.ivDuibi = null;
    target.ivLight = null;
    target.tvLight = null;
    target.ivBaohe = null;
    target.tvBaohe = null;

    // Listeners are removed before the view fields are dropped, so the views stop holding the
    // activity through them.
    duibiView.setOnClickListener(null);
    duibiView = null;
    lightView.setOnClickListener(null);
    lightView = null;
    baoheView.setOnClickListener(null);
    baoheView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
