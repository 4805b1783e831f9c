/*
 * Runs the mine screens' four requests the same way: subscribe to the Model's Observable, keep the
 * subscription in mRxManage, and report to the View. For each call the View sees showLoading
 * first, then either its return callback or showErrorTip, and stopLoading last. No call changes
 * the map or the result; the screens decide what a response code means.
 */
package com.lanrilia.hand_drawn_two.ui.mine.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.ui.mine.contract.UserContract;

import java.util.Map;

/**
 * Presenter of the mine screens: user info and pay status (MineFragment), the question
 * (QuestionActivity) and the contact info (ContactActivity).
 */
public class UserPresenter extends UserContract.Presenter {

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        // The subscription is added to mRxManage so it is held with the presenter's others instead
        // of being dropped.
        mRxManage.add(mModel.getUserInformationInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                // The base onStart runs before the loading message, keeping RxSubscriber's own
                // start step.
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean bean) {
                // The result is handed over before stopLoading, so a view that closes itself here,
                // as QuestionActivity does on "200", still gets the stop call afterwards.
                mView.returnUserInformationInfo(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // The error text from RxSubscriber is shown as given, and the loading state ends
                // the same way as on success.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayStatusInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean bean) {
                mView.returnPayStatusInfo(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void putQuestion(Map<String, Object> map) {
        // The same pattern as the others; only the View callback differs, here returnQuestionInfo.
        mRxManage.add(mModel.putQuestion(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean bean) {
                mView.returnQuestionInfo(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    @Override
    public void getContactInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getContactInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean bean) {
                mView.returnContactInfo(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
