/*
 * Issues the splash screen's five start-up requests through SplashModel and hands each result to
 * its own view callback. Each method subscribes an RxSubscriber created with mContext and false,
 * and adds the subscription to mRxManage. The subscriber shows the loading text when it starts,
 * delivers the result and then stops loading, and shows the error text when the request fails.
 * None of the methods reads another's result, so this class imposes no order between them.
 */
package com.lanrilia.hand_drawn_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.ConfigData;
import com.lanrilia.hand_drawn_two.ui.main.contract.SplashContract;

import java.util.Map;

public class SplashPresenter extends SplashContract.Presenter {

    /**
     * This overrides the presenter's onStart only to call the base version, and it is separate
     * from the subscribers' own onStart methods below.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getSettingCommonInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean listBaseBean) {
                // Common settings reach the view through returnCommonData, named after the model's
                // getCommonUpdateInfo call rather than after this method.
                mView.returnCommonData(listBaseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getSplashAdvertInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getSplashAdvertInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean listBaseBean) {
                // The advert data is delivered before stopLoading, so the view already has it when
                // the indicator goes away.
                mView.returnSplashAdvertData(listBaseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getPayStatusInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean listBaseBean) {
                // Pay status comes from the Api.getDefault(3) call in the model, unlike the
                // settings and advert requests.
                mView.returnPayStatusInfo(listBaseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getConfigData(Map<String, Object> map) {
        // This is the only subscriber typed on ConfigData, and the view receives it through
        // returnConfigData.
        mRxManage.add(mModel.getConfigData(map).subscribe(new RxSubscriber<ConfigData>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ConfigData configData) {
                mView.returnConfigData(configData);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> map) {
        mRxManage.add(mModel.getUserInformationInfo(map).subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataListBean listBaseBean) {
                // User information comes from Api.getDefault(1) in the model and returns through
                // returnUserInformationInfo.
                mView.returnUserInformationInfo(listBaseBean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }

            // As in the other requests, onError only defers to RxSubscriber's handling.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));
    }
}
