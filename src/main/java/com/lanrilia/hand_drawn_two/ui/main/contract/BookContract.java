/*
 * Declares the model, view and presenter roles for chapter and reading-record requests. The three
 * interfaces match one to one with six members each. Every Model method returns an Observable of a
 * response bean; the Presenter has an abstract method of the same name that takes the same
 * parameter map; and the View has a return callback that receives that bean type.
 */
package com.lanrilia.hand_drawn_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface BookContract {
    /**
     * Each method takes its request parameters as a map and yields the response as an Observable,
     * either a list bean or a single data bean.
     */
    interface Model extends BaseModel {

        Observable<BaseDataListBean> getChapterTree(Map<String, Object> map);

        Observable<BaseDataListBean> getChapterList(Map<String, Object> map);

        Observable<BaseDataBean> getChapterContent(Map<String, Object> map);

        Observable<BaseDataBean> getAdjacentChapterContent(Map<String, Object> map);

        Observable<BaseDataBean> getReadingRecord(Map<String, Object> map);

        Observable<BaseDataBean> addReadingRecord(Map<String, Object> map);

    }

    interface View extends BaseView {

        /**
         * Each callback receives the bean type of the Model method with the matching name.
         */
        void returngetChapterTree(BaseDataListBean bean);

        void returngetChapterList(BaseDataListBean bean);

        void returngetChapterContent(BaseDataBean bean);

        void returngetAdjacentChapterContent(BaseDataBean bean);

        void returngetReadingRecord(BaseDataBean bean);

        void returnaddReadingRecord(BaseDataBean bean);

    }

    abstract static class Presenter extends BasePresenter<BookContract.View, BookContract.Model> {

        public abstract void getChapterTree(Map<String, Object> map);

        public abstract void getChapterList(Map<String, Object> map);

        public abstract void getChapterContent(Map<String, Object> map);

        public abstract void getAdjacentChapterContent(Map<String, Object> map);

        public abstract void getReadingRecord(Map<String, Object> map);

        public abstract void addReadingRecord(Map<String, Object> map);

    }
}
