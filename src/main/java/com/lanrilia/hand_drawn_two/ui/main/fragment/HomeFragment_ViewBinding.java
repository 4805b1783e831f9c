/*
 * Connects HomeFragment's layout to the fragment: the constructor looks up the ViewPager and the
 * sliding tab layout into the fragment's fields, then gives the banner and nine entry views
 * debounced click listeners that call the matching clickX method on the fragment. unbind() undoes
 * this by clearing those fields and listeners. It must follow the constructor and may run only
 * once, because a second call throws. Each lookup is required, so a layout without one of these
 * ids fails while binding.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

import reforce.bigman.com.customtablayout.CustomSlidingTablayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind(), which sets it to null; a null value is how a second
   * unbind() is detected.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept only so that unbind() can remove its listener later.
   */
  private View viewBanner;

  private View viewOne;

  private View viewTwo;

  private View viewThree;

  private View viewFour;

  private View viewFive;

  private View viewSix;

  private View viewSeven;

  private View viewEight;

  private View viewNine;

  /**
   * The source view must already contain every id used below. findRequiredView and
   * findRequiredViewAsType throw when an id is absent, and the quoted text names the field or
   * method in that error.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.tbAlarm = Utils.findRequiredViewAsType(source, R.id.tabs_fragment_alarm, "field 'tbAlarm'", CustomSlidingTablayout.class);
    view = Utils.findRequiredView(source, R.id.iv_fragment_home_banner, "method 'clickBanner'");
    viewBanner = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so a double
    // tap on the banner calls clickBanner() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBanner();
      }
    });
    // The same find, store and listen steps repeat for the nine entries; one through five use ll_
    // ids and six through nine use rl_ ids, each calling the click method with the same number.
    view = Utils.findRequiredView(source, R.id.ll_home_one, "method 'clickOne'");
    viewOne = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_two, "method 'clickTwo'");
    viewTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTwo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_three, "method 'clickThree'");
    viewThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickThree();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_four, "method 'clickFour'");
    viewFour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFour();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_five, "method 'clickFive'");
    viewFive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFive();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_six, "method 'clickSix'");
    viewSix = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSix();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_seven, "method 'clickSeven'");
    viewSeven = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSeven();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_eight, "method 'clickEight'");
    viewEight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEight();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_home_nine, "method 'clickNine'");
    viewNine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNine();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tbAlarm = null;

    viewBanner.setOnClickListener(null);
    viewBanner = null;
    viewOne.setOnClickListener(null);
    viewOne = null;
    viewTwo.setOnClickListener(null);
    viewTwo = null;
    viewThree.setOnClickListener(null);
    viewThree = null;
    viewFour.setOnClickListener(null);
    viewFour = null;
    viewFive.setOnClickListener(null);
    viewFive = null;
    viewSix.setOnClickListener(null);
    viewSix = null;
    viewSeven.setOnClickListener(null);
    viewSeven = null;
    viewEight.setOnClickListener(null);
    viewEight = null;
    viewNine.setOnClickListener(null);
    viewNine = null;
  }
}
