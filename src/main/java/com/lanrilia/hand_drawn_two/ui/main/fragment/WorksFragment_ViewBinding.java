/*
 * Fills WorksFragment's list and swipe-refresh fields from the inflated view, and clears them in
 * unbind. Both views are required, so a layout missing either id throws in the constructor rather
 * than leaving a field null.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.hand_drawn_two.R;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_works, "field 'mRvList'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorksFragment target = this.target;
    // Calling unbind twice throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.mSwipeRefresh = null;
  }
}
