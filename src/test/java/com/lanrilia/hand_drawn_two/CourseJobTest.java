/*
 * Drives the course screens through their views under Robolectric: the tutorial tiles of the pk
 * tab, the library list of the market tab, PlayListActivity with its material and scene lists, and
 * the history list of the mine tab. Accounts are registered over HTTP, logged in through
 * OtherLoginActivity's form, and made VIP by makeVip. Which screen a tap opens is read from the
 * started-activity queue of the tapped activity, and the player's ad request is detected by log
 * lines tagged PlayListActivity.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.PlayListActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.HistoryMineActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.xiao.nicevideoplayer.NiceVideoPlayer;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Tutorials, course library, course player and history. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobTest {
    /**
     * Created anew in setUp, so every test has its own server and reset static fields.
     */
    private AppRun app;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
    }

    @After
    public void tearDown() {
        // Idling once before stopping lets main-looper work still queued run while the server can
        // still answer.
        AppRun.waitFor(() -> true);
        app.stop();
    }

    private static int rows(View root, int listId) {
        // Counts what the adapter holds rather than what is laid out, so it turns true as soon as
        // the reply is handled.
        return ((RecyclerView) root.findViewById(listId)).getAdapter().getItemCount();
    }

    /** Scrolls to the row at {@code position} and taps it once the list has laid it out. */
    private static void tapRow(View root, int listId, int position) {
        RecyclerView list = root.findViewById(listId);
        list.scrollToPosition(position);
        // The holder exists only after layout of the scrolled list has run, which the 20 ms steps
        // of the looper allow.
        AppRun.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 20);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The screen that {@code from} started last, taken off its queue. */
    private static String started(Activity from) {
        // With no start queued, getNextStartedActivity returns null and this line throws, failing
        // the test.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static String title(Activity player) {
        // The first shown non-empty text under the title view is that view's own text.
        return AppRun.texts(player.findViewById(R.id.tv_play_title)).get(0);
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling once lets the chosen tab's fragment attach before its views are looked up.
        AppRun.waitFor(() -> true);
    }

    /** Opens the tutorial tile {@code tile} and waits for the player's materials and scenes. */
    private static ActivityController<PlayListActivity> openTile(MainActivity main, int tile, int materials) {
        tab(main, R.id.rl_main_menu_pk);
        main.findViewById(tile).performClick();
        AppRun.waitFor(() -> true);
        // The player is built from the intent the tile click queued, so setup runs its lifecycle
        // with the tile's extras.
        ActivityController<PlayListActivity> player = Robolectric.buildActivity(PlayListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        View root = player.get().getWindow().getDecorView();
        // Ready when the material list holds the expected count and the scene list its 7 rows, so
        // both replies have been handled.
        AppRun.waitFor(() -> rows(root, R.id.rv_activity_player_rectangle) == materials
                && rows(root, R.id.rv_activity_player) == 7);
        return player;
    }

    private ViewPager openLibrary(MainActivity main) {
        tab(main, R.id.rl_main_menu_market);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Four rows in the library list mean its reply has arrived.
        AppRun.waitFor(() -> rows(pager, R.id.rv_fragment_web_char_tab) == 4);
        return pager;
    }

    @Test
    public void tutorialTilesOpenPlayerWithTypeAndTitle() {
        MainActivity main = app.launch();
        tab(main, R.id.rl_main_menu_pk);
        View center = main.findViewById(R.id.fl_root);
        // Both tutorial lists must hold four rows before the tiles are tapped, so their data has
        // loaded.
        AppRun.waitFor(() -> rows(center, R.id.rv_fragment_second_one) == 4 && rows(center, R.id.rv_fragment_second_two) == 4);
        int[] tiles = {R.id.rl_second_one, R.id.rl_second_two, R.id.rl_second_three, R.id.ll_fragment_second_one,
                R.id.ll_fragment_second_two, R.id.ll_fragment_second_three, R.id.ll_fragment_second_four};
        // Paired by index with tiles: each tile's started intent must carry the type at the same
        // index.
        String[] types = {"mxrm", "xsnd", "xgjc", "psrjdjcyy", "xmdgxfs", "rhsjrwtx", "sdhf"};
        // After the loop this holds the last tile's intent, used for the title check and the
        // player below.
        Intent intent = null;
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            AppRun.waitFor(() -> true);
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(types[i], intent.getStringExtra("type"));
        }
        assertEquals("山的画法", intent.getStringExtra("title"));
        PlayListActivity player = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        // Waits for the player's reply to set the first material's title; by then the video must
        // be playing.
        AppRun.waitFor(() -> "远山与近山".equals(title(player)));
        assertTrue(((NiceVideoPlayer) player.findViewById(R.id.nice_video_player)).isPlaying());
        player.findViewById(R.id.iv_back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void libraryTabListsItsSceneAndFirstItemPlaysForAnyone() {
        MainActivity main = app.launch();
        ViewPager pager = openLibrary(main);
        assertEquals(java.util.Arrays.asList("课程", "小白", "入门", "进阶"), AppRun.texts(main.findViewById(R.id.tabs_fragment_alarm)));
        assertEquals("素描基础全课", AppRun.texts(pager.findViewById(R.id.rv_fragment_web_char_tab)).get(0));
        // Row 0 starts the player even for a logged-out user, unlike row 1 in the next test.
        tapRow(pager, R.id.rv_fragment_web_char_tab, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("rm", intent.getStringExtra("type"));
        PlayListActivity player = Robolectric.buildActivity(PlayListActivity.class, intent).setup().get();
        NiceVideoPlayer video = player.findViewById(R.id.nice_video_player);
        // The player must load exactly the play_url the list row passed in its intent.
        assertEquals(intent.getStringExtra("play_url"), video.getUrl());
        assertTrue(video.isPlaying());
    }

    @Test
    public void playingSecondMaterialPutsItFirstInHistory() throws Exception {
        MainActivity main = app.launch();
        app.register("13800000061", "secret");
        app.makeVip("13800000061");
        AppRun.login("13800000061", "secret");
        // Opening the mine tab has the app read the member record; the wait ends once
        // MyApplication.getVip reports the VIP.
        tab(main, R.id.rl_main_menu_three);
        AppRun.waitFor(MyApplication::getVip);
        PlayListActivity player = openTile(main, R.id.rl_second_one, 3).get();
        View root = player.getWindow().getDecorView();
        assertEquals("认识素描工具", title(player));
        Thread.sleep(5);
        tapRow(root, R.id.rv_activity_player_rectangle, 1);
        assertEquals("握笔与排线", title(player));
        assertTrue(((NiceVideoPlayer) player.findViewById(R.id.nice_video_player)).getUrl().endsWith(".mp4"));
        // no full-screen ad for a VIP
        assertTrue(ShadowLog.getLogsForTag("PlayListActivity").isEmpty());
        player.onBackPressed();
        assertTrue(player.isFinishing());

        tab(main, R.id.rl_main_menu_three);
        main.findViewById(R.id.ll_mine_private_history).performClick();
        HistoryMineActivity history = AppRun.follow(main, HistoryMineActivity.class);
        // One idle round in 20 ms steps lets the history reply be handled.
        AppRun.waitFor(() -> true, 20);
        // Each history row shows its title then its time, so index 0 and 1 are the newest play and
        // index 2 the earlier title.
        List<String> rows = AppRun.texts(history.findViewById(R.id.rv_history_mine));
        assertEquals("握笔与排线", rows.get(0));
        // the date then the time of day, nothing between them
        assertTrue(rows.get(1), rows.get(1).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        assertEquals("认识素描工具", rows.get(2));
    }

    @Test
    public void libraryItemsPastFirstFollowWhoLogsInAndOut() throws Exception {
        // Both accounts exist before launch; only the first is made a VIP.
        app.register("13800000062", "secret");
        app.makeVip("13800000062");
        app.register("13800000064", "secret");
        MainActivity main = app.launch();
        ViewPager pager = openLibrary(main);
        // Row 1 is locked: with nobody logged in it opens the login form.
        tapRow(pager, R.id.rv_fragment_web_char_tab, 1);
        assertEquals(OtherLoginActivity.class.getName(), started(main));
        // a VIP who logs in from that prompt plays the locked row at once
        AppRun.login("13800000062", "secret");
        tapRow(pager, R.id.rv_fragment_web_char_tab, 1);
        assertEquals(PlayListActivity.class.getName(), started(main));

        // the VIP logs out on the mine tab: the player asks for the ad again
        tab(main, R.id.rl_main_menu_three);
        AppRun.waitFor(() -> AppRun.texts(main.findViewById(R.id.fl_root)).contains("13800000062"));
        // Lets the mine tab's remaining replies be handled before the logout starts.
        AppRun.settle();
        main.findViewById(R.id.tv_fragment_mine_username).performClick();
        // Tapping the user name opens the logout dialog, and its confirm logs the user out.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        tab(main, R.id.rl_main_menu_market);
        tapRow(pager, R.id.rv_fragment_web_char_tab, 0);
        // Built only so the player sends its ad request, which shows as a log line under its tag.
        Robolectric.buildActivity(PlayListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        AppRun.waitFor(() -> !ShadowLog.getLogsForTag("PlayListActivity").isEmpty());

        // a non-VIP logs in from the locked row's prompt and is sent to the plans
        tapRow(pager, R.id.rv_fragment_web_char_tab, 1);
        assertEquals(OtherLoginActivity.class.getName(), started(main));
        AppRun.login("13800000064", "secret");
        tapRow(pager, R.id.rv_fragment_web_char_tab, 1);
        // Logged in without VIP, the locked row now leads to RechargeVipActivity.
        assertEquals(RechargeVipActivity.class.getName(), started(main));
    }

    @Test
    public void playerGatesMaterialsAndLoadsAdOnlyForNonVip() throws Exception {
        MainActivity main = app.launch();
        PlayListActivity player = openTile(main, R.id.rl_second_two, 3).get();
        View root = player.getWindow().getDecorView();
        // ads are on (the server gave an ad id): the full-screen ad is asked for that id and not filled
        AppRun.waitFor(() -> !ShadowLog.getLogsForTag("PlayListActivity").isEmpty());
        // The first log line names, in quotes, the ad id the server returned.
        assertTrue(ShadowLog.getLogsForTag("PlayListActivity").get(0).msg.contains("\"ad-banner-001\""));
        tapRow(root, R.id.rv_activity_player_rectangle, 0);
        // Logged out, even material 0 of this tile opens the login form.
        assertEquals(OtherLoginActivity.class.getName(), started(player));

        app.register("13800000063", "secret");
        AppRun.login("13800000063", "secret");
        tapRow(root, R.id.rv_activity_player_rectangle, 1);
        // A plain account is sent to RechargeVipActivity for material 1 and for scene 2 alike.
        assertEquals(RechargeVipActivity.class.getName(), started(player));
        tapRow(root, R.id.rv_activity_player, 2);
        assertEquals(RechargeVipActivity.class.getName(), started(player));
        // the first scene stays open: it switches the player to that scene's first material
        tapRow(root, R.id.rv_activity_player, 0);
        AppRun.waitFor(() -> "认识素描工具".equals(title(player)));

        // a VIP of member type "04" is not a full VIP: other materials still need the plan
        MyApplication.isVip = 1;
        // Set directly on MyApplication, with no server call; the player reads them at the next
        // tap.
        MyApplication.memberType = "04";
        tapRow(root, R.id.rv_activity_player_rectangle, 1);
        assertEquals(RechargeVipActivity.class.getName(), started(player));
    }

    @Test
    public void homeKeySuspendsPlaybackAndOtherStopsReleaseIt() {
        MainActivity main = app.launch();
        ActivityController<PlayListActivity> player = openTile(main, R.id.rl_second_three, 3);
        NiceVideoPlayer video = player.get().findViewById(R.id.nice_video_player);
        AppRun.waitFor(video::isPlaying);
        // The broadcast mimics a Home press: ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey".
        player.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        AppRun.waitFor(() -> true);
        player.pause().stop();
        // After a Home press, stopping the activity leaves the video paused rather than released.
        assertTrue(video.isPaused());
        player.restart();
        // Restarting the activity resumes the paused video.
        assertTrue(video.isPlaying());
        player.pause().stop();
        // A second stop without a Home press releases the player, so it is neither playing nor
        // paused.
        assertFalse(video.isPlaying() || video.isPaused());
    }
}
