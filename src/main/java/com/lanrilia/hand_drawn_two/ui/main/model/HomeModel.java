/*
 * Wraps the home screen's two requests, uploading application info and fetching app update info,
 * as Observables for HomePresenter. Both go through Api.getDefault(3) with Api.getCacheControl()
 * and the caller's map, pass the response through an identity map and apply
 * RxSchedulers.io_main(). Nothing is stored between calls.
 */
package com.lanrilia.hand_drawn_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .putApplicationInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean subjectListBean) {

                        return subjectListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    /**
     * The result types differ: putApplicationInfo yields a BaseWordListBean while this method
     * yields a BaseDataListBean, matching what HomePresenter hands to the view.
     */
    @Override
    public Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map) {
        return Api.getDefault(3)
                .getAppUpdateInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean subjectListBean) {

                        return subjectListBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
