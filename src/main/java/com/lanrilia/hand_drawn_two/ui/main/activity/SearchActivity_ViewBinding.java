/*
 * Binds SearchActivity's single FlowTagLayout field from a root view, defaulting to the window's
 * decor view, and clears it in unbind.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hhl.library.FlowTagLayout;
import com.lanrilia.hand_drawn_two.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Throws naming mSizeFlowTagLayout if the id is missing or not a FlowTagLayout.
    target.mSizeFlowTagLayout = Utils.findRequiredViewAsType(source, R.id.size_flow_layout, "field 'mSizeFlowTagLayout'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // Unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSizeFlowTagLayout = null;
  }
}
