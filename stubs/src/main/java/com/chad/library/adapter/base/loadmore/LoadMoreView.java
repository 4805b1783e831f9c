package com.chad.library.adapter.base.loadmore;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's LoadMoreView (not served by any registry): the
 * footer that BaseQuickAdapter shows under the rows while load-more is on. A subclass gives the
 * layout and three views inside it: the loading view shows while more may come or are being
 * fetched, the end view after loadMoreEnd(); the fail view stays gone.
 */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Shows the view for the adapter's state: end reached or not. */
    public void convert(BaseViewHolder holder, boolean end) {
        holder.setGone(getLoadingViewId(), !end);
        holder.setGone(getLoadFailViewId(), false);
        holder.setGone(getLoadEndViewId(), end);
    }
}
