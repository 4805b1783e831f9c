/*
 * Runs the drawing screen's four requests from DrawModel and reports each outcome to the view.
 * Every method subscribes an RxSubscriber to the model's Observable and hands the subscription to
 * mRxManage. Its onStart shows a loading message, _onNext passes the result to the view and then
 * stops loading, and _onError shows the error text. draw and pictureDraw both report through
 * returnDraw.
 */
package com.lanrilia.hand_drawn_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.DrawContract;

import java.util.Map;

public class DrawPresenter extends DrawContract.Presenter {

    @Override
    public void draw(Map<String, Object> map) {
        // Registering with mRxManage keeps the subscription together with the presenter's others
        // rather than discarding the handle that subscribe returns.
        mRxManage.add(mModel.draw(map).subscribe(new RxSubscriber<DataStrBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text is read from R.string.loading through mContext, so a context
                // must be set before any request starts.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DataStrBean baseBean) {
                mView.returnDraw(baseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }

            // After the base class handles the throwable, the loading indicator is stopped here
            // too, so it is cleared on this path whatever the base onError does.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void pictureDraw(Map<String, Object> map) {
        mRxManage.add(mModel.pictureDraw(map).subscribe(new RxSubscriber<DataStrBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DataStrBean baseBean) {
                // This reuses returnDraw, so the view cannot tell a picture submission from a
                // plain one by the callback alone.
                mView.returnDraw(baseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void drawList(Map<String, Object> map, int page) {
        // page is captured by the anonymous subscriber and only passed back to the view, not added
        // to map, so the caller must put any paging key in map itself; for page 2 the view
        // receives returnDrawList(bean, 2).
        mRxManage.add(mModel.drawList(map).subscribe(new RxSubscriber<BaseDrawBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDrawBean baseBean) {
                mView.returnDrawList(baseBean,page);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void resubmit(Map<String, Object> map) {
        mRxManage.add(mModel.resubmit(map).subscribe(new RxSubscriber<DataStrBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(DataStrBean baseBean) {
                // Resubmission reports through its own view callback, returnResubmit, rather than
                // returnDraw.
                mView.returnResubmit(baseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
