/*
 * Requests the member info once in initView with the stored login token and writes three lines
 * from the reply: member state, expiry and remaining counts; the other MemberContract callbacks
 * are empty.
 */
package com.lanrilia.hand_drawn_two.ui.mine.activity;

import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.ListBaseBean;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.contract.MemberContract;
import com.lanrilia.hand_drawn_two.ui.main.model.MemberModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.MemberPresenter;

import java.util.HashMap;

/**
 * The member state from the server: VIP or not, the expiry time and the remaining drawing counts.
 */
public class MyVipInfoActivity extends BaseActivity<MemberPresenter, MemberModel> implements MemberContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        findViewById(R.id.iv_activity_login_back).setOnClickListener(v -> finish());
        HashMap<String, Object> map = new HashMap<>();
        // The token is sent as app_sso_token; when logged out it is the empty string MyApplication
        // starts with.
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getMemberInfo(map);
    }

    @Override
    public void returnGetMemberInfo(BaseDataBean bean) {
        // A code other than "200" shows the server's message and leaves the layout text in place.
        if (!"200".equals(bean.getCode())) {
            ToastUitl.showShort(bean.getMsg());
            return;
        }
        // The count line uses the lock format only when getBeforeLockCount() is above zero: count
        // 3 with lock 2 fills vip_remain_lock_times with "3" and "2", and lock 0 fills
        // vip_remain_times with "3" alone.
        BaseDataBean.Data data = bean.getData();
        ((TextView) findViewById(R.id.tv_my_vip_state)).setText(data.getMemberFlag() == 1 ? "会员状态：VIP会员" : "会员状态：普通用户");
        // A null or empty expiry is shown as "无" rather than left blank.
        String expiry = data.getVipExpirationTime();
        ((TextView) findViewById(R.id.tv_my_vip_expire)).setText("到期时间：" + (expiry == null || expiry.equals("") ? "无" : expiry));
        // Same wording as MineFragment's count line.
        String num = String.valueOf(data.getVipUsageCount());
        ((TextView) findViewById(R.id.tv_my_vip_count)).setText(data.getBeforeLockCount() > 0
                ? String.format(getString(R.string.vip_remain_lock_times), num, data.getBeforeLockCount() + "")
                : String.format(getString(R.string.vip_remain_times), num));
    }

    /**
     * Left empty because this screen requests only member info.
     */
    @Override
    public void returnGetAppMemberPlan(ListBaseBean bean) {
    }

    @Override
    public void returnGetMemberJurisdiction(BaseBean bean) {
    }

    @Override
    public void returnWxPay(BaseDataBean bean) {
    }

    @Override
    public void returnAliPay(BaseDataBean bean) {
    }

    @Override
    public void returnGetPayCountdown(BaseDataBean bean) {
    }

    /**
     * Loading calls from MemberPresenter are ignored, so no indicator appears.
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
}
