/*
 * Connects the office screen to OfficeModel: each of the five methods subscribes to one model
 * Observable, registers the subscription with mRxManage and reports through a view callback of its
 * own. Every subscriber shows the loading text on start, passes the BaseWordListBean to the view,
 * then stops loading, and shows the error text on failure. Which list the server returns depends
 * on the map the caller builds, since several model methods reach the same Api method.
 */
package com.lanrilia.hand_drawn_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;

import java.util.Map;

public class OfficePresenter extends OfficeContract.Presenter {

    @Override
    public void getOfficeList(Map<String, Object> map) {
        // RxSubscriber is built with mContext and false, the same arguments as every other request
        // in these presenters.
        mRxManage.add(mModel.getOfficeList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // Each request shows the loading text on its own, so two calls in a row each show
                // it and each stop it when their own data arrives.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean listBaseBean) {
                mView.returnOfficeList(listBaseBean);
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
    public void getOfficeCenterList(Map<String, Object> map) {
        // The request goes through mModel.getOfficeList, not getOfficeCenterList. Both model
        // methods call getOfficeHomeList the same way, so only the map and the
        // returnOfficeCenterList callback distinguish this result from getOfficeList's.
        mRxManage.add(mModel.getOfficeList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean listBaseBean) {
                mView.returnOfficeCenterList(listBaseBean);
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
    public void getOfficeBottomList(Map<String, Object> map) {
        // This is the only request here served by getOfficeHomeListScenes in the model.
        mRxManage.add(mModel.getOfficeBottomList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean listBaseBean) {
                mView.returnOfficeBottomList(listBaseBean);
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
    public void getImageList(Map<String, Object> map) {
        // Image results arrive through returnImageList, and the model routes this request through
        // getOfficeHomeList as well.
        mRxManage.add(mModel.getImageList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean listBaseBean) {
                mView.returnImageList(listBaseBean);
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
    public void getPhotoTextList(Map<String, Object> map) {
        // Photo-text results use the model's separate getPhotoTextList call and the
        // returnPhotoTextList callback.
        mRxManage.add(mModel.getPhotoTextList(map).subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseWordListBean listBaseBean) {
                mView.returnPhotoTextList(listBaseBean);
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
