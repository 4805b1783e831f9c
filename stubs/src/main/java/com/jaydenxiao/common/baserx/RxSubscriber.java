package com.jaydenxiao.common.baserx;

import android.app.Activity;
import android.content.Context;

import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.io.IOException;

import rx.Subscriber;

/**
 * Stand-in for the jaydenxiao common library's RxSubscriber (not served by any registry): hands each
 * result to _onNext and each failure, as a readable text, to _onError. With showDialog it shows the
 * loading dialog on the given activity while the request runs.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final boolean showDialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog) {
            LoadingDialog.showDrawLoading((Activity) mContext);
        }
    }

    @Override
    public void onCompleted() {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        // Connection failures (refused, unknown host, timeout) are all IOExceptions.
        if (e instanceof IOException) {
            _onError("网络不可用，请检查网络连接");
        } else {
            _onError(e.getMessage() != null ? e.getMessage() : "请求失败，请稍后重试");
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
