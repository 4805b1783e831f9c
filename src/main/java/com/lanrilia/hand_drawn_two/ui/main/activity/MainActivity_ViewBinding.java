/*
 * Binds MainActivity's menu views to its fields and connects the six menu containers to its
 * icon-switching methods. A constructor looks up each view by id under one root view, and unbind
 * later undoes all of it. The one-argument constructor searches the window's decor view, so the
 * activity's content view must already be set. The six click-view fields keep the listener-bearing
 * views so unbind can still reach them after the activity's fields are nulled. Unbind may run only
 * once.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared, which makes a
   * second unbind throw.
   */
  private MainActivity target;

  /**
   * The activity's rl* fields are nulled before listeners are removed, so these keep their own
   * references to the six views that carry click listeners.
   */
  private View rlOneClickView;
  private View rlToolClickView;
  private View rlThreeClickView;
  private View rlDataClickView;
  private View rlMarketClickView;
  private View rlPkClickView;

  /**
   * Delegates with the decor view as the search root, so every id below must be present somewhere
   * in the activity's window.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not the requested class;
    // the quoted description names the field in that error.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivHome'", ImageView.class);
    target.ivTool = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_tool, "field 'ivTool'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivMine'", ImageView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_data, "field 'ivData'", ImageView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_market, "field 'ivMarket'", ImageView.class);
    target.ivPk = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_pk, "field 'ivPk'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvHome'", TextView.class);
    target.tvTool = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_tool, "field 'tvTool'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_data, "field 'tvData'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvMine'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_market, "field 'tvMarket'", TextView.class);
    target.tvPk = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_pk, "field 'tvPk'", TextView.class);
    // Each menu container is looked up once, then cast into its field and given a listener; the
    // description names both field and method, so a lookup failure points to both.
    view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "field 'rlOne' and method 'changeHomeIcon'");
    target.rlOne = Utils.castView(view, R.id.rl_main_menu_one, "field 'rlOne'", RelativeLayout.class);
    rlOneClickView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls changeHomeIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHomeIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_tool, "field 'rlTool' and method 'changeToolIcon'");
    target.rlTool = Utils.castView(view, R.id.rl_main_menu_tool, "field 'rlTool'", RelativeLayout.class);
    rlToolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToolIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "field 'rlThree' and method 'changeMineIcon'");
    target.rlThree = Utils.castView(view, R.id.rl_main_menu_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMineIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_data, "field 'rlData' and method 'changeDataIcon'");
    target.rlData = Utils.castView(view, R.id.rl_main_menu_data, "field 'rlData'", RelativeLayout.class);
    rlDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDataIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_market, "field 'rlMarket' and method 'changeMarketIcon'");
    target.rlMarket = Utils.castView(view, R.id.rl_main_menu_market, "field 'rlMarket'", RelativeLayout.class);
    rlMarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMarketIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_pk, "field 'rlPk' and method 'changePKIcon'");
    target.rlPk = Utils.castView(view, R.id.rl_main_menu_pk, "field 'rlPk'", RelativeLayout.class);
    rlPkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePKIcon();
      }
    });
    // flRoot is a plain lookup with no click handler.
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // After the first unbind, target is null and this throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivHome = null;
    target.ivTool = null;
    target.ivMine = null;
    target.ivData = null;
    target.ivMarket = null;
    target.ivPk = null;
    target.tvHome = null;
    target.tvTool = null;
    target.tvData = null;
    target.tvMine = null;
    target.tvMarket = null;
    target.tvPk = null;
    target.rlOne = null;
    target.rlTool = null;
    target.rlThree = null;
    target.rlData = null;
    target.rlMarket = null;
    target.rlPk = null;
    target.flRoot = null;

    // Removing each listener stops the view from holding an anonymous listener that captures the
    // activity.
    rlOneClickView.setOnClickListener(null);
    rlOneClickView = null;
    rlToolClickView.setOnClickListener(null);
    rlToolClickView = null;
    rlThreeClickView.setOnClickListener(null);
    rlThreeClickView = null;
    rlDataClickView.setOnClickListener(null);
    rlDataClickView = null;
    rlMarketClickView.setOnClickListener(null);
    rlMarketClickView = null;
    rlPkClickView.setOnClickListener(null);
    rlPkClickView = null;
  }
}
