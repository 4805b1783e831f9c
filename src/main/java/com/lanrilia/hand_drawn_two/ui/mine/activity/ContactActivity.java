/*
 * Asks the server for contact details once in initView and fills three text lines from the reply;
 * of the many UserContract.View callbacks, only returnContactInfo and showErrorTip do anything.
 */
package com.lanrilia.hand_drawn_two.ui.mine.activity;

import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataStringBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.ui.mine.contract.UserContract;
import com.lanrilia.hand_drawn_two.ui.mine.model.UserModel;
import com.lanrilia.hand_drawn_two.ui.mine.presenter.UserPresenter;

import java.util.HashMap;

/**
 * Shows the contact phone, e-mail and QQ from the server.
 */
public class ContactActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initPresenter() {
        // Links presenter, view and model; getContactInfo in initView calls back through this
        // view.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
        HashMap<String, Object> map = new HashMap<>();
        // No token is sent, only appCode, so the same details are asked for whether or not anyone
        // is logged in.
        map.put("appCode", AppConstant.APP_CODE);
        mPresenter.getContactInfo(map);
    }

    @Override
    public void returnContactInfo(BaseDataListBean bean) {
        // Any code other than "200", including null, shows the server's message and leaves the
        // lines as the layout has them.
        if (!"200".equals(bean.getCode())) {
            ToastUitl.showShort(bean.getMsg());
            // Past this point getData() is read for phone, e-mail and QQ, each prefixed with its
            // fixed label.
            return;
        }
        ((TextView) findViewById(R.id.tv_contact_phone)).setText("联系电话：" + bean.getData().getContactPhone());
        ((TextView) findViewById(R.id.tv_contact_email)).setText("邮箱：" + bean.getData().getContactEmail());
        ((TextView) findViewById(R.id.tv_contact_qq)).setText("QQ：" + bean.getData().getContactQq());
    }

    /**
     * The remaining return callbacks are required by UserContract.View but no request here leads
     * to them, so they are left empty.
     */
    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {
    }

    /**
     * Loading calls from the presenter are ignored, so no indicator appears while waiting.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        // Request failures are shown as a short toast, the same way a non-200 reply is.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {
    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {
    }

    @Override
    public void returnLoginInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnPayCountdownInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnWxLoginInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {
    }
}
