package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's item click listener (not served by any registry).
 * BaseQuickAdapter.OnItemClickListener extends this one, so either can be passed, and a lambda
 * targets this one.
 */
public interface OnItemClickListener {
    /** position is the clicked row's adapter position. */
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
}
