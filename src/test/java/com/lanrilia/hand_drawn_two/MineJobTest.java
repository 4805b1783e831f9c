/*
 * Covers the mine tab and the screens it opens: login and register, logout, the settings rows,
 * membership and paying, question and contact, and the agreement and privacy pages. openMine goes
 * through the splash, confirming consent when shown, and keeps MainActivity's ActivityController
 * so backToMain can cycle it as happens when a screen it opened closes. Most tests log in through
 * AppRun.login rather than the login screen, then check the tab's texts, the token in
 * MyApplication and preferences, toasts, dialogs and the screens started. restart resets
 * MyApplication's statics and reruns onCreate for tests that need the app started again.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.PrivateFileWebActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.RegisterActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.SettingActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.SplashActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.UserFileWebActivity;
import com.lanrilia.hand_drawn_two.ui.main.fragment.MineFragment;
import com.lanrilia.hand_drawn_two.ui.mine.activity.ContactActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.HistoryMineActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.MyVipInfoActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.QuestionActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;

import com.lanrilia.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The mine tab, login and register, VIP, settings, question and contact,
 * the agreement and privacy pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {
    /**
     * The account the tests here register, log in with, make a member and destroy.
     */
    private static final String PHONE = "13900000007";
    private final Context context = RuntimeEnvironment.getApplication();
    private AppRun app;
    /**
     * Kept so backToMain can drive MainActivity through its lifecycle.
     */
    private ActivityController<MainActivity> mainScreen;
    private MainActivity main;
    private MineFragment mine;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Follows the launcher to MainActivity, keeping its controller, and opens the mine tab. */
    private void openMine() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        // Consent only appears while none is saved, so calls after a restart find no dialog
        // showing.
        if (consent != null && consent.isShowing()) {
            consent.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();
        }
        AppRun.waitFor(splash::isFinishing, 100);
        // MainActivity is built from the intent the splash started, so it gets whatever that
        // intent carries.
        mainScreen = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        main = mainScreen.get();
        // rl_main_menu_three is the mine tab, as LaunchTest pairs it with MineFragment.
        main.findViewById(R.id.rl_main_menu_three).performClick();
        AppRun.waitFor(() -> true);
        mine = (MineFragment) main.getSupportFragmentManager().findFragmentByTag(MineFragment.TAG);
        AppRun.settle();
    }

    /** Brings MainActivity back to the front, as when the screen it opened closes. */
    private void backToMain() {
        // Running the full cycle to resume lets the tab reload after logins, logouts or backend
        // changes made elsewhere.
        mainScreen.pause().stop().restart().resume();
        AppRun.settle();
    }

    private void tap(int id) {
        mine.getView().findViewById(id).performClick();
        AppRun.waitFor(() -> true);
    }

    private List<String> mineTexts() {
        return AppRun.texts(mine.getView());
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Registers an account, starts the app, logs in and comes back to the mine tab. */
    private void openMineLoggedIn() throws Exception {
        app.register(PHONE, "pw");
        openMine();
        // Logging in after the tab is open leaves it showing the logged-out state until
        // backToMain.
        AppRun.login(PHONE, "pw");
        backToMain();
    }

    private static void waitForText(Activity screen, String text) {
        AppRun.waitFor(() -> AppRun.texts(screen.getWindow().getDecorView()).contains(text), 20);
    }

    /** Confirms the DialogX message dialog shown over the screen. */
    private static void confirmDialog(Activity screen) {
        // DialogX adds its buttons into the screen's view tree, so the wait lasts until the
        // positive button exists there.
        AppRun.waitFor(() -> screen.findViewById(com.kongzue.dialogx.R.id.btn_selectPositive) != null);
        screen.findViewById(com.kongzue.dialogx.R.id.btn_selectPositive).performClick();
    }

    @Test
    public void registerThenLogInAndTheTokenSurvivesARestart() throws Exception {
        openMine();
        tap(R.id.tv_fragment_mine_login_reg);
        OtherLoginActivity login = AppRun.follow(main, OtherLoginActivity.class);
        login.findViewById(R.id.tv_other_login_register).performClick();
        RegisterActivity register = AppRun.follow(login, RegisterActivity.class);
        type(register, R.id.phone_number, PHONE);
        type(register, R.id.password, "pa55word");
        type(register, R.id.repassword, "pa55word");
        ((CheckBox) register.findViewById(R.id.login_agree)).setChecked(true);
        register.findViewById(R.id.login_confirm).performClick();
        // Success closes the register screen and shows a toast asking the user to log in.
        AppRun.waitFor(register::isFinishing);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_other_login_phone, PHONE);
        type(login, R.id.et_other_login_password, "pa55word");
        login.findViewById(R.id.tv_other_login_confirm).performClick();
        AppRun.waitFor(login::isFinishing);
        String token = MyApplication.access_token;
        assertFalse(token.isEmpty());
        // The token is kept in three places: the MyApplication static, the token preference and
        // the app_sso_token entry in SPUtils, all equal after login.
        assertEquals(token, PreferenceUtils.getString(context, "token", ""));
        assertEquals(token, SPUtils.getSharedStringData(context, "app_sso_token"));
        backToMain();
        AppRun.waitFor(() -> mineTexts().contains(PHONE));

        // restart followed by openMine rebuilds the app from preferences, and the token comes back
        // unchanged.
        restart();
        openMine();
        assertEquals(token, MyApplication.access_token);
        AppRun.waitFor(() -> mineTexts().contains(PHONE));
        // the app info sent at the start names the logged-in phone
        Field infos = BackendServer.class.getDeclaredField("appInfos");
        infos.setAccessible(true);
        List<?> sent = (List<?>) infos.get(app.server);
        assertTrue(sent.get(sent.size() - 1).toString().contains("\"phonenumber\":\"" + PHONE + "\""));
    }

    /**
     * A restart: the old process's database closes, the statics go back to a fresh process's values
     * and MyApplication.onCreate runs again, restoring the token from preferences; the splash then
     * checks it with the server.
     */
    private static void restart() {
        MyApplication application = (MyApplication) RuntimeEnvironment.getApplication();
        // The database is closed before onCreate opens it again.
        application.getDaoSession().getDatabase().close();
        MyApplication.access_token = MyApplication.memberType = "";
        MyApplication.openVip = 1;
        MyApplication.isVip = MyApplication.drawSwitch = 0;
        MyApplication.aliSwitch = MyApplication.wxSwitch = false;
        application.onCreate();
    }

    @Test
    public void aSessionEndedOnTheServerLogsOutTheMineTabAndTheSavedToken() throws Exception {
        openMineLoggedIn();
        // Only the backend ends the session; the app learns of it on its next check.
        app.endSession(MyApplication.access_token);
        backToMain();
        // On resume the tab finds the session gone, shows the login label first and clears the
        // saved token.
        assertEquals("登录/注册", mineTexts().get(0));
        assertEquals("", PreferenceUtils.getString(context, "token", ""));

        // ended while the app was closed: the splash's check clears the saved token
        AppRun.login(PHONE, "pw");
        // The session ends again after a fresh login, this time before a restart.
        app.endSession(MyApplication.access_token);
        restart();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.waitFor(splash::isFinishing, 100);
        // The splash's check at start clears the saved token.
        assertEquals("", PreferenceUtils.getString(context, "token", ""));
    }

    @Test
    public void mineShowsTheUserAndOpensEachEntry() throws Exception {
        app.register(PHONE, "pw");
        // Becoming a member before login makes the expiry line appear once logged in, one year
        // from today.
        app.makeVip(PHONE);
        openMine();
        assertEquals("登录/注册", mineTexts().get(0));
        // The remaining-count line is absent while logged out and present after login.
        assertFalse(mineTexts().contains("剩余生成次数：10次"));

        AppRun.login(PHONE, "pw");
        backToMain();
        AppRun.waitFor(() -> mineTexts().contains(PHONE));
        assertEquals(Arrays.asList(PHONE, "会员到期时间：" + LocalDate.now().plusYears(1)), mineTexts().subList(0, 2));
        assertTrue(mineTexts().contains("剩余生成次数：10次"));

        // A cached entry is put so clearing the cache has something to remove.
        CacheMemoryUtils.getInstance().put("picture", "cached");
        tap(R.id.ll_fragment_mine_cache);
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertNull(CacheMemoryUtils.getInstance().get("picture"));

        // Entries and screens pair by index; each tap starts one screen, which follow takes from
        // MainActivity.
        int[] entries = {R.id.ll_mine_private_history, R.id.ll_mine_recommend, R.id.ll_mine_contact_qrcode,
                R.id.ll_mine_user_web, R.id.ll_mine_private_web, R.id.ll_fragment_mine_system, R.id.ll_mine_private_vip};
        Class<?>[] screens = {HistoryMineActivity.class, QuestionActivity.class, ContactActivity.class,
                UserFileWebActivity.class, PrivateFileWebActivity.class, SettingActivity.class, MyVipInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            AppRun.follow(main, screens[i].asSubclass(Activity.class));
        }

        // The username and the head logo both open the logout dialog: cancel keeps the user,
        // confirm logs out and empties the token.
        tap(R.id.tv_fragment_mine_username);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_cancel).performClick();
        assertEquals(PHONE, mineTexts().get(0));
        tap(R.id.iv_plus_fragment_mine_head_logo);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertEquals("登录/注册", mineTexts().get(0));
        assertEquals("", MyApplication.access_token);
    }

    @Test
    public void settingsFollowTheLoginAndADestroyedAccountCannotLogIn() throws Exception {
        app.register(PHONE, "pw");
        openMine();
        tap(R.id.ll_fragment_mine_system);
        SettingActivity settings = AppRun.follow(main, SettingActivity.class);
        AppRun.settle();
        // Logged out, none of the three settings rows gives any text.
        assertEquals(Collections.emptyList(), rows(settings));

        AppRun.login(PHONE, "pw");
        tap(R.id.ll_fragment_mine_system);
        settings = AppRun.follow(main, SettingActivity.class);
        AppRun.settle();
        assertEquals(Arrays.asList("个性化推荐", "退出登录", "注销账号"), rows(settings));
        // The personal switch is saved, so it reads checked when settings opens again.
        settings.findViewById(R.id.personal_switch).performClick();
        tap(R.id.ll_fragment_mine_system);
        settings = AppRun.follow(main, SettingActivity.class);
        assertTrue(((CompoundButton) settings.findViewById(R.id.personal_switch)).isChecked());

        // Destroying the account asks for confirmation, then closes settings and clears the token.
        settings.findViewById(R.id.user_destory).performClick();
        confirmDialog(settings);
        AppRun.waitFor(settings::isFinishing);
        assertEquals("", MyApplication.access_token);
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        type(login, R.id.et_other_login_phone, PHONE);
        type(login, R.id.et_other_login_password, "pw");
        login.findViewById(R.id.tv_other_login_confirm).performClick();
        // The destroyed account's login is refused with the wrong phone or password toast and the
        // login screen stays open.
        AppRun.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    /** The labels of the account rows the settings screen shows. */
    private static List<String> rows(SettingActivity settings) {
        List<String> out = new ArrayList<>();
        // Texts of the three rows in order, so a test can compare them against the labels it
        // expects.
        for (int id : new int[]{R.id.personal, R.id.logout, R.id.user_destory}) {
            out.addAll(AppRun.texts(settings.findViewById(id)));
        }
        return out;
    }

    @Test
    public void logoutClearsTheTokenEverywhereTheAppReadsIt() throws Exception {
        openMineLoggedIn();
        tap(R.id.tv_fragment_mine_username);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        // Logging out from the mine tab clears the saved token too.
        assertEquals("", PreferenceUtils.getString(context, "token", ""));
        tap(R.id.ll_fragment_mine_system);
        SettingActivity settings = AppRun.follow(main, SettingActivity.class);
        AppRun.settle();
        assertEquals(Collections.emptyList(), rows(settings));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppRun.settle();
        // Opened while logged out, the register screen stays open.
        assertFalse(register.isFinishing());

        // logging out in the settings reaches the server and the screens that read MyApplication
        AppRun.login(PHONE, "pw");
        tap(R.id.ll_fragment_mine_system);
        settings = AppRun.follow(main, SettingActivity.class);
        settings.findViewById(R.id.logout).performClick();
        confirmDialog(settings);
        AppRun.waitFor(settings::isFinishing);
        // Logout from settings toasts, clears the static token and, after resume, returns the tab
        // to its login label.
        assertEquals("您已退出登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", MyApplication.access_token);
        backToMain();
        assertEquals("登录/注册", mineTexts().get(0));
        // the register screen's login check still sends the settings' copy: the server refuses it
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        AppRun.settle();
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerRefusesAMissingPhonePasswordOrAgreement() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        CheckBox agree = register.findViewById(R.id.login_agree);
        // Each row is phone, password typed twice, agreement state and expected toast; the rows
        // show the checks run as phone, then password, then agreement.
        String[][] mistakes = {{"", "pw", "true", "请输入手机号"}, {PHONE, "", "true", "请输入密码"},
                {PHONE, "pw", "false", "请阅读并同意《用户协议》和《隐私协议》"}};
        for (String[] m : mistakes) {
            type(register, R.id.phone_number, m[0]);
            type(register, R.id.password, m[1]);
            type(register, R.id.repassword, m[1]);
            agree.setChecked(Boolean.parseBoolean(m[2]));
            register.findViewById(R.id.login_confirm).performClick();
            AppRun.waitFor(() -> true);
            assertEquals(m[3], ShadowToast.getTextOfLatestToast());
            // A refused registration leaves the register screen open.
            assertFalse(register.isFinishing());
        }
        // the login check made on opening can't reach the server: its wait still ends
        app.stop();
        RegisterActivity offline = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // With the backend stopped the register screen's login check shows a network toast, and
        // its progress box is removed afterwards.
        AppRun.waitFor(() -> "网络不可用，请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.waitFor(() -> offline.findViewById(com.kongzue.dialogx.R.id.box_progress) == null, 100);
    }

    @Test
    public void vipEntryRoutesByLoginMemberAndPaySwitch() throws Exception {
        app.register(PHONE, "pw");
        openMine();
        // Logged out, the member entry opens the login screen.
        tap(R.id.ll_mine_private_vip);
        AppRun.follow(main, OtherLoginActivity.class);
        AppRun.login(PHONE, "pw");
        backToMain();
        tap(R.id.ll_mine_private_vip);
        // Logged in as an ordinary user with paying open, it opens the recharge screen.
        AppRun.follow(main, RechargeVipActivity.class);
        MyApplication.openVip = 0; // the pay module closed, as a paySwitch of "0" sets it
        tap(R.id.ll_mine_private_vip);
        // With paying closed it opens the member info screen instead.
        AppRun.follow(main, MyVipInfoActivity.class);
        app.makeVip(PHONE);
        backToMain();
        // After becoming a member on the backend and resuming, both getters read true and the
        // entry opens member info.
        AppRun.waitFor(() -> MyApplication.getOpenVip() && MyApplication.getVip());
        tap(R.id.ll_mine_private_vip);
        AppRun.follow(main, MyVipInfoActivity.class);
    }

    private static void payAnsweredUnpaid(Activity vip, int button) {
        // Resetting toasts first keeps an earlier identical toast from ending the wait early.
        ShadowToast.reset();
        vip.findViewById(button).performClick();
        AppRun.waitFor(() -> "支付未完成，订单未付款".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void plansFromTheServerPayUnpaidAndMemberInfo() throws Exception {
        openMineLoggedIn();
        tap(R.id.ll_mine_private_vip);
        RechargeVipActivity vip = AppRun.follow(main, RechargeVipActivity.class);
        // Plans are loaded after the screen opens, so the test waits for their names.
        waitForText(vip, "季度会员");
        assertTrue(AppRun.texts(vip.getWindow().getDecorView()).contains("月度会员"));
        ((RecyclerView) vip.findViewById(R.id.rv_recharge_vip_plan)).scrollToPosition(2);
        waitForText(vip, "年度会员");
        payAnsweredUnpaid(vip, R.id.tv_recharge_vip_wx);
        payAnsweredUnpaid(vip, R.id.tv_recharge_vip_ali);
        backToMain();
        // Both pay buttons end unpaid, and the user is still not a member after resume.
        assertFalse(MyApplication.getVip());

        app.makeVip(PHONE);
        backToMain();
        AppRun.waitFor(MyApplication::getVip);
        tap(R.id.ll_mine_private_vip);
        MyVipInfoActivity info = AppRun.follow(main, MyVipInfoActivity.class);
        waitForText(info, "会员状态：VIP会员");
        // After the backend makes the user a member, member info shows the VIP state and an expiry
        // a year from today.
        waitForText(info, "到期时间：" + LocalDate.now().plusYears(1));
    }

    @Test
    public void payButtonShowsOnlyByItsSwitchAndTheUserStaysOrdinary() throws Exception {
        // A wxSwitch of 0 hides the WeChat pay button; the Alipay button still reaches the unpaid
        // reply.
        app.server.settings().setProperty("wxSwitch", "0");
        openMineLoggedIn();
        tap(R.id.ll_mine_private_vip);
        RechargeVipActivity vip = AppRun.follow(main, RechargeVipActivity.class);
        waitForText(vip, "月度会员");
        assertFalse(vip.findViewById(R.id.tv_recharge_vip_wx).isShown());
        payAnsweredUnpaid(vip, R.id.tv_recharge_vip_ali);
        MyVipInfoActivity info = Robolectric.buildActivity(MyVipInfoActivity.class).setup().get();
        // The ordinary user's info shows no expiry.
        waitForText(info, "会员状态：普通用户");
        waitForText(info, "到期时间：无");
    }

    @Test
    public void questionIsSentAndContactShown() throws Exception {
        openMineLoggedIn();
        tap(R.id.ll_mine_recommend);
        QuestionActivity question = AppRun.follow(main, QuestionActivity.class);
        // Content of spaces alone is refused like empty content, and the question screen stays
        // open.
        type(question, R.id.et_question_content, "  ");
        question.findViewById(R.id.tv_question_submit).performClick();
        AppRun.waitFor(() -> true);
        assertEquals("请输入问题描述", ShadowToast.getTextOfLatestToast());
        assertFalse(question.isFinishing());
        type(question, R.id.et_question_content, "画好的作品能导出吗？");
        type(question, R.id.et_question_contact, "qq 12345");
        // A filled question is sent, then the screen closes with a success toast.
        question.findViewById(R.id.tv_question_submit).performClick();
        AppRun.waitFor(question::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        tap(R.id.ll_mine_contact_qrcode);
        ContactActivity contact = AppRun.follow(main, ContactActivity.class);
        // Each contact line is waited for, as the screen fills them after opening.
        waitForText(contact, "联系电话：400-000-0000");
        waitForText(contact, "邮箱：support@example.com");
        waitForText(contact, "QQ：10000");
    }

    /** Taps the link that covers exactly the title in the view's text. */
    private static void openLink(TextView view, String title) {
        Spanned text = (Spanned) view.getText();
        // Only the first link whose covered text equals the title exactly is clicked; with no
        // match the test fails naming the title.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(title)) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link on " + title);
    }

    /** The page shows its title and its page from assets, and back closes it. */
    private static void checkPage(Activity page, String title, String asset) throws Exception {
        assertTrue(AppRun.texts(page.getWindow().getDecorView()).contains(title));
        WebView web = page.findViewById(R.id.webview_activity_mine_private);
        // The WebView's last URL must be the asset's file URL.
        assertEquals("file:///android_asset/" + asset, shadowOf(web).getLastLoadedUrl());
        try (InputStream in = page.getAssets().open(asset)) {
            // The asset must exist and hold at least one byte; an empty file reads -1.
            assertTrue(in.read() >= 0);
        }
        // The back arrow closes the page.
        page.findViewById(R.id.iv_activity_login_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreementPagesOpenFromTheConsentAndRegisterLinks() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView consent = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_tip_desc);
        // The consent dialog's text holds both links; each opens its page from the splash.
        openLink(consent, "《用户协议》");
        checkPage(AppRun.follow(splash, UserFileWebActivity.class), "用户协议", "user_agreement.html");
        openLink(consent, "《隐私政策》");
        checkPage(AppRun.follow(splash, PrivateFileWebActivity.class), "隐私政策", "privacy_policy.html");

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView agree = register.findViewById(R.id.login_agree);
        // The register screen's agreement checkbox label carries the same two links.
        openLink(agree, "《用户协议》");
        checkPage(AppRun.follow(register, UserFileWebActivity.class), "用户协议", "user_agreement.html");
        openLink(agree, "《隐私政策》");
        checkPage(AppRun.follow(register, PrivateFileWebActivity.class), "隐私政策", "privacy_policy.html");
    }
}
