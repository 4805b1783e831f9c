package com.lanrilia.hand_drawn_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.ListBaseBean;

import java.util.Map;

import rx.Observable;

/**
 * Declares the model, view and presenter roles for member info, member plans, jurisdiction, two
 * payment requests and a payment countdown. The three interfaces match one to one with six members
 * each. A Model method returns an Observable of a response bean, the Presenter has a same-named
 * abstract method taking the same map, and the View callback receives that same bean type.
 */
public interface MemberContract {
    interface Model extends BaseModel {

        Observable<BaseDataBean> getMemberInfo(Map<String, Object> map);

        /**
         * This is the only member yielding a ListBaseBean, and getMemberJurisdiction is the only
         * one yielding a BaseBean. The matching View callbacks take those same types.
         */
        Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map);

        Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map);

        Observable<BaseDataBean> wxPay(Map<String, Object> map);

        Observable<BaseDataBean> aliPay(Map<String, Object> map);

        Observable<BaseDataBean> getPayCountdown(Map<String, Object> map);

    }

    interface View extends BaseView {

        void returnGetMemberInfo(BaseDataBean bean);

        void returnGetAppMemberPlan(ListBaseBean bean);

        void returnGetMemberJurisdiction(BaseBean bean);

        void returnWxPay(BaseDataBean bean);

        void returnAliPay(BaseDataBean bean);

        void returnGetPayCountdown(BaseDataBean bean);

    }

    abstract static class Presenter extends BasePresenter<MemberContract.View, MemberContract.Model> {

        public abstract void getMemberInfo(Map<String, Object> map);

        public abstract void getAppMemberPlan(Map<String, Object> map);

        public abstract void getMemberJurisdiction(Map<String, Object> map);

        public abstract void wxPay(Map<String, Object> map);

        public abstract void aliPay(Map<String, Object> map);

        public abstract void getPayCountdown(Map<String, Object> map);

    }
}
