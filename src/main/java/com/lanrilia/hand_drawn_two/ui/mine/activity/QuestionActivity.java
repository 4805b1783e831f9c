/*
 * Collects a question and a contact way and posts them through UserPresenter.putQuestion. submit()
 * validates the input and builds the request map. The presenter answers in returnQuestionInfo,
 * which shows the server's message and closes the screen only on code "200". Every other View
 * callback is empty because this screen makes no other request.
 */
package com.lanrilia.hand_drawn_two.ui.mine.activity;

import android.widget.EditText;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataStringBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.mine.contract.UserContract;
import com.lanrilia.hand_drawn_two.ui.mine.model.UserModel;
import com.lanrilia.hand_drawn_two.ui.mine.presenter.UserPresenter;

import java.util.HashMap;

/**
 * Sends the user's question, with an optional contact way, to the server. An empty question is
 * refused.
 */
public class QuestionActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    /**
     * The only required field; its text is sent untrimmed even though the check trims it.
     */
    private EditText content;
    /**
     * May be left empty, in which case an empty string is sent.
     */
    private EditText contact;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        content = findViewById(R.id.et_question_content);
        contact = findViewById(R.id.et_question_contact);
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_question_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Trimming makes a question of only spaces count as empty, so "   " is refused and nothing
        // is sent.
        if (content.getText().toString().trim().equals("")) {
            ToastUitl.showShort("请输入问题描述");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", AppConstant.APP_CODE);
        // Taken from MyApplication.access_token, which OtherLoginActivity sets after a successful
        // login.
        map.put("app_sso_token", MyApplication.access_token);
        map.put("questionContent", content.getText().toString());
        map.put("contactWay", contact.getText().toString());
        mPresenter.putQuestion(map);
    }

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {
        ToastUitl.showShort(bean.getMsg());
        // The message toast shows in both cases. On a failure code the screen stays open with the
        // text kept, so the user can resend, and "200".equals also copes with a null code.
        if ("200".equals(bean.getCode())) {
            finish();
        }
    }

    @Override
    public void returnContactInfo(BaseDataListBean bean) {
    }

    /**
     * Empty, so the presenter's loading and stop calls show nothing here.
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
