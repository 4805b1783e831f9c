/*
 * Declares the office module's model, view and presenter roles. There are five list requests, each
 * taking a parameter map. Every Model method returns an Observable of BaseWordListBean, and each
 * has a Presenter method of the same name. Each result goes to the View's return method with the
 * matching suffix, so an implementing view must accept all five even when it uses only some.
 */
package com.lanrilia.hand_drawn_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

/**
 * 办公模块契约类
 */

public interface OfficeContract {

    interface Model extends BaseModel {

        /**
         * All five requests share one result type; only the method called tells the results apart.
         */
        Observable<BaseWordListBean> getOfficeList(Map<String, Object> map);
        Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> map);
        Observable<BaseWordListBean> getOfficeBottomList(Map<String, Object> map);
        Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> map);
        Observable<BaseWordListBean> getImageList(Map<String, Object> map);
    }

    /**
     * The View gets one callback per request, so an implementer can route each result to its own
     * list.
     */
    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean bean);
        void returnOfficeCenterList(BaseWordListBean bean);
        void returnOfficeBottomList(BaseWordListBean bean);
        void returnPhotoTextList(BaseWordListBean bean);
        void returnImageList(BaseWordListBean bean);
    }

    abstract static class Presenter extends BasePresenter<OfficeContract.View,OfficeContract.Model> {

        public abstract void getOfficeList(Map<String, Object> map);
        public abstract void getOfficeCenterList(Map<String, Object> map);
        public abstract void getOfficeBottomList(Map<String, Object> map);
        public abstract void getPhotoTextList(Map<String, Object> map);
        public abstract void getImageList(Map<String, Object> map);
    }

}
