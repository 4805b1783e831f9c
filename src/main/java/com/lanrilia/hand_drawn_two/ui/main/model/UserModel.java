/*
 * Implements the user model by forwarding each request map to the same-named call on
 * Api.getDefault(3), together with Api.getCacheControl(). Seven methods return the response
 * unchanged through an identity map, and getMemberInfo casts it. Every result is composed with
 * RxSchedulers.io_main(). No state is kept between calls, so calls in any order are independent,
 * for example a login check before or after login.
 */
package com.lanrilia.hand_drawn_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.UserContract;

import java.util.Map;

import rx.Observable;

public class UserModel implements UserContract.Model {

    @Override
    public Observable<BaseDataBean> userLogin(Map<String, Object> map) {
        // The map goes into the Api call unchecked, so it must already hold the fields that
        // request expects.
        return Api.getDefault(3).userLogin(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userLoginCheck(Map<String, Object> map) {
        return Api.getDefault(3).userLoginCheck(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userLogout(Map<String, Object> map) {
        return Api.getDefault(3).userLogout(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userRegistered(Map<String, Object> map) {
        return Api.getDefault(3).userRegistered(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> userDestory(Map<String, Object> map) {
        return Api.getDefault(3).userDestory(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {
        // Issues the same Api call as MemberModel.getMemberInfo. A response of another type fails
        // the cast inside map and reaches the subscriber's onError.
        return Api.getDefault(3).getMemberInfo(Api.getCacheControl(), map)
                .map(bean -> (BaseDataBean) bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> forgetPassword(Map<String, Object> map) {
        return Api.getDefault(3).forgetPassword(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> sendSMS(Map<String, Object> map) {
        return Api.getDefault(3).sendSMS(Api.getCacheControl(), map)
                .map(bean -> bean)
                .compose(RxSchedulers.io_main());
    }

}
