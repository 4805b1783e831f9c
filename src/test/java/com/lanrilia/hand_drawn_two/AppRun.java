package com.lanrilia.hand_drawn_two;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import butterknife.internal.DebouncingOnClickListener;

import com.lanrilia.backend.BackendServer;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.SplashActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app the way a user does under Robolectric: the backend stand-in on a free loopback
 * port, the app's base URL pointed at it, then SplashActivity and the screens it opens.
 */
public final class AppRun {
    public final BackendServer server;

    public AppRun() throws Exception {
        server = BackendServer.start(0);
        Api.setBaseUrl(server.url());
        // the sandbox keeps static fields between tests: start each run as a fresh process would
        MyApplication.openVip = 1;
        MyApplication.isVip = 0;
        MyApplication.memberType = "";
        MyApplication.drawSwitch = 0;
        MyApplication.aliSwitch = false;
        MyApplication.wxSwitch = false;
        // ButterKnife's click debounce is a static flag re-armed by a posted task; a test that ended
        // before that task ran leaves it off in this sandbox, as a fresh process would not
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // the user has allowed storage, as the tools and the canvas ask
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void stop() {
        server.stop();
    }

    /** Lets main-looper work run until the condition holds (replies arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 0);
    }

    /**
     * As waitFor, moving the looper's clock on by {@code stepMillis} each round, so that delayed
     * work (the splash's 1.5 s) falls due as replies come in.
     */
    public static void waitFor(BooleanSupplier condition, long stepMillis) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the replies of the requests just sent arrive and be handled. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            pass(100);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity that {@code from} started last, created and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the launcher, agrees to the consent dialog and follows it to MainActivity. */
    public MainActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();
        waitFor(splash::isFinishing, 100);
        return follow(splash, MainActivity.class);
    }

    /** Registers an account on the backend, as RegisterActivity's request does (MD5 password). */
    public void register(String phone, String password) throws Exception {
        String md5 = EncryptUtils.encryptMD5ToString(password);
        post("userRegistered", "{\"phonenumber\":\"" + phone + "\",\"password\":\"" + md5 + "\"}");
    }

    /** Ends a login session on the backend, as a logout on another device does. */
    public void endSession(String token) throws Exception {
        post("userLogout", "{\"app_sso_token\":\"" + token + "\"}");
    }

    private void post(String method, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + method).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = http.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        if (http.getResponseCode() != 200) {
            throw new AssertionError(method + " failed: " + http.getResponseCode());
        }
        http.getInputStream().close();
    }

    /**
     * Makes a registered account a VIP for a year. Only test code does this: it writes the stand-in's
     * member record directly, as no call of the app or the stand-in can.
     */
    public void makeVip(String phone) throws Exception {
        Field users = BackendServer.class.getDeclaredField("users");
        users.setAccessible(true);
        Object user = ((Map<?, ?>) users.get(server)).get(phone);
        String[][] values = {{"memberType", "01"}, {"vipExpirationTime", LocalDate.now().plusYears(1).toString()}};
        Field flag = user.getClass().getDeclaredField("memberFlag");
        flag.setAccessible(true);
        flag.setInt(user, 1);
        for (String[] value : values) {
            Field field = user.getClass().getDeclaredField(value[0]);
            field.setAccessible(true);
            field.set(user, value[1]);
        }
    }

    /** Logs in through OtherLoginActivity's form, as a user does; returns the finished screen. */
    public static OtherLoginActivity login(String phone, String password) {
        OtherLoginActivity login = Robolectric.buildActivity(OtherLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_other_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_other_login_password)).setText(password);
        login.findViewById(R.id.tv_other_login_confirm).performClick();
        waitFor(login::isFinishing);
        return login;
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
