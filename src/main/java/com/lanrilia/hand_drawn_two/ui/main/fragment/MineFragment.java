/*
 * Drives the "mine" tab: the login and member state, the remaining draw count, whether the VIP
 * entry is visible, and links to the settings, history, help, contact and document screens. State
 * is shared through static MyApplication fields (access_token, isVip, memberType, openVip,
 * aliSwitch, wxSwitch) and the stored "token" preference. initView, onStart and onHiddenChanged
 * each call refresh(), which sends a user-information request and, when the manifest has a
 * channel, a pay-status request. The presenter answers these in returnUserInformationInfo and
 * returnPayStatusInfo, which update the views and the statics. Logging out from the header dialog
 * clears the token and member state in memory and in storage.
 */
package com.lanrilia.hand_drawn_two.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheMemoryUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataStringBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.mine.activity.ContactActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.HistoryMineActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.MyVipInfoActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.PrivateFileWebActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.QuestionActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.SettingActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.UserFileWebActivity;
import com.lanrilia.hand_drawn_two.ui.mine.contract.UserContract;
import com.lanrilia.hand_drawn_two.ui.mine.model.UserModel;
import com.lanrilia.hand_drawn_two.ui.mine.presenter.UserPresenter;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;
import com.lanrilia.hand_drawn_two.widget.ImageViewPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MineFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {

    public static final String TAG = MineFragment.class.getSimpleName();

    @BindView(R.id.iv_plus_fragment_mine_head_logo)
    ImageViewPlus ivHeadLogo;
    @BindView(R.id.tv_fragment_mine_username)
    TextView tvUsername;
    @BindView(R.id.tv_fragment_mine_desc)
    TextView tvUserDesc;
    /**
     * btnMore and tvNum are shown together, with llMore as their opposite, by setPicNumView.
     */
    @BindView(R.id.btn_more)
    TextView btnMore;
    @BindView(R.id.ll_more)
    View llMore;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;
    @BindView(R.id.ll_mine_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_mine_private_vip)
    RelativeLayout llVip;
    /**
     * llAlr and tvReg always switch together in opposite directions: llAlr is visible when logged
     * in and tvReg when logged out.
     */
    @BindView(R.id.ll_fragment_mine_login_reg_alr)
    LinearLayout llAlr;
    @BindView(R.id.tv_fragment_mine_login_reg)
    TextView tvReg;

    /**
     * 0  不开启支付模块 1开启支付; starts from the pay status the splash asked for
     */
    private String payStatus = MyApplication.openVip == 1 ? "1" : "0";
    private String strMap;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }


    @Override
    public void initPresenter() {
        // refresh() sends its requests through mPresenter, so it depends on this view-model
        // binding.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        refresh();
    }

    /**
     * The branches are tried in order. With a token and getVip() true the member info screen
     * opens. With an empty token the login screen opens. Logged in, not a member and payments off
     * also lead to member info. Logged in, not a member and payments on (for example token "abc",
     * getVip() false, getOpenVip() true) open the recharge screen.
     */
    @OnClick(R.id.ll_mine_private_vip)
    public void showVip() {
        if (!MyApplication.access_token.equals("") && MyApplication.getVip()) {
            startActivity(new Intent(getActivity(), MyVipInfoActivity.class));
        } else if (MyApplication.access_token.equals("")) {
            startActivity(new Intent(getActivity(), OtherLoginActivity.class));
        } else if (!MyApplication.getOpenVip()) {
            startActivity(new Intent(getActivity(), MyVipInfoActivity.class));
        } else if (!MyApplication.getVip()) {
            startActivity(new Intent(getActivity(), RechargeVipActivity.class));
        }
    }

    @OnClick(R.id.ll_mine_setting)
    public void showSystem() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    /**
     * The toast appears before the clear. Only the default in-memory cache of CacheMemoryUtils is
     * emptied; files on disk are left alone.
     */
    @OnClick(R.id.ll_mine_clean_cache)
    public void showCache() {
        ToastUitl.showLong("清理成功");
        CacheMemoryUtils.getInstance().clear();
    }

    @OnClick(R.id.ll_mine_history)
    public void showHistory() {
        startActivity(new Intent(getActivity(), HistoryMineActivity.class));
    }


    @OnClick(R.id.ll_mine_question)
    public void showQuestion() {
        startActivity(new Intent(getActivity(), QuestionActivity.class));
    }

    @OnClick(R.id.ll_mine_contact)
    public void showContact() {
        startActivity(new Intent(getActivity(), ContactActivity.class));
    }

    @OnClick(R.id.ll_mine_private_file)
    public void enterInformation() {
        startActivity(new Intent(getActivity(), PrivateFileWebActivity.class));
    }

    @OnClick(R.id.ll_mine_user_file)
    public void enterRecommend() {
        startActivity(new Intent(getActivity(), UserFileWebActivity.class));
    }

    /**
     * Login state is judged from the username label and not from the token, so the label must stay
     * in step with access_token. The logged-out label opens the login screen; any other text
     * offers the logout dialog.
     */
    @OnClick({R.id.ll_mine_head, R.id.tv_fragment_mine_username})
    public void enterLogin() {
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(OtherLoginActivity.class);
            MyApplication.access_token = "";
        } else {
            // The dialog's layout must contain both button ids, since the listeners below are
            // attached to them without a null check.
            final Dialog dialogChange = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogChange.show();
            TextView mCancel = dialogChange.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView mConfirm = dialogChange.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogChange != null) {
                        dialogChange.cancel();
                    }
                }
            });
            mConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogChange != null) {
                        dialogChange.cancel();
                    }
                    // Logging out clears the token and member state in memory, the token in preferences
                    // (otherwise onStart would restore it) and in the SPUtils keys the settings and
                    // register screens read.
                    MyApplication.access_token = "";
                    MyApplication.isVip = 0;
                    MyApplication.memberType = "";
                    // Setting the logged-out label here is what sends the next tap on the header
                    // to the login screen instead of this dialog.
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("普通用户");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    SPUtils.setSharedStringData(MyApplication.context, "app_sso_token", "");
                    SPUtils.setSharedBooleanData(MyApplication.context, "SettingFlag", false);
                    ToastUitl.showShort("退出成功");
                    // These two visibility changes give the same logged-out layout that refresh()
                    // shows for an empty token.
                    llAlr.setVisibility(View.GONE);
                    tvReg.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /**
     * Repeats enterLogin() exactly for the logo container; a change to the login or logout steps
     * must be made in both.
     */
    @OnClick(R.id.ll_mine_head_logo)
    public void enterLogin1() {
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(OtherLoginActivity.class);
            MyApplication.access_token = "";
        } else {
            final Dialog dialogChange = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogChange.show();
            TextView mCancel = dialogChange.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView mConfirm = dialogChange.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogChange != null) {
                        dialogChange.cancel();
                    }
                }
            });
            mConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogChange != null) {
                        dialogChange.cancel();
                    }
                    // This confirm handler clears the same memory fields, preference keys and
                    // views as the one in enterLogin().
                    MyApplication.access_token = "";
                    MyApplication.isVip = 0;
                    MyApplication.memberType = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("普通用户");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    SPUtils.setSharedStringData(MyApplication.context, "app_sso_token", "");
                    SPUtils.setSharedBooleanData(MyApplication.context, "SettingFlag", false);
                    ToastUitl.showShort("退出成功");
                    llAlr.setVisibility(View.GONE);
                    tvReg.setVisibility(View.VISIBLE);
                }
            });


        }

    }


    /**
     * With an empty token the logged-out views are shown at once, but the user-information request
     * is still sent with that empty token, and its reply is handled in returnUserInformationInfo.
     */
    private void refresh() {
        if (MyApplication.access_token.equals("")) {
            tvUsername.setText("立即登录");
            tvUserDesc.setText("普通用户");
            // The stored token is emptied whenever the in-memory one is empty, so after this a
            // later onStart() has nothing to restore from preferences.
            PreferenceUtils.putString(MyApplication.context, "token", "");
            llAlr.setVisibility(View.GONE);
            tvReg.setVisibility(View.VISIBLE);
        }

        strMap = "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("app_sso_token", MyApplication.access_token);
        // The request is asynchronous; views are updated when the presenter calls
        // returnUserInformationInfo.
        mPresenter.getUserInformationInfo(map);

        strMap = "";
        try {
            // If the fragment is detached, getActivity() is null; the exception this raises is
            // swallowed by the catch, and no pay-status request is sent.
            ApplicationInfo appInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) return;
            // Without UMENG_CHANNEL meta-data no pay-status request is made, so payStatus keeps
            // the splash's value. A null metaData throws and is swallowed by the catch below.
            String mChannel = appInfo.metaData.getString("UMENG_CHANNEL");
            if (mChannel != null) {
                HashMap<String, Object> map1 = new HashMap<>();
                // The request carries the app code, the channel from the manifest and the app's
                // version code; the answer arrives in returnPayStatusInfo.
                map1.put("appCode", AppConstant.APP_CODE);
                map1.put("channelAbbreviation", mChannel);
                map1.put("appVersionCode", AppUtils.getAppVersionCode());
                mPresenter.getPayStatusInfo(map1);
            }

        } catch (Exception e) {
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns "" for a null bitmap or a file that could not be written, otherwise the target path.
     */
    public String savePic(Bitmap bitmap, boolean need_toast) {
        if (bitmap == null) {
            return "";
        }
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyyMMddHHmmss",
                Locale.US);
        String strDate = sdf.format(date);
        // A true need_toast gives a unique name, "qrcode" plus a fourteen-digit timestamp with
        // ".png". A false value always uses "qrcode.png", so each such call overwrites the
        // previous file.
        String filename = (need_toast) ? ("qrcode" + strDate + ".png")
                : "qrcode.png";
        // Files go to the public DCIM folder. If it is missing, mkdir() reports failure by
        // returning false and not by throwing, and the FileOutputStream below then fails with an
        // IOException, so the method returns "".
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        String absolutePath = file.getAbsolutePath();

        File dirFile = new File(absolutePath);
        if (!dirFile.isDirectory()) {
            try {
                dirFile.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String pathurl = dirFile + "/" + filename;
        try {
            FileOutputStream os = new FileOutputStream(pathurl);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            os.flush();
            os.close();
        } catch (IOException e) {
            return "";
        }
        if (need_toast) {
            // Only the timestamped files are announced to the media scanner; the fixed-name file
            // is written without a scan broadcast.
            Uri uri = Uri.fromFile(new File(pathurl));
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }

        return pathurl;
    }

    /**
     * The UserContract.View callbacks in this class are all empty except returnUserInformationInfo
     * and returnPayStatusInfo, so replies to other requests have no effect on this screen.
     */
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
        // Code "500" clears the token in memory and the stored preference (else onStart reloads
        // it), and shows the logged-out state as refresh() does for an empty token.
        if (bean.getCode().equals("500")) {
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");
            tvUsername.setText("立即登录");
            tvUserDesc.setText("普通用户");
            llAlr.setVisibility(View.GONE);
            tvReg.setVisibility(View.VISIBLE);
        } else if (bean.getCode().equals("200")) {
            llAlr.setVisibility(View.VISIBLE);
            tvReg.setVisibility(View.GONE);
            if (bean.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
            } else {
                MyApplication.isVip = 0;
            }
            MyApplication.memberType = bean.getData().getMemberType();
        }
        // This block runs for every code. If getData() is null, the first getData() call below
        // throws and the catch skips the rest, while setPicNumView checks for null by itself.
        try {
            setPicNumView(bean);
            // payStatus comes from returnPayStatusInfo. If this reply arrives first, the previous
            // value (at first the splash's) decides whether the expiry date is shown.
            if (bean.getData().getVipExpirationTime() != null && payStatus.equals("1")) {
                tvUserDesc.setText("会员到期时间：" + bean.getData().getVipExpirationTime());
            }
            // The name shown is the phone number if it is non-empty, else the user name if it is
            // non-empty, else the phone number again. For example, phone "" and user name "abc"
            // show "abc", while both empty show "".
            if (bean.getData().getPhonenumber() != null && !bean.getData().getPhonenumber().equals("")) {
                tvUsername.setText(bean.getData().getPhonenumber());
            } else {
                if (bean.getData().getUserName() != null && !bean.getData().getUserName().equals("")) {
                    tvUsername.setText(bean.getData().getUserName());
                } else {
                    tvUsername.setText(bean.getData().getPhonenumber());
                }
            }
            llAlr.setVisibility(View.VISIBLE);
            tvReg.setVisibility(View.GONE);
        } catch (Exception e) {

        }
    }

    /**
     * A paySwitch of "0" hides the VIP entry and sets openVip to 0; any other value shows it and
     * sets openVip to 1. payStatus keeps the raw value, so a switch of "2" shows the entry but
     * fails the "1" test that decides whether the expiry date appears.
     */
    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {
        if (bean.getData().getPaySwitch().equals("0")) {   // 不启用
            payStatus = bean.getData().getPaySwitch();
            MyApplication.openVip = 0;
            llVip.setVisibility(View.GONE);
        } else {    // 启用
            payStatus = bean.getData().getPaySwitch();
            llVip.setVisibility(View.VISIBLE);
            MyApplication.openVip = 1;
        }

        // For both the Alipay and WeChat switches, "0" means disabled and any other value means
        // enabled.
        if (bean.getData().getAliSwitch().equals("0")) {
            MyApplication.aliSwitch = false;
        } else {
            MyApplication.aliSwitch = true;
        }
        if (bean.getData().getWxSwitch().equals("0")) {
            MyApplication.wxSwitch = false;
        } else {
            MyApplication.wxSwitch = true;
        }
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
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnContactInfo(BaseDataListBean bean) {

    }


    /**
     * The count text is set only when the bean and its data are present, drawing is enabled and a
     * token exists. With a positive lock count the lock format gets two arguments; for example,
     * usage 3 and lock 2 pass "3" and "2" to vip_remain_lock_times. Otherwise vip_remain_times
     * gets only the usage count.
     */
    private void setPicNumView(BaseDataListBean bean) {
        // 开启绘图且已登录时，显示剩余可生成次数
        if (bean != null && bean.getData() != null && MyApplication.getOpenDraw() && !MyApplication.access_token.equals("")) {
            String num = String.valueOf(bean.getData().getVipUsageCount());
            long remainLockCount = bean.getData().getBeforeLockCount();
            if (remainLockCount > 0) {
                tvNum.setText(String.format(getString(R.string.vip_remain_lock_times), num, remainLockCount + ""));
            } else {
                tvNum.setText(String.format(getString(R.string.vip_remain_times), num));
            }
        }

        // This visibility switch runs even when the bean or its data is null, because it depends
        // only on the draw switch and the token.
        if (MyApplication.getOpenDraw() && !MyApplication.access_token.equals("")) {
            llMore.setVisibility(View.GONE);
            tvNum.setVisibility(View.VISIBLE);
            btnMore.setVisibility(View.VISIBLE);
        } else {
            llMore.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.GONE);
            btnMore.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        // There are three cases. A token in memory refreshes and shows the logged-in layout.
        // Otherwise a stored token is copied into memory before refresh(), so the requests carry
        // it. With neither, refresh() runs with an empty token and the logged-out layout is shown.
        if (!MyApplication.access_token.equals("")) {
            refresh();
            llAlr.setVisibility(View.VISIBLE);
            tvReg.setVisibility(View.GONE);
        } else {
            if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
                MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
                refresh();
                llAlr.setVisibility(View.VISIBLE);
                tvReg.setVisibility(View.GONE);
            } else {
                refresh();
                MyApplication.access_token = "";
                tvUsername.setText("立即登录");
                tvUserDesc.setText("普通用户");
                llAlr.setVisibility(View.GONE);
                tvReg.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {

    }


    /**
     * A fragment shown again after being hidden through a transaction refreshes its data; hiding
     * it sends no requests.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            refresh();
        }
        super.onHiddenChanged(hidden);
    }
}
