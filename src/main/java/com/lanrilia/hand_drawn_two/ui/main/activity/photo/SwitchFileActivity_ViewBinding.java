/*
 * Wires SwitchFileActivity's views: the constructor looks up the tab layout and pager by id and
 * assigns them to the activity's fields, failing if either is missing or of the wrong type. It
 * also installs a debounced click listener on the back icon that calls clickBack. unbind reverses
 * all of this and may run only once.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity.photo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class SwitchFileActivity_ViewBinding implements Unbinder {
  private SwitchFileActivity target;

  private View ivActivitySwitchBack;

  public SwitchFileActivity_ViewBinding(SwitchFileActivity target) {
    // The single-argument form searches the whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public SwitchFileActivity_ViewBinding(final SwitchFileActivity target, View source) {
    this.target = target;

    View view;
    target.tbAlarm = Utils.findRequiredViewAsType(source, R.id.tabs_fragment_alarm, "field 'tbAlarm'", CustomSlidingTablayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_switch_back, "method 'clickBack'");
    ivActivitySwitchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchFileActivity target = this.target;
    // A second unbind throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbAlarm = null;
    target.mViewPager = null;

    ivActivitySwitchBack.setOnClickListener(null);
    ivActivitySwitchBack = null;
  }
}
