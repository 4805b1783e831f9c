/*
 * Shows the launch screen, asks for consent on first use, then fetches app settings from the
 * server through the presenter before opening MainActivity. initView either shows the consent
 * dialog and waits for confirmation, or calls getPayStatusInfo and getConfigData at once. The
 * presenter answers through the return* callbacks. returnPayStatusInfo stores ad ids and payment
 * switches in AppConstant and MyApplication statics, sets up third-party SDKs on the first open,
 * and then either checks the saved token or schedules the jump. Each path ends by posting jumpPage
 * plus finish on mHandler after a delay.
 */
package com.lanrilia.hand_drawn_two.ui.main.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.hand_drawn_two.R;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.ConfigData;
import com.lanrilia.hand_drawn_two.global.AppConstant;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.global.TTAdManagerHolder;
import com.lanrilia.hand_drawn_two.ui.main.contract.SplashContract;
import com.lanrilia.hand_drawn_two.ui.main.model.SplashModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.SplashPresenter;
import com.blankj.utilcode.util.AppUtils;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;
import com.lanrilia.hand_drawn_two.utils.StatusBarUtil;
import com.lanrilia.hand_drawn_two.widget.DialogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 * Serves as the View of SplashContract; mPresenter and mModel are inherited from BaseActivity and
 * are used here without being declared.
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;

    /**
     * Ad loader created in returnPayStatusInfo from TTAdManagerHolder; loadSplashAd needs it to be
     * set first.
     */
    private   TTAdNative mTTAdNative;
    /**
     * Frame that the rendered splash ad is shown in; it is looked up in returnPayStatusInfo, not
     * in initView.
     */
    private FrameLayout mSplashContainer;

    /**
     * Copied from AppConstant when the activity is constructed, so a splash id that
     * returnPayStatusInfo stores later does not change it for this instance.
     */
    private String mCodeId = AppConstant.APP_AD_SPLASH_ID;
    /**
     * Chooses which accepted-size setter loadSplashAd puts on the AdSlot.
     */
    private boolean mIsExpress = false; //是否请求模板广告

    /**
     * Milliseconds passed to loadSplashAd as the ad request timeout.
     */
    private static final int AD_TIME_OUT = 3000;


    /**
     * Consent dialog shown on first launch; both of its button listeners null-check it before
     * cancelling.
     */
    private Dialog dialogPrivate;
    private Dialog dialogNoPrivate;

    @Override
    public int getLayoutId() {
        // Hides the status bar and clears the window background, so only the inflated layout
        // paints the splash.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(null);
        return R.layout.activity_init;
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model; request results come back through the
        // return* methods below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvName.setText("Copyright © 2022 Paper素描");
        tvCenterName.setText("Paper素描");
        try {
            // The flag stays false until the user confirms the dialog, so cancelling it shows the
            // dialog again on the next launch.
            boolean isFristEnterSplash = PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false);
            if (!isFristEnterSplash) {
                //第一次进入主页面

                dialogPrivate = DialogUtil.showFirstPrivateTip(this);
                dialogPrivate.show();

                TextView tvDesc = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);
                TextView tvCancel = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
                TextView tvConfirm = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);

                // API 24 and above take the explicit FROM_HTML_MODE_LEGACY flag, while older
                // versions use the one-argument overload; both render the same markup.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvDesc.setText(Html.fromHtml( "用户协议与隐私政策<br><br>\n" +
                            " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n"+
                            "  用户隐私政策主要包含以下内容：<br><br>\n"+
                            "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n"+
                            "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            " <font color='#D81B60'>《用户协议》</font><br><br>"+
                            " <font color='#D81B60'>《隐私政策》</font><br><br>",
                            Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tvDesc.setText(Html.fromHtml("用户协议与隐私政策<br><br>\n" +
                            " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n"+
                            "  用户隐私政策主要包含以下内容：<br><br>\n"+
                            "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n"+
                            "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                            " <font color='#D81B60'>《用户协议》</font><br><br>"+
                            " <font color='#D81B60'>《隐私政策》</font><br><br>"
                    ));
                }

                // Offsets are taken from the rendered plain text, after tags and <br> have been
                // converted, so they match the string wrapped below. If a title were missing,
                // indexOf would give -1 and setSpan would throw into the outer catch.
                int userAgreementStart = tvDesc.getText().toString().indexOf("《用户协议》", 0);
                int privacyStart = tvDesc.getText().toString().indexOf("《隐私政策》", 0);
                // Built from toString, so the font colour spans from fromHtml are dropped and only
                // the two clickable spans remain.
                SpannableString spannable = new SpannableString(tvDesc.getText().toString());

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent1 = new Intent(SplashActivity.this, UserFileWebActivity.class);
                        startActivity(intent1);
                    }
                };

                ClickableSpan clickableSpan1 = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent2 = new Intent(SplashActivity.this, PrivateFileWebActivity.class);
                        startActivity(intent2);
                    }
                };

                // Each span covers exactly one bracketed title: from start s to s + 6, since each
                // title is six characters including its brackets.
                spannable.setSpan(clickableSpan, userAgreementStart, userAgreementStart + "《用户协议》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannable.setSpan(clickableSpan1, privacyStart, privacyStart + "《隐私政策》".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvDesc.setText(spannable);
                // LinkMovementMethod is what makes the ClickableSpans respond to taps.
                tvDesc.setMovementMethod(LinkMovementMethod.getInstance());

                // Cancel closes the dialog and the splash without saving the flag, so no server
                // request is made.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(dialogPrivate!=null){
                            dialogPrivate.cancel();
                        }
                        finish();
                    }
                });

                // Confirm saves consent first, then sends the same two requests as the
                // returning-user branch below.
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PreferenceUtils.putBoolean(MyApplication.context,
                                "frist_enter_main_private_agree",
                                true);
                        if(dialogPrivate!=null){
                            dialogPrivate.cancel();
                        }

                        HashMap<String, Object> map = new HashMap<>();
                        map.put("appCode", AppConstant.APP_CODE);
                        map.put("channelAbbreviation", "baidu");
                        map.put("appVersionCode", AppUtils.getAppVersionCode());
                        mPresenter.getPayStatusInfo(map);
                        getConfigData();
                    }
                });

            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("appCode", AppConstant.APP_CODE);
                map.put("channelAbbreviation", "baidu");
                map.put("appVersionCode", AppUtils.getAppVersionCode());
                mPresenter.getPayStatusInfo(map);
                getConfigData();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Requests the "painting" config entry; the answer arrives in returnConfigData and sets
     * MyApplication.drawSwitch.
     */
    private void getConfigData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("configKey", "painting");
        mPresenter.getConfigData(map);
    }


    /**
     * The loading callbacks are empty, so the splash shows no progress indicator while requests
     * run.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }


    @Override
    public void returnCommonData(BaseDataListBean data) {
    }

    /**
     * A code of "200" updates the ad ids both in memory and in preferences and initializes the ad
     * manager. The three switches below are read whatever the code is, so data.getData() must be
     * non-null. For each switch, "0" turns it off and any other value turns it on.
     */
    @Override
    public void returnPayStatusInfo(BaseDataListBean data) {
        if (data.getCode().equals("200")) {
            AppConstant.APP_AD_ID = data.getData().getAppAdvertisingId();
            AppConstant.APP_AD_SPLASH_ID = data.getData().getAppAdvertisingOpeningScreenId();
            PreferenceUtils.putString(MyApplication.context,
                    "APP_AD_ID",
                    data.getData().getAppAdvertisingId() + "");
            PreferenceUtils.putString(MyApplication.context,
                    "APP_AD_SPLASH_ID",
                    data.getData().getAppAdvertisingOpeningScreenId() + "");
            TTAdManagerHolder.init(this);
        }

        if (data.getData().getPaySwitch().equals("0")) {
            MyApplication.openVip = 0;
        } else {
            MyApplication.openVip = 1;
        }
        if (data.getData().getAliSwitch().equals("0")) {
            MyApplication.aliSwitch = false;
        } else {
            MyApplication.aliSwitch = true;
        }
        if (data.getData().getWxSwitch().equals("0")) {
            MyApplication.wxSwitch = false;
        } else {
            MyApplication.wxSwitch = true;
        }

        // SDK setup for UMConfigure analytics, CrashReport, the ad manager and the QbSdk web core
        // runs only while MyApplication.firstOpen is set.
        if (MyApplication.firstOpen) {
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            UMConfigure.setLogEnabled(true);
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
            TTAdManagerHolder.init(this);
            HashMap<String, Object> map = new HashMap();
            // These settings are applied before initX5Environment, so the web core starts with
            // them.
            map.put("use_speedy_classloader", true);
            map.put("use_dexloader_service", true);
            QbSdk.initTbsSettings(map);
            QbSdk.setDownloadWithoutWifi(true);
            // Both init callbacks are empty, so nothing here waits for the web core before moving
            // on.
            QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean arg0) {
                }
            });


        }

        // The container and ad loader are fetched only after the status reply arrives, so
        // loadSplashAd cannot work before this point.
        mSplashContainer = findViewById(R.id.splash_container);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        // A saved token is checked with the server first, and returnUserInformationInfo then
        // schedules the jump. Without a token, the jump is scheduled directly for 1000 * 1.5 =
        // 1500 ms later.
        if (!TextUtils.isEmpty(MyApplication.access_token)) {

            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token", MyApplication.access_token);
            mPresenter.getUserInformationInfo(map);

        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jumpPage();
                    finish();
                }
            }, (long) (1000 * 1.5));
        }
    }

    /**
     * drawSwitch becomes 1 only for a config value of exactly "1"; any other value gives 0. Null
     * data returns early, and missing nested data throws into the empty catch; either way
     * drawSwitch is left unchanged.
     */
    @Override
    public void returnConfigData(ConfigData data) {
        if (data == null) {
            return;
        }
        try {
            if (data.getData().getConfigValue().equals("1")) {
                MyApplication.drawSwitch = 1;
            } else {
                MyApplication.drawSwitch = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Code "500" clears the token in memory and in preferences, so the next launch takes the
     * no-token path. Code "200" copies the member flag (1 means vip) and the member type. Other
     * codes change nothing, and every code still leads to the delayed jump.
     */
    @Override
    public void returnUserInformationInfo(BaseDataListBean data) {
        if (data.getCode().equals("500")) {
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");
        } else if (data.getCode().equals("200")) {
            if (data.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
            } else {
                MyApplication.isVip = 0;
            }
            MyApplication.memberType = data.getData().getMemberType();
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpPage();
                finish();
            }
        }, (long) (1000 * 1.5));
    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean data) {

    }

    /**
     * A request error still opens MainActivity 1500 ms later, so a failed call does not leave the
     * user stuck on the splash.
     */
    @Override
    public void showErrorTip(String tip) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpPage();
                finish();
            }
        }, (long) (1000 * 1.5));
    }


    /**
     * Only starts MainActivity; each caller pairs it with finish, so the splash leaves the back
     * stack.
     */
    private void jumpPage() {
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Runs the delayed jumps; what is still pending when the splash is closed never opens MainActivity.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every queued callback and message in a single call.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Holds the ad handed to onSplashRenderSuccess.
     */
    private CSJSplashAd mSplashAd;


    /**
     * Requests a 1080x1920 splash ad for mCodeId and shows it in mSplashContainer once it renders;
     * mTTAdNative and mSplashContainer must already have been set by returnPayStatusInfo. A load
     * success jumps after 3000 ms and a load failure after 1500 ms, while a render failure
     * schedules nothing.
     */
    private void loadSplashAd() {
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot;
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，请传入实际需要的大小，
            //比如：广告下方拼接logo、适配刘海屏等，需要考虑实际广告大小
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setExpressViewAcceptedSize(1080, 1920)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId(mCodeId)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        //step5:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // A null ad is ignored, so nothing is added to the container.
                if (ad == null) {
                    return;
                }
                mSplashAd = ad;
                mSplashAd.showSplashView(mSplashContainer);
            }


            @Override
            public void onSplashLoadSuccess() {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage();
                        finish();
                    }
                }, 3000);
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        jumpPage();
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {

            }
        },AD_TIME_OUT);
    }

}
