/*
 * Checks that the tools tab's drawing banner sends a logged-out user to OtherLoginActivity and,
 * once an account is registered and logged in, opens WebCanvasActivity on the bundled canvas.html
 * with JavaScript on. Each test gets a fresh AppRun, so its own server and reset static fields.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.WebCanvasActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.util.Scanner;

/** The canvas page, reached from the tools tab's banner once logged in. */
@RunWith(RobolectricTestRunner.class)
public class CanvasJobTest {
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
    public void bannerAsksLoginThenShowsTheCanvasPage() throws Exception {
        MainActivity main = app.launch();
        main.findViewById(R.id.rl_main_menu_tool).performClick();
        // Idling once runs the tab switch's posted work before the banner is looked up.
        AppRun.waitFor(() -> true);
        main.findViewById(R.id.iv_fragment_tools_huihua).performClick();
        AppRun.follow(main, OtherLoginActivity.class);
        // Registration goes straight to the server over HTTP; the app learns of the account only
        // through the login form.
        app.register("13800000009", "secret");
        AppRun.login("13800000009", "secret");
        // The same banner now passes the login check and starts the canvas screen.
        main.findViewById(R.id.iv_fragment_tools_huihua).performClick();
        WebCanvasActivity canvas = AppRun.follow(main, WebCanvasActivity.class);

        WebView web = canvas.findViewById(R.id.web_activity_web_details);
        assertEquals("file:///android_asset/canvas.html", web.getUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        try (InputStream page = canvas.getAssets().open("canvas.html")) {
            // With the \A delimiter, next returns the whole asset as one token.
            assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<canvas"));
        }
        canvas.findViewById(R.id.iv_activity_login_back).performClick();
        assertTrue(canvas.isFinishing());
    }
}
