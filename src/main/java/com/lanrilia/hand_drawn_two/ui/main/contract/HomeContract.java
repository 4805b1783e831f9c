/*
 * Declares the home module's model, view and presenter roles. The Model returns Observables for
 * fetching app update info and for sending application info, each built from a parameter map. The
 * Presenter exposes both actions, and the View receives each result through a matching return
 * method.
 */
package com.lanrilia.hand_drawn_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

/**
 * 首页模块契约类
 */

public interface HomeContract {

    interface Model extends BaseModel {

        Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map);
        /**
         * Sending application info answers with a BaseWordListBean, while the update query answers
         * with a BaseDataListBean.
         */
        Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnAppUpdateInfo(BaseDataListBean bean);
        void returnApplicationInfo(BaseWordListBean bean);
    }

    abstract static class Presenter extends BasePresenter<HomeContract.View,HomeContract.Model> {

        public abstract void getAppUpdateInfo(Map<String, Object> map);
        public abstract void putApplicationInfo(Map<String, Object> map);
    }

}
