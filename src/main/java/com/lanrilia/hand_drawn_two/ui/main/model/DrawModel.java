/*
 * Builds the Observables for the drawing feature's four server calls: submitting a drawing,
 * submitting a picture-based drawing, fetching the task list and resubmitting. Each method hands
 * the caller's parameter map and Api.getCacheControl() to the matching Api method obtained through
 * Api.getDefault(3). It then passes the response through an identity map and applies
 * RxSchedulers.io_main(). No state is kept between calls, and DrawPresenter subscribes to each
 * returned Observable.
 */
package com.lanrilia.hand_drawn_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.DrawContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class DrawModel implements DrawContract.Model {
    @Override
    public Observable<DataStrBean> draw(Map<String, Object> map) {
        // The caller's map is forwarded without changes, so all request parameters must be filled
        // in before calling.
        return Api.getDefault(3)
                .putDraw(Api.getCacheControl(),map)
                .map(new Func1<DataStrBean, DataStrBean>() {
                    @Override
                    public DataStrBean call(DataStrBean stringBaseEntity) {
                        return stringBaseEntity;
                    }
                })
                .compose(RxSchedulers.<DataStrBean>io_main());
    }

    @Override
    public Observable<DataStrBean> pictureDraw(Map<String, Object> map) {
        return Api.getDefault(3)
                .putPictureDraw(Api.getCacheControl(),map)
                .map(new Func1<DataStrBean, DataStrBean>() {
                    @Override
                    public DataStrBean call(DataStrBean stringBaseEntity) {
                        return stringBaseEntity;
                    }
                })
                .compose(RxSchedulers.<DataStrBean>io_main());
    }

    @Override
    public Observable<BaseDrawBean> drawList(Map<String, Object> map) {
        // Same shape as draw, but getTaskList returns a BaseDrawBean, which DrawPresenter.drawList
        // passes on together with the page number.
        return Api.getDefault(3)
                .getTaskList(Api.getCacheControl(),map)
                .map(new Func1<BaseDrawBean, BaseDrawBean>() {
                    @Override
                    public BaseDrawBean call(BaseDrawBean baseDrawBean) {
                        return baseDrawBean;
                    }
                })
                .compose(RxSchedulers.<BaseDrawBean>io_main());
    }

    @Override
    public Observable<DataStrBean> resubmit(Map<String, Object> map) {
        // The resubmit request uses the same Api.getDefault(3) and cache-control arguments as the
        // first submission.
        return Api.getDefault(3)
                .resubmit(Api.getCacheControl(),map)
                .map(new Func1<DataStrBean, DataStrBean>() {
                    @Override
                    public DataStrBean call(DataStrBean stringBaseEntity) {
                        return stringBaseEntity;
                    }
                })
                .compose(RxSchedulers.<DataStrBean>io_main());
    }

}
