/*
 * Declares the splash module's model, view and presenter roles. The Model issues five map-driven
 * requests: common settings, payment status, splash advert, configuration data and user
 * information. Each has a same-named Presenter method and a View return method that receives its
 * result. Four of these results are BaseDataListBean; the configuration request alone has its own
 * ConfigData type.
 */
package com.lanrilia.hand_drawn_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.ConfigData;

import java.util.Map;

import rx.Observable;

/**
 * 启动模块契约类
 */

public interface SplashContract {

    interface Model extends BaseModel {

        Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map);
        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map);
        Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map);

        /**
         * Configuration is the only request whose result is not a BaseDataListBean, so its View
         * callback takes ConfigData.
         */
        Observable<ConfigData> getConfigData(Map<String, Object> map);
        Observable<BaseDataListBean>getUserInformationInfo(Map<String, Object> map);
    }

    interface View extends BaseView {
        void returnCommonData(BaseDataListBean bean);
        void returnPayStatusInfo(BaseDataListBean bean);
        void returnSplashAdvertData(BaseDataListBean bean);
        void returnConfigData(ConfigData bean);
        void returnUserInformationInfo(BaseDataListBean bean);
    }

    abstract static class Presenter extends BasePresenter<SplashContract.View,SplashContract.Model> {

        public abstract void getSettingCommonInfo(Map<String, Object> map);
        public abstract void getPayStatusInfo(Map<String, Object> map);
        public abstract void getSplashAdvertInfo(Map<String, Object> map);
        public abstract void getConfigData(Map<String, Object> map);
        public abstract void getUserInformationInfo(Map<String, Object> map);
    }

}
