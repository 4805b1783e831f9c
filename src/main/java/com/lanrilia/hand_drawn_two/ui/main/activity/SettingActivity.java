/*
 * Runs the settings screen. It shows the logout, delete-account and personal rows only while the
 * user counts as logged in. onStart sets the rows from the stored SettingFlag, and initView asks
 * the server to check the token; the server's answer can then change the rows again. Logout and
 * account deletion each ask for confirmation before sending the stored token. A successful
 * deletion sends a logout request in turn, so returnUserLogout does all local cleanup and closes
 * the screen. The personal switch is saved to preferences on every change.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.contract.UserContract;
import com.lanrilia.hand_drawn_two.ui.main.model.UserModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.UserPresenter;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.kongzue.dialogx.dialogs.MessageDialog;

import java.util.HashMap;

public class SettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {


    @BindView(R.id.user_destory)
    LinearLayout destory;
    @BindView(R.id.logout)
    LinearLayout logout;
    @BindView(R.id.personal)
    LinearLayout personal;
    @BindView(R.id.personal_switch)
    SwitchCompat personal_switch;
    @BindView(R.id.version)
    TextView version;


    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @OnClick(R.id.logout)
    public void setLogout() {
        MessageDialog.show("退出登录", "是否要退出登录？", "确认", "取消")
                .setOkButtonClickListener((baseDialog, v) -> {
                    // The token is read when the user confirms, not when the dialog opens.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
                    mPresenter.userLogout(map);
                    //返回true 拦截事件
                    return false;
                });

    }

    @Override
    public void returnUserLogout(BaseDataBean mBaseDataBean) {
        // On "200" the local login state is cleared in preferences, in MyApplication's static
        // fields and in the "token" preference, so any code reading them afterwards sees a
        // logged-out user.
        if (mBaseDataBean.getCode().equals("200")) {

            ToastUitl.showShort("您已退出登录");
            SPUtils.setSharedBooleanData(SettingActivity.this, "SettingFlag", false);
            SPUtils.setSharedBooleanData(SettingActivity.this, "member", false);
            MyApplication.access_token = "";
            MyApplication.isVip = 0;
            MyApplication.memberType = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");
            finish();
        } else {
            ToastUitl.showShort(mBaseDataBean.getMsg());
        }
    }

    @OnClick(R.id.user_destory)
    public void setDestory() {
        MessageDialog.show("注意", "注销账号并非退出登录，将会删除全部用户数据，确认注销吗？", "确认", "取消")
                .setOkButtonClickListener((baseDialog, v) -> {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
                    // The phonenumber entry is the one RegisterActivity.returnUserLogin saves.
                    map.put("phonenumber", SPUtils.getSharedStringData(SettingActivity.this, "phonenumber"));
                    map.put("appCode", AppConstant.APP_CODE);
                    mPresenter.userDestory(map);
                    //返回true 拦截事件
                    return false;

                });

    }

    @Override
    public void returnUserDestory(BaseDataBean mBaseDataBean) {

        // No local cleanup happens on this path. A follow-up logout request lets returnUserLogout
        // clear state and finish. If that logout fails, only its message is shown and the screen
        // stays open.
        if (mBaseDataBean.getCode().equals("200")) {

            ToastUitl.showShort("账户已注销！");

            //注销后退出登录
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
            mPresenter.userLogout(map);

        } else {
            ToastUitl.showShort(mBaseDataBean.getMsg());
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every return to this screen, so row visibility follows the flag saved by
        // the login and logout handlers.
        if (SPUtils.getSharedBooleanData(SettingActivity.this, "SettingFlag")) {
            personal.setVisibility(View.VISIBLE);
            // Setting the switch here also fires its change listener from initView, which writes
            // the same value back.
            personal_switch.setChecked(SPUtils.getSharedBooleanData(SettingActivity.this, "personal_switch"));
            destory.setVisibility(View.VISIBLE);
            logout.setVisibility(View.VISIBLE);
        } else {
            personal.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            logout.setVisibility(View.GONE);
        }
    }


    @Override
    public void initView() {
        // 状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", SPUtils.getSharedStringData(SettingActivity.this, "app_sso_token"));
        // The server check runs only once, in initView; its answer in returnUserLoginCheck can
        // override what onStart set.
        mPresenter.userLoginCheck(map);

        // The version text is a fixed string, not read from the installed package.
        version.setText("1.0.0");

        // Every change is written at once with the application context, so the saved value
        // outlives this screen.
        personal_switch.setOnCheckedChangeListener((buttonView, isChecked) -> SPUtils.setSharedBooleanData(getApplicationContext(), "personal_switch", isChecked));

    }

    public void settingback(View view) {
        onBackPressed();
    }


    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnUserLogin(BaseDataBean mBaseDataBean) {

    }

    @Override
    public void returnUserRegistered(BaseDataBean mBaseDataBean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean mBaseDataBean) {
        // On failure all three rows are hidden. On success only logout and delete are shown, and
        // the personal row keeps whatever onStart set.
        if (!mBaseDataBean.getCode().equals("200")) {
            logout.setVisibility(View.GONE);
            destory.setVisibility(View.GONE);
            personal.setVisibility(View.GONE);
            personal_switch.setChecked(SPUtils.getSharedBooleanData(SettingActivity.this, "personal_switch"));
        } else {
            logout.setVisibility(View.VISIBLE);
            destory.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean mBaseDataBean) {

    }

    @Override
    public void returnSendSMS(BaseDataBean mBaseDataBean) {

    }


    @Override
    public void returnForgetPassword(BaseDataBean mBaseDataBean) {

    }
}
