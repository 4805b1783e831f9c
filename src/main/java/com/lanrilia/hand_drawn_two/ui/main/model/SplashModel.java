/*
 * Builds the Observables behind the splash screen's five start-up requests: common settings,
 * splash advert, pay status, config data and user information. Each forwards the caller's map and
 * Api.getCacheControl() to an Api method, passes the result through an identity map and applies
 * RxSchedulers.io_main(). The calls do not all use the same Api.getDefault argument: settings,
 * advert and user information pass 1, while pay status and config data pass 3. The class keeps no
 * state.
 */
package com.lanrilia.hand_drawn_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.ConfigData;
import com.lanrilia.hand_drawn_two.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SplashModel implements SplashContract.Model {
    @Override
    public Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map) {
        // The request is sent through Api's getCommonUpdateInfo method, and the BaseDataListBean
        // it emits reaches the view via SplashPresenter's returnCommonData.
        return Api.getDefault(1)
                .getCommonUpdateInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseEntity) {
                        return baseEntity;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map) {
        return Api.getDefault(1)
                .getSplashAdvert(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataBean) {

                        return baseDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map) {
        // This uses Api.getDefault(3) where the two methods above use 1, so keep the argument per
        // method when editing.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataBean) {
                        return baseDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<ConfigData> getConfigData(Map<String, Object> map) {
        // This is the only method here whose result type is ConfigData instead of
        // BaseDataListBean.
        return Api.getDefault(3)
                .getConfigData(Api.getCacheControl(),map)
                .map(new Func1<ConfigData, ConfigData>() {
                    @Override
                    public ConfigData call(ConfigData configData) {
                        return configData;
                    }
                })
                .compose(RxSchedulers.<ConfigData>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map) {
        // This goes back to Api.getDefault(1), the same argument as the settings and advert
        // requests.
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), map)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataBean) {
                        return baseDataBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }
}
