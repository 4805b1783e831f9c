/*
 * Ties the mine screens' view, model and presenter together. A presenter built on this contract
 * calls one Model method per request and sends the result to the matching View callback, for user
 * info, pay status, question and contact info. The View also declares eleven callbacks with no
 * Model or Presenter call here, which each implementing screen must still provide.
 */
package com.lanrilia.hand_drawn_two.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataStringBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

/**
 * Contract of the mine screens. The View holds every callback that MineFragment answers; the
 * Model and Presenter hold the calls the mine screens make, each taking a parameter map.
 */
public interface UserContract {
    /**
     * Each call takes the request map as the screen built it and returns an Observable of
     * BaseDataListBean.
     */
    interface Model extends BaseModel {

        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map);

        Observable<BaseDataListBean> putQuestion(Map<String, Object> map);

        Observable<BaseDataListBean> getContactInfo(Map<String, Object> map);
    }

    interface View extends BaseView {

        void returnPayMealsInfo(BaseWordListBean bean);

        void returnRegisterInfo(BaseDataListBean bean);

        void returnRegisterVerifyInfo(BaseDataStringBean bean);

        void returnLoginInfo(BaseDataListBean bean);

        void returnUserInformationInfo(BaseDataListBean bean);

        void returnPayStatusInfo(BaseDataListBean bean);

        void returnPayCountdownInfo(BaseDataListBean bean);

        void returnPayForAliInfo(BaseDataListBean bean);

        void returnPayForWxInfo(BaseDataListBean bean);

        void returnWxLoginInfo(BaseDataListBean bean);

        void returnChangePasswordInfo(BaseDataListBean bean);

        void returnLoginOffMemberInfo(BaseDataListBean bean);

        void returnQuestionInfo(BaseDataListBean bean);

        void returnContactInfo(BaseDataListBean bean);

        void returnVipJurisdictionInfo(BaseWordListBean bean);
    }

    /**
     * Through BasePresenter's type arguments, implementations work with a View and Model of this
     * contract; each abstract method starts one request and passes the caller's map on unchanged.
     */
    abstract static class Presenter extends BasePresenter<UserContract.View, UserContract.Model> {

        public abstract void getUserInformationInfo(Map<String, Object> map);

        public abstract void getPayStatusInfo(Map<String, Object> map);

        public abstract void putQuestion(Map<String, Object> map);

        public abstract void getContactInfo(Map<String, Object> map);
    }
}
