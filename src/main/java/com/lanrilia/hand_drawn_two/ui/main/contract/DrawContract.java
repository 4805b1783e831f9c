/*
 * Declares the drawing module's model, view and presenter roles. The Model turns a parameter map
 * into Observables for text drawing, picture drawing, resubmission and listing. The Presenter
 * exposes the same four actions. The View receives the results, and returnDrawList gets an extra
 * int beside the list bean. The presenter's drawList also takes an extra int index.
 */
package com.lanrilia.hand_drawn_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;

import java.util.Map;

import rx.Observable;

/**
 * 绘画模块契约类
 */

public interface DrawContract {

    interface Model extends BaseModel {

        Observable<DataStrBean> draw(Map<String, Object> map);

        Observable<DataStrBean> pictureDraw(Map<String, Object> map);

        Observable<DataStrBean> resubmit(Map<String, Object> map);

        /**
         * Unlike the other three requests, the list request yields a BaseDrawBean rather than a
         * DataStrBean.
         */
        Observable<BaseDrawBean> drawList(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnDraw(DataStrBean bean);
        void returnResubmit(DataStrBean bean);
        void returnDrawList(BaseDrawBean bean,int type);
    }

    abstract static class Presenter extends BasePresenter<DrawContract.View,DrawContract.Model> {

        public abstract void draw(Map<String, Object> map);

        public abstract void pictureDraw(Map<String, Object> map);

        public abstract void resubmit(Map<String, Object> map);

        public abstract void drawList(Map<String, Object> map,int index);

    }

}
