/*
 * Model half of the mine screens: it only adds the shared cache-control value to each request map
 * and returns the service call as an Observable for UserPresenter to subscribe to.
 */
package com.lanrilia.hand_drawn_two.ui.mine.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.ui.mine.contract.UserContract;

import java.util.Map;

import rx.Observable;

/**
 * Each method forwards its map to the same-named service call on Api.getDefault(3) with
 * Api.getCacheControl() and applies RxSchedulers.io_main().
 */
public class UserModel implements UserContract.Model {

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        return Api.getDefault(3).getUserInformationInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map) {
        return Api.getDefault(3).getPayStatusInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main());
    }

    /**
     * The map arrives as QuestionActivity built it, with appCode, app_sso_token, questionContent
     * and contactWay.
     */
    @Override
    public Observable<BaseDataListBean> putQuestion(Map<String, Object> map) {
        return Api.getDefault(3).putQuestion(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataListBean> getContactInfo(Map<String, Object> map) {
        return Api.getDefault(3).getContactInfo(Api.getCacheControl(), map)
                .compose(RxSchedulers.io_main());
    }
}
