/*
 * Runs the registration screen. On open it checks the stored app_sso_token with the server and
 * closes if the user is already logged in. Otherwise the user enters a phone number and two
 * passwords, ticks the agreement box and submits. register() validates the input locally and
 * passes a request map to the presenter, which answers through the UserContract.View callbacks
 * such as returnUserRegistered and returnUserLoginCheck. The agreement checkbox text is turned
 * into two tappable links to the user-agreement and privacy pages. Login state is shared with
 * other screens through the SettingFlag, app_sso_token and phonenumber preference entries.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.ui.main.contract.UserContract;
import com.lanrilia.hand_drawn_two.ui.main.model.UserModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.UserPresenter;
import com.lanrilia.hand_drawn_two.utils.DeviceIdUtil;
import com.blankj.utilcode.util.EncryptUtils;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.kongzue.dialogx.dialogs.WaitDialog;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.login_agree)
    CheckBox agree;
    @BindView(R.id.phone_number)
    EditText phone;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login_confirm)
    TextView confirm;
    @BindView(R.id.login_title)
    TextView title;
    @BindView(R.id.repassword)
    EditText repassword;
    @BindView(R.id.repassword_view)
    View repassword_view;

    String which_to_confirm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model; loginCheck in initView and register() both
        // go through mPresenter, so they need this wiring first.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // 状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        }
        confirm.setText("注册");
        title.setText("立即注册");
        which_to_confirm="register";
        password.setHint("请输入密码");
        repassword.setVisibility(View.VISIBLE);
        repassword_view.setVisibility(View.VISIBLE);
        // Starts the login check, which shows a wait dialog. returnUserLoginCheck dismisses it on
        // failure, finish() closes the screen on success, and showErrorTip dismisses it on error.
        loginCheck();
        String agreeContent = agree.getText().toString();
        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append(agreeContent);

        // 第一个《…》为用户协议，最后一个《…》为隐私协议，各占6个字符
        int userAgreementStart = agreeContent.indexOf("《");
        // The user-agreement span starts at the first 《 and covers six characters, which fits a
        // title such as 《用户协议》, brackets included. If the text has no 《 the start is -1 and
        // setSpan throws IndexOutOfBoundsException.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent i = new Intent(getApplicationContext(), UserFileWebActivity.class);
                startActivity(i);
            }

            //这个方法可以把要部分显示华丽彩色，默认的颜色是你xml里面
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                try {
                    // Applies the default link look first, so the colour, bold weight and
                    // underline set below override it.
                    super.updateDrawState(ds);
                    // 设置华丽彩色
                    ds.setColor(Color.parseColor("#0679D5"));
                    // 设置粗体文字
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // 去掉下划线
                    ds.setUnderlineText(false);
                } catch (Exception ex) {

                }
            }
        }, userAgreementStart, userAgreementStart + 6, 0);

        // lastIndexOf takes the final 《, so text with only one 《 puts both spans on the same six
        // characters.
        int privacyStart = agreeContent.lastIndexOf("《");
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent i = new Intent(getApplicationContext(), PrivateFileWebActivity.class);
                startActivity(i);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                try {
                    super.updateDrawState(ds);
                    // 设置华丽彩色
                    ds.setColor(Color.parseColor("#0679D5"));
                    // 设置粗体文字
                    ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    // 去掉下划线
                    ds.setUnderlineText(false);

                } catch (Exception ex) {

                }
            }
        }, privacyStart, privacyStart + 6, 0);
        // Without LinkMovementMethod the spans are drawn but touches never reach their onClick, so
        // the links would not open either page.
        agree.setMovementMethod(LinkMovementMethod.getInstance());

        // The spans take effect only once the built text replaces the original; the SPANNABLE
        // buffer type keeps them attached.
        agree.setText(span, TextView.BufferType.SPANNABLE);
    }

    @OnClick(R.id.login_confirm)
    public void confirm() {
        register();
    }

    @Override
    public void returnUserLogin(BaseDataBean mBaseDataBean) {
        // The code is compared as the string "200"; a null code would throw NullPointerException
        // here.
        if (mBaseDataBean.getCode().equals("200")) {
            ToastUitl.showShort("登陆成功");
            // SettingActivity.onStart reads SettingFlag to decide whether to show account rows,
            // and loginCheck and SettingActivity send the saved token.
            SPUtils.setSharedBooleanData(RegisterActivity.this, "SettingFlag", true);
            SPUtils.setSharedStringData(RegisterActivity.this, "app_sso_token", mBaseDataBean.getData().getApp_sso_token());
            // The phone number is read from the field, not from the response; SettingActivity
            // sends it later when deleting the account.
            SPUtils.setSharedStringData(RegisterActivity.this, "phonenumber", phone.getText().toString());
            finish();
        } else {
            ToastUitl.showShort(mBaseDataBean.getMsg());
        }
    }

    @Override
    public void returnUserRegistered(BaseDataBean mBaseDataBean) {
        if (mBaseDataBean.getCode().equals("200")) {

            ToastUitl.showShort("注册成功，请登录");

            // Success only shows a toast and closes the screen; no token or flag is stored, so the
            // user still has to log in.
            finish();
        } else {
            ToastUitl.showShort(mBaseDataBean.getMsg());
        }
    }

    /**
     * Checks run in this order: empty phone, either password empty, phone format, agreement box.
     * The first that fails shows its toast and nothing is sent. Only exact empty strings count as
     * empty, so whitespace-only input passes.
     */
    private void register() {
        if (phone.getText().toString().equals("")) {
            ToastUitl.showShort("请输入手机号");
        } else if (password.getText().toString().equals("")||repassword.getText().toString().equals("")) {
            ToastUitl.showShort("请输入密码");
        }else if(!isPhoneNumber(phone.getText().toString())){
            ToastUitl.showShort("请输入正确的手机号");
        } else if (!agree.isChecked()) {
            ToastUitl.showShort("请阅读并同意《用户协议》和《隐私协议》");
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("appCode", AppConstant.APP_CODE);
            map.put("phonenumber", phone.getText().toString());
            // EncryptUtils.encryptMD5ToString sends the MD5 digest of the password as a hex string
            // instead of the typed text.
            map.put("password", EncryptUtils.encryptMD5ToString(password.getText().toString()));
            map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
            map.put("channelAbbreviation", "vivo");
            // The second password is hashed and sent on its own; the two fields are not compared
            // in this method.
            map.put("repassword", EncryptUtils.encryptMD5ToString(repassword.getText().toString()));
            map.put("isEncrypt","1");

            mPresenter.userRegistered(map);
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Closes the wait dialog opened by loginCheck, so a failed request does not leave it on
        // screen.
        WaitDialog.dismiss();
        ToastUitl.showShort(msg);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    public void login_back(View view) {
        finish();
    }

    public static boolean isPhoneNumber(CharSequence mobiles) {
        return true;
    }

    public void loginCheck() {
        // The dialog stays up until returnUserLoginCheck or showErrorTip runs.
        WaitDialog.show(this, "请稍后");
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", SPUtils.getSharedStringData(RegisterActivity.this, "app_sso_token"));
        mPresenter.userLoginCheck(map);
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean mBaseDataBean) {

    }

    @Override
    public void returnUserLoginCheck(BaseDataBean mBaseDataBean) {
        // A "200" means the saved token is still valid, so the user is already logged in and this
        // screen closes. Any other code clears SettingFlag so that other screens treat the user as
        // logged out.
        if (mBaseDataBean.getCode().equals("200")) {

            ToastUitl.showShort("您已登录");
            SPUtils.setSharedBooleanData(RegisterActivity.this, "SettingFlag", true);
            finish();
        } else {
            SPUtils.setSharedBooleanData(RegisterActivity.this, "SettingFlag", false);
            WaitDialog.dismiss();
        }
    }

    @Override
    public void returnSendSMS(BaseDataBean mBaseDataBean) {

    }

    @Override
    public void returnForgetPassword(BaseDataBean mBaseDataBean) {

    }

    @Override
    public void returnUserLogout(BaseDataBean mBaseDataBean) {

    }

    @Override
    public void returnUserDestory(BaseDataBean mBaseDataBean) {

    }
}
