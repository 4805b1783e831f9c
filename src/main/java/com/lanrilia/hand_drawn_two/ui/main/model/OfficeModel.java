/*
 * Supplies the office screen's list requests as Observables for OfficePresenter. Each is built
 * from Api.getDefault(1) with Api.getCacheControl() and the caller's map, an identity map and
 * RxSchedulers.io_main(). Three of the five methods, getOfficeList, getOfficeCenterList and
 * getImageList, call the same getOfficeHomeList Api method, so what they return differs only
 * through the entries the caller puts in the map. getOfficeBottomList uses
 * getOfficeHomeListScenes, and getPhotoTextList uses its own Api method. The class holds no
 * fields.
 */
package com.lanrilia.hand_drawn_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeModel implements OfficeContract.Model {
    @Override
    public Observable<BaseWordListBean> getOfficeList(Map<String, Object> map) {
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean subjectListBean) {

                        return subjectListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    /**
     * This sends an identical request to getOfficeList, so the caller's map alone selects which
     * list the server returns.
     */
    @Override
    public Observable<BaseWordListBean> getOfficeCenterList(Map<String, Object> map) {
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean subjectListBean) {

                        return subjectListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getOfficeBottomList(Map<String, Object> map) {
        // This is the only method here that calls getOfficeHomeListScenes rather than
        // getOfficeHomeList.
        return Api.getDefault(1)
                .getOfficeHomeListScenes(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean subjectListBean) {

                        return subjectListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getImageList(Map<String, Object> map) {
        // This shares getOfficeHomeList with getOfficeList and getOfficeCenterList, so images are
        // requested purely by the map's contents.
        return Api.getDefault(1)
                .getOfficeHomeList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean subjectListBean) {

                        return subjectListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getPhotoTextList(Map<String, Object> map) {
        // This calls getPhotoTextList, and the response is a BaseWordListBean like the other four.
        return Api.getDefault(1)
                .getPhotoTextList(Api.getCacheControl(), map)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean subjectListBean) {

                        return subjectListBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
    }
}
