/*
 * Turns each member request from the view into one subscription on the matching model observable,
 * stored in mRxManage. For every call the view gets either its return callback or showErrorTip,
 * and stopLoading comes last in both cases; only the model method, the reply type and the callback
 * differ between calls.
 */
package com.lanrilia.hand_drawn_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.ListBaseBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.MemberContract;

import java.util.Map;

/**
 * Presenter of the member calls: member info, VIP plans, jurisdiction and the two payments. Each
 * call shows the loading view on start and hands the reply to its return callback.
 */
public class MemberPresenter extends MemberContract.Presenter {

    /**
     * The map is passed to the model as given; callers such as MyVipInfoActivity put the login
     * token in it.
     */
    @Override
    public void getMemberInfo(Map<String, Object> map) {
        // Adding the subscription to mRxManage keeps it with the presenter's others instead of
        // leaving it unreferenced.
        mRxManage.add(mModel.getMemberInfo(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                // The reply is handed over before stopLoading, so the view's callback runs while
                // loading is still shown; the view checks the reply's code itself, as
                // MyVipInfoActivity does.
                mView.returnGetMemberInfo(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                // Only the message text reaches the view; stopLoading follows so an error doesn't
                // leave the loading view up.
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * The plan list comes back as a ListBaseBean, unlike the BaseDataBean of member info and the
     * payment calls.
     */
    @Override
    public void getAppMemberPlan(Map<String, Object> map) {
        mRxManage.add(mModel.getAppMemberPlan(map).subscribe(new RxSubscriber<ListBaseBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(ListBaseBean bean) {
                // The plan list is handed over before loading stops, the same order as above.
                mView.returnGetAppMemberPlan(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * The jurisdiction reply is a plain BaseBean; otherwise this follows getMemberInfo step for
     * step.
     */
    @Override
    public void getMemberJurisdiction(Map<String, Object> map) {
        mRxManage.add(mModel.getMemberJurisdiction(map).subscribe(new RxSubscriber<BaseBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseBean bean) {
                mView.returnGetMemberJurisdiction(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Same flow as getMemberInfo, ending in returnWxPay.
     */
    @Override
    public void wxPay(Map<String, Object> map) {
        mRxManage.add(mModel.wxPay(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnWxPay(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * Mirrors wxPay with its own model call and the returnAliPay callback.
     */
    @Override
    public void aliPay(Map<String, Object> map) {
        mRxManage.add(mModel.aliPay(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnAliPay(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }

    /**
     * The countdown reply goes to returnGetPayCountdown; like the rest, a failure shows the tip
     * and still stops loading.
     */
    @Override
    public void getPayCountdown(Map<String, Object> map) {
        mRxManage.add(mModel.getPayCountdown(map).subscribe(new RxSubscriber<BaseDataBean>(mContext, false) {
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading(mContext.getString(R.string.loading));
            }

            @Override
            protected void _onNext(BaseDataBean bean) {
                mView.returnGetPayCountdown(bean);
                mView.stopLoading();
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
                mView.stopLoading();
            }
        }));
    }
}
