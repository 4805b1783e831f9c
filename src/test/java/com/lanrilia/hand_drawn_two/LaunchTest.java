/*
 * Covers the app's start: SplashActivity's consent dialog, the consent flag it saves in
 * preferences, the token check for a returning user and MainActivity's bottom tabs. Each test
 * makes a new AppRun and stops it afterwards. Tests that need the dialog itself build
 * SplashActivity directly; the others reach MainActivity through app.launch, which leaves consent
 * saved and the draw page open.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.SplashActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.WebCanvasActivity;
import com.lanrilia.hand_drawn_two.ui.main.fragment.CenterFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.DrawFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.MineFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.ToolsFragment;
import com.lanrilia.hand_drawn_two.ui.main.fragment.WebListFragment;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.Fragment;

/** Launch and consent, then the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void agreeSavesConsentAndOpensMain() {
        MainActivity main = app.launch();
        // The consent key is spelled as the app stores it; after launch it reads true.
        assertTrue(PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false));
        assertTrue(MyApplication.getOpenDraw());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(DrawFragment.TAG).isVisible());
    }

    @Test
    public void declineFinishesWithoutSavingConsent() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The cancel button of the consent dialog declines.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Declining closes the splash and leaves the consent flag unset.
        assertTrue(!PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false));
    }

    @Test
    public void returningUserWithStaleTokenIsLoggedOutBeforeMain() {
        // With consent already saved the splash skips its dialog and checks the token it finds.
        PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
        MyApplication.access_token = "stale-token";
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.waitFor(splash::isFinishing, 100);
        // The backend does not know the token, so the splash clears it to an empty string before
        // starting MainActivity.
        assertEquals("", MyApplication.access_token);
        AppRun.follow(splash, MainActivity.class);
    }

    @Test
    public void tabsSwitchFragmentsAndCanvasAsksLogin() {
        MainActivity main = app.launch();
        // Tabs and tags pair by index, ending on the draw tab so the last pass returns to the
        // start page.
        int[] tabs = {R.id.rl_main_menu_tool, R.id.rl_main_menu_pk, R.id.rl_main_menu_market,
                R.id.rl_main_menu_three, R.id.rl_main_menu_one};
        String[] tags = {ToolsFragment.TAG, CenterFragment.TAG, WebListFragment.TAG, MineFragment.TAG, DrawFragment.TAG};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            AppRun.waitFor(() -> true);
            for (int j = 0; j < tags.length; j++) {
                Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tags[j]);
                // Exactly the tapped tab's fragment is visible; a fragment not yet added counts as
                // not visible.
                assertEquals(tags[j], i == j, fragment != null && fragment.isVisible());
            }
        }
        main.findViewById(R.id.rl_main_menu_data).performClick();
        AppRun.follow(main, OtherLoginActivity.class);
        // After following the login screen no further start remains, so the canvas tab opened
        // nothing else while logged out.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    @Test
    public void canvasTabOpensCanvasOnceLoggedIn() throws Exception {
        MainActivity main = app.launch();
        app.register("13800000002", "secret");
        AppRun.login("13800000002", "secret");
        // Once logged in, the same tab opens the canvas screen instead of the login screen.
        main.findViewById(R.id.rl_main_menu_data).performClick();
        AppRun.waitFor(() -> true);
        AppRun.follow(main, WebCanvasActivity.class);
    }
}
