/*
 * Implements the member model by forwarding each request map to the same-named call on
 * Api.getDefault(3), together with Api.getCacheControl(). Each result is cast to the declared bean
 * type and composed with RxSchedulers.io_main(). No state is kept between calls, and the map is
 * passed on unchecked.
 */
package com.lanrilia.hand_drawn_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.ListBaseBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.MemberContract;

import java.util.Map;

import rx.Observable;

public class MemberModel implements MemberContract.Model {

    @Override
    public Observable<ListBaseBean> getAppMemberPlan(Map<String, Object> map) {
        // If a response is of another type, the cast fails inside map, and the ClassCastException
        // is delivered to the subscriber's onError rather than thrown to the caller.
        return Api.getDefault(3).getAppMemberPlan(Api.getCacheControl(), map)
                .map(bean -> (ListBaseBean) bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getMemberInfo(Map<String, Object> map) {
        return Api.getDefault(3).getMemberInfo(Api.getCacheControl(), map)
                .map(bean -> (BaseDataBean) bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseBean> getMemberJurisdiction(Map<String, Object> map) {
        return Api.getDefault(3).getMemberJurisdiction(Api.getCacheControl(), map)
                .map(bean -> (BaseBean) bean)
                .compose(RxSchedulers.io_main());
    }


    @Override
    public Observable<BaseDataBean> wxPay(Map<String, Object> map) {
        // The two payment methods differ only in which Api call they use; both return the raw
        // BaseDataBean for the presenter to read.
        return Api.getDefault(3).wxPay(Api.getCacheControl(), map)
                .map(bean -> (BaseDataBean) bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> aliPay(Map<String, Object> map) {
        return Api.getDefault(3).aliPay(Api.getCacheControl(), map)
                .map(bean -> (BaseDataBean) bean)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<BaseDataBean> getPayCountdown(Map<String, Object> map) {
        return Api.getDefault(3).getPayCountdown(Api.getCacheControl(), map)
                .map(bean -> (BaseDataBean) bean)
                .compose(RxSchedulers.io_main());
    }

}
