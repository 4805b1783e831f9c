/*
 * Maps each account request from the view onto one model observable, each call following the same
 * path: showLoading from onStart, then the matching return callback or showErrorTip, and
 * stopLoading afterwards either way. Every subscription is added to mRxManage, and every reply
 * type here is BaseDataBean.
 */
package com.lanrilia.hand_drawn_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.UserContract;

import java.util.Map;

/**
 * Presenter of the login, register and account calls. Each call shows the loading view on start,
 * hands the reply to its return callback and sends error text to showErrorTip.
 */
public class UserPresenter extends UserContract.Presenter {

    /**
     * Login request; the map's contents are set by the caller and passed through unchanged.
     */
    @Override
    public void userLogin(Map<String, Object> map) {
        // RxSubscriber is built with mContext and false, as in every call of this presenter.
        mRxManage.add(mModel.userLogin(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                // The loading text comes from the loading string, so every call shows the same
                // wording.
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                // Reply first, then stopLoading: the view's callback runs with the loading view
                // still up.
                mView.returnUserLogin(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // The error text goes straight to the view, and stopLoading still runs so a failed
                // login doesn't leave loading shown.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Same steps as userLogin, but the reply reaches returnUserLoginCheck.
     */
    @Override
    public void userLoginCheck(Map<String, Object> map) {
        mRxManage.add(mModel.userLoginCheck(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                // The view learns of the result only here or through showErrorTip; nothing is
                // stored in the presenter.
                mView.returnUserLoginCheck(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Logout request; this presenter only forwards the reply and touches no token or preference.
     */
    @Override
    public void userLogout(Map<String, Object> map) {
        mRxManage.add(mModel.userLogout(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                // No retry or caching happens here; a failed logout is reported only through
                // showErrorTip below.
                mView.returnUserLogout(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Register request, ending in returnUserRegistered.
     */
    @Override
    public void userRegistered(Map<String, Object> map) {
        mRxManage.add(mModel.userRegistered(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnUserRegistered(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Forwards the userDestory reply to returnUserDestory; like logout, no local state is changed
     * here.
     */
    @Override
    public void userDestory(Map<String, Object> map) {
        mRxManage.add(mModel.userDestory(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnUserDestory(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Same member-info request as MemberPresenter.getMemberInfo, delivered through this contract's
     * returnGetMemberInfo.
     */
    @Override
    public void getMemberInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getMemberInfo(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnGetMemberInfo(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Forwards the forgetPassword reply to returnForgetPassword.
     */
    @Override
    public void forgetPassword(Map<String, Object> map) {
        mRxManage.add(mModel.forgetPassword(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                // onStart fires as the subscription starts, before the model's request answers.
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnForgetPassword(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Shows loading too, so the view sees showLoading and stopLoading around each sendSMS call.
     */
    @Override
    public void sendSMS(Map<String, Object> map) {
        mRxManage.add(mModel.sendSMS(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnSendSMS(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // As everywhere here, the tip comes before stopLoading.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
