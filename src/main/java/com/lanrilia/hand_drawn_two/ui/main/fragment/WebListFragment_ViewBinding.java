/*
 * Fills WebListFragment's pager and tab strip fields from the inflated view, and clears them again
 * in unbind. Both lookups are required, so a layout lacking either id makes the constructor throw
 * instead of leaving a null field.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class WebListFragment_ViewBinding implements Unbinder {
  private WebListFragment target;

  public WebListFragment_ViewBinding(WebListFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tbAlarm = Utils.findRequiredViewAsType(source, R.id.tabs_fragment_alarm, "field 'tbAlarm'", CustomSlidingTablayout.class);
  }

  @Override
  public void unbind() {
    WebListFragment target = this.target;
    // A second unbind finds target already null and throws, because the reference is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tbAlarm = null;
  }
}
