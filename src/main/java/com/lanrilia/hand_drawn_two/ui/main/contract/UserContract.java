/*
 * Declares the model, view and presenter roles for login, login check, logout, registration,
 * account removal, member info, password recovery and SMS sending. The three interfaces match one
 * to one with eight members each. Every Model method takes a parameter map and returns an
 * Observable of BaseDataBean; the Presenter repeats each name as an abstract method taking the
 * same map, and the View has a matching return callback.
 */
package com.lanrilia.hand_drawn_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {
    interface Model extends BaseModel {

        Observable<BaseDataBean> userLogin(Map<String, Object> map);

        Observable<BaseDataBean> userLoginCheck(Map<String, Object> map);

        Observable<BaseDataBean> userLogout(Map<String, Object> map);

        Observable<BaseDataBean> userRegistered(Map<String, Object> map);

        Observable<BaseDataBean> userDestory(Map<String, Object> map);

        /**
         * Has the same signature as MemberContract.Model.getMemberInfo, so member info can be
         * requested through either contract.
         */
        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);

        Observable<BaseDataBean> forgetPassword(Map<String, Object> map);

        Observable<BaseDataBean> sendSMS(Map<String, Object> map);
    }

    /**
     * Every callback here takes a BaseDataBean, matching the shared result type of the Model
     * methods.
     */
    interface View extends BaseView {

        void returnUserLogin(BaseDataBean bean);

        void returnUserLoginCheck(BaseDataBean bean);

        void returnUserLogout(BaseDataBean bean);

        void returnUserRegistered(BaseDataBean bean);

        void returnUserDestory(BaseDataBean bean);

        void returnGetMemberInfo(BaseDataBean bean);

        void returnForgetPassword(BaseDataBean bean);

        void returnSendSMS(BaseDataBean bean);
    }

    abstract static class Presenter extends BasePresenter<UserContract.View, UserContract.Model> {

        public abstract void userLogin(Map<String, Object> map);

        public abstract void userLoginCheck(Map<String, Object> map);

        public abstract void userLogout(Map<String, Object> map);

        public abstract void userRegistered(Map<String, Object> map);

        public abstract void userDestory(Map<String, Object> map);

        public abstract void getMemberInfo(Map<String, Object> map);

        public abstract void forgetPassword(Map<String, Object> map);

        public abstract void sendSMS(Map<String, Object> map);

    }
}
