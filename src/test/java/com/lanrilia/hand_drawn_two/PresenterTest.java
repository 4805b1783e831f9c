/*
 * Drives each screen's presenter and model pair against the running backend, with a Recorder proxy
 * as the View, then waits for the recorded callback and checks its response code and data. setUp
 * starts a fresh AppRun for each test and tearDown stops it. Calls that need a login first run
 * registerAndLogin, because the app_sso_token comes only from a successful login. The last test
 * stops the app before it calls, so the request fails and showErrorTip fires instead of the normal
 * return callback.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.EncryptUtils;
import com.jaydenxiao.common.base.BasePresenter;
import com.lanrilia.hand_drawn_two.api.Api;
import com.lanrilia.hand_drawn_two.bean.BaseDataBean;
import com.lanrilia.hand_drawn_two.bean.BaseDataListBean;
import com.lanrilia.hand_drawn_two.bean.BaseDrawBean;
import com.lanrilia.hand_drawn_two.bean.BaseWordListBean;
import com.lanrilia.hand_drawn_two.bean.ConfigData;
import com.lanrilia.hand_drawn_two.bean.DataStrBean;
import com.lanrilia.hand_drawn_two.ui.main.contract.DrawContract;
import com.lanrilia.hand_drawn_two.ui.main.contract.OfficeContract;
import com.lanrilia.hand_drawn_two.ui.main.contract.SplashContract;
import com.lanrilia.hand_drawn_two.ui.main.contract.UserContract;
import com.lanrilia.hand_drawn_two.ui.main.model.DrawModel;
import com.lanrilia.hand_drawn_two.ui.main.model.OfficeModel;
import com.lanrilia.hand_drawn_two.ui.main.model.SplashModel;
import com.lanrilia.hand_drawn_two.ui.main.model.UserModel;
import com.lanrilia.hand_drawn_two.ui.main.presenter.DrawPresenter;
import com.lanrilia.hand_drawn_two.ui.main.presenter.OfficePresenter;
import com.lanrilia.hand_drawn_two.ui.main.presenter.SplashPresenter;
import com.lanrilia.hand_drawn_two.ui.main.presenter.UserPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The presenters and models as the screens join them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PresenterTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Takes a raw BasePresenter so that any presenter, model and View interface can be joined,
     * which is why the warnings are suppressed. The presenter gets the Robolectric application as
     * its context and the recorder's proxy as its View, and the model is passed along with it.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <V> Recorder<V> join(BasePresenter presenter, Object model, Class<V> view) {
        Recorder<V> recorder = new Recorder<>(view);
        presenter.mContext = RuntimeEnvironment.getApplication();
        presenter.setVM(recorder.view, model);
        return recorder;
    }

    /**
     * Reads the arguments as key, value pairs, so map("a", 1, "b", 2) gives {a=1, b=2}. An odd
     * count throws at kv[i + 1], a key that is not a String throws ClassCastException, and a
     * repeated key keeps its last value.
     */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Registers 13800000001 / "secret" and returns the login token. */
    private String registerAndLogin(UserPresenter user, Recorder<UserContract.View> view) {
        // The same MD5 hex is sent as both password and repassword, so registration passes the
        // match check.
        String md5 = EncryptUtils.encryptMD5ToString("secret");
        user.userRegistered(map("phonenumber", "13800000001", "password", md5, "repassword", md5));
        assertEquals("200", view.<BaseDataBean>await("returnUserRegistered").getCode());
        // Recorder.awaitArgs removes the entry it returns, so each of these two awaits on
        // returnUserLogin needs its own new callback. The first, with the MD5 of "wrong", must
        // answer "500" before the correct login answers "200".
        user.userLogin(map("phonenumber", "13800000001", "password", EncryptUtils.encryptMD5ToString("wrong")));
        assertEquals("500", view.<BaseDataBean>await("returnUserLogin").getCode());
        user.userLogin(map("phonenumber", "13800000001", "password", md5));
        BaseDataBean login = view.await("returnUserLogin");
        assertEquals("200", login.getCode());
        return login.getData().getApp_sso_token();
    }

    @Test
    public void userRegisterLoginCheckLogout() {
        UserPresenter user = new UserPresenter();
        Recorder<UserContract.View> view = join(user, new UserModel(), UserContract.View.class);
        String token = registerAndLogin(user, view);

        user.userLoginCheck(map("app_sso_token", token));
        assertEquals("200", view.<BaseDataBean>await("returnUserLoginCheck").getCode());
        user.userLogout(map("app_sso_token", token));
        assertEquals("200", view.<BaseDataBean>await("returnUserLogout").getCode());
        // After logout the same token no longer counts as logged in, so the check now answers
        // "500".
        user.userLoginCheck(map("app_sso_token", token));
        assertEquals("500", view.<BaseDataBean>await("returnUserLoginCheck").getCode());
    }

    @Test
    public void splashPayStatusConfigAndUserInfo() {
        UserPresenter user = new UserPresenter();
        // This user View recorder is used only inside registerAndLogin, which keeps it apart from
        // the splash recorder.
        String token = registerAndLogin(user, join(user, new UserModel(), UserContract.View.class));
        SplashPresenter splash = new SplashPresenter();
        Recorder<SplashContract.View> view = join(splash, new SplashModel(), SplashContract.View.class);

        splash.getPayStatusInfo(map("appCode", "hand_drawn_two"));
        BaseDataListBean pay = view.await("returnPayStatusInfo");
        assertEquals("1", pay.getData().getPaySwitch());
        splash.getConfigData(map("configKey", "painting"));
        assertEquals("1", view.<ConfigData>await("returnConfigData").getData().getConfigValue());

        splash.getUserInformationInfo(map("app_sso_token", token));
        BaseDataListBean info = view.await("returnUserInformationInfo");
        assertEquals("200", info.getCode());
        // A newly registered account starts with memberFlag 0.
        assertEquals(0, info.getData().getMemberFlag());
        // A token that was never issued gets "500" from the same call.
        splash.getUserInformationInfo(map("app_sso_token", "no-such-token"));
        assertEquals("500", view.<BaseDataListBean>await("returnUserInformationInfo").getCode());
    }

    @Test
    public void drawSendsTasksAndListsThemByPage() {
        UserPresenter user = new UserPresenter();
        String token = registerAndLogin(user, join(user, new UserModel(), UserContract.View.class));
        DrawPresenter draw = new DrawPresenter();
        Recorder<DrawContract.View> view = join(draw, new DrawModel(), DrawContract.View.class);

        // The empty prompt must be rejected with "500"; the next call, with a real prompt, must be
        // accepted.
        draw.draw(map("app_sso_token", token, "prompt", "", "style", "ty", "resolution", "1:1"));
        assertEquals("500", view.<DataStrBean>await("returnDraw").getCode());
        draw.draw(map("app_sso_token", token, "prompt", "一只猫", "style", "ty", "resolution", "1:1"));
        assertEquals("200", view.<DataStrBean>await("returnDraw").getCode());

        // The second argument (0) comes back as the second argument of returnDrawList, which
        // page[1] checks.
        draw.drawList(map("app_sso_token", token, "pageIndex", 0), 0);
        Object[] page = view.awaitArgs("returnDrawList");
        BaseDrawBean list = (BaseDrawBean) page[0];
        assertEquals(0, page[1]);
        // Exactly one task is listed, because the rejected request stored none.
        assertEquals(1, list.getData().size());
        assertTrue(list.getData().get(0).getTaskParamInput().contains("一只猫"));
    }

    @Test
    public void officeListsByScene() {
        OfficePresenter office = new OfficePresenter();
        Recorder<OfficeContract.View> view = join(office, new OfficeModel(), OfficeContract.View.class);
        office.getOfficeList(map("scenesAbbreviation", "rdzx"));
        BaseWordListBean rdzx = view.await("returnOfficeList");
        // Checking for a non-empty list first keeps the loop below from passing on an empty
        // result.
        assertFalse(rdzx.getData().isEmpty());
        for (int i = 0; i < rdzx.getData().size(); i++) {
            assertEquals("rdzx", rdzx.getData().get(i).getScenesAbbreviation());
        }
    }

    @Test
    public void unreachableBackendReachesShowErrorTip() {
        // Stopping the app first means the base URL set next points at a port where nothing
        // listens, so the request fails.
        app.stop();
        Api.setBaseUrl("http://127.0.0.1:" + app.server.port() + "/");
        SplashPresenter splash = new SplashPresenter();
        Recorder<SplashContract.View> view = join(splash, new SplashModel(), SplashContract.View.class);
        splash.getPayStatusInfo(map("appCode", "hand_drawn_two"));
        String tip = view.await("showErrorTip");
        assertTrue(tip, tip.length() > 0);
        // A failed request must reach only showErrorTip and never returnPayStatusInfo.
        assertFalse(view.calls.containsKey("returnPayStatusInfo"));
    }
}
