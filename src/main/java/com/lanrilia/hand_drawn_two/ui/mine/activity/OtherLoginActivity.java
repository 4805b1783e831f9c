/*
 * Logs a user in with phone number and password, then fetches the account's member state before
 * closing. login() checks both fields and sends a map through the presenter. returnUserLogin
 * spreads the returned token over app memory and preferences, then uses the same token to ask for
 * member info. returnGetMemberInfo records the VIP state and finishes. The two server answers come
 * in that order, since the second request is only sent from the first answer.
 */
package com.lanrilia.hand_drawn_two.ui.mine.activity;

import android.content.Intent;
import android.widget.EditText;

import com.blankj.utilcode.util.EncryptUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.RegisterActivity;
import com.lanrilia.hand_drawn_two.ui.main.contract.UserContract;
import com.lanrilia.hand_drawn_two.ui.main.model.UserModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.UserPresenter;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;

import java.util.HashMap;

/**
 * Phone + password login. On success the token is kept in MyApplication.access_token, the "token"
 * preference, and the SPUtils keys RegisterActivity writes; the screen closes once the account's
 * member state is known.
 */
public class OtherLoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    /**
     * Read when the login map is built and again when the answer arrives, so the stored phone
     * number is whatever the field holds at that later moment.
     */
    private EditText phone;
    private EditText password;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        phone = findViewById(R.id.et_other_login_phone);
        password = findViewById(R.id.et_other_login_password);
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_other_login_confirm).setOnClickListener(v -> login());
        findViewById(R.id.tv_other_login_register).setOnClickListener(
                v -> startActivity(new Intent(this, RegisterActivity.class)));
    }

    private void login() {
        // Only an empty field is refused; a field holding spaces passes this check and is sent.
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else if (password.getText().toString().equals("")) {
            ToastUitl.showShort("请输入密码");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("phonenumber", phone.getText().toString());
            // The password leaves the device only as its MD5 hex string, sent together with the
            // "isEncrypt" value "1".
            map.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
            map.put("isEncrypt", "1");
            mPresenter.userLogin(map);
        }
    }

    @Override
    public void returnUserLogin(BaseDataBean mBaseDataBean) {
        // Any code other than "200" shows the server's message and leaves the screen open for
        // another try.
        if (mBaseDataBean.getCode().equals("200")) {
            ToastUitl.showShort("登录成功");
            // The same token goes to the static MyApplication.access_token, which QuestionActivity
            // and RechargeVipActivity read when they build requests, and to two preference stores.
            String token = mBaseDataBean.getData().getApp_sso_token();
            MyApplication.access_token = token;
            PreferenceUtils.putString(MyApplication.context, "token", token);
            SPUtils.setSharedBooleanData(this, "SettingFlag", true);
            SPUtils.setSharedStringData(this, "app_sso_token", token);
            SPUtils.setSharedStringData(this, "phonenumber", phone.getText().toString());
            PreferenceUtils.putString(MyApplication.context, "username", phone.getText().toString());
            // The member request carries the new token directly rather than reading it back from
            // storage.
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", token);
            mPresenter.getMemberInfo(map);
        } else {
            ToastUitl.showShort(mBaseDataBean.getMsg());
        }
    }

    /**
     * Empty, so no loading indicator is shown during login.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUitl.showShort(msg);
    }

    /**
     * Left empty: this screen only sends login and member-info requests.
     */
    @Override
    public void returnUserLoginCheck(BaseDataBean bean) {
    }

    @Override
    public void returnUserLogout(BaseDataBean bean) {
    }

    @Override
    public void returnUserRegistered(BaseDataBean bean) {
    }

    @Override
    public void returnUserDestory(BaseDataBean bean) {
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean bean) {
        // as SplashActivity takes it from the user info
        if (bean.getCode().equals("200")) {
            // Any memberFlag other than 1 is stored as 0, so a flag of 2 gives isVip 0.
            MyApplication.isVip = bean.getData().getMemberFlag() == 1 ? 1 : 0;
            MyApplication.memberType = bean.getData().getMemberType();
        }
        // Runs whatever the code, so the screen closes after a member-info answer even if the
        // member fields were not updated.
        finish();
    }

    @Override
    public void returnForgetPassword(BaseDataBean bean) {
    }

    @Override
    public void returnSendSMS(BaseDataBean bean) {
    }
}
