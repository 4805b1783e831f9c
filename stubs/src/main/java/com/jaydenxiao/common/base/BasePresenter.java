package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

/**
 * Stand-in for the jaydenxiao common library's BasePresenter (not served by any registry): holds the
 * view, the model and the subscriptions of one screen; the screen gives it its context.
 */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public T mView;
    public E mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    public void onStart() {
    }

    /** Drops every request still running. */
    public void onDestroy() {
        mRxManage.clear();
    }
}
