/*
 * Robolectric tests for three screens reached outside the main tabs: the size tags on the search
 * screen, the web details page fed by intent extras, and the video screen's episode list with its
 * member gates. Each test gets a fresh AppRun in setUp, which supplies the local server and the
 * account helpers, and it is stopped in tearDown. The video tests share openVideo, which hands
 * VideoActivity three materials out of sortNum order plus a position. They set the static
 * MyApplication.openVip and isVip flags to choose which gate applies.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.hand_drawn_two.bean.BaseBean;
import com.lanrilia.hand_drawn_two.bean.JsonAllBean;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.SearchActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.VideoActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.WebDetailsActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The search tags, the web details page and the video episodes with their member rules. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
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
    public void searchTagsSelectOneSizeAtATime() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.size_flow_layout);
        // The four size tags appear in this order; tapping the second and then the fourth must
        // leave only the fourth selected, so choosing a tag clears the one chosen before.
        assertEquals(Arrays.asList("30", "50", "60", "90"), AppRun.texts(tags));
        tags.getChildAt(1).performClick();
        tags.getChildAt(3).performClick();
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 3, tags.getChildAt(i).isSelected());
        }
    }

    @Test
    public void webDetailsShowsPageAndTitleAndSkipsMissingOne() {
        // The url points at a file on the test server, and the loaded url is read back from the
        // WebView shadow rather than from rendered content.
        String url = app.server.url() + "cover/1.png";
        WebDetailsActivity page = open(WebDetailsActivity.class, new Intent().putExtra("url", url).putExtra("title", "素描入门"));
        assertEquals("素描入门", ((TextView) page.findViewById(R.id.tv_activity_web_details_tile)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_activity_web_details)).getLastLoadedUrl());
        page.findViewById(R.id.iv_activity_login_back).performClick();
        assertTrue(page.isFinishing());

        // Without a title extra the title view stays empty; without a url extra nothing is loaded
        // at all.
        WebDetailsActivity untitled = open(WebDetailsActivity.class, new Intent().putExtra("url", url));
        assertEquals("", ((TextView) untitled.findViewById(R.id.tv_activity_web_details_tile)).getText().toString());
        WebDetailsActivity blank = open(WebDetailsActivity.class, new Intent().putExtra("title", "素描入门"));
        assertNull(shadowOf((WebView) blank.findViewById(R.id.web_activity_web_details)).getLastLoadedUrl());
    }

    /**
     * The rows are read with getChildAt, which covers only laid-out rows, so this screen size must
     * be tall enough to hold all three.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void vipPlaysChosenEpisodeSortedAndTapReopensOnAnother() throws Exception {
        app.register("13800000020", "secret");
        AppRun.login("13800000020", "secret");
        // Marking the user as a member lifts the gates, so position 1 plays at once.
        MyApplication.isVip = 1;
        VideoActivity video = openVideo(1);
        StandardGSYVideoPlayer player = video.findViewById(R.id.detial_player);
        // The position indexes the list after sorting by sortNum: the handed-over order is 3, 1,
        // 2, so unsorted position 1 would be v/a.mp4, while sorted it is sortNum 2, v/b.mp4.
        assertEquals("v/b.mp4", player.getUrl());
        assertTrue(player.isPlaying());
        assertEquals("第二集", ((TextView) video.findViewById(R.id.video_title)).getText().toString());
        RecyclerView list = video.findViewById(R.id.rv_video_diversity);
        assertEquals(Arrays.asList("第一集", "第二集", "第三集"), AppRun.texts(list));
        // Only the playing episode's row uses the highlight colour; the other rows keep the grey.
        for (int i = 0; i < 3; i++) {
            TextView row = (TextView) list.getChildAt(i);
            assertEquals(Color.parseColor(i == 1 ? "#FFB700" : "#666666"), row.getCurrentTextColor());
        }
        // Tapping another episode finishes this screen and starts a new VideoActivity on that
        // episode, rather than switching in place.
        list.getChildAt(2).performClick();
        assertTrue(video.isFinishing());
        VideoActivity next = AppRun.follow(video, VideoActivity.class);
        assertEquals("v/c.mp4", ((StandardGSYVideoPlayer) next.findViewById(R.id.detial_player)).getUrl());
        assertEquals("第三集", ((TextView) next.findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void nonMembersGetTheAdOnFirstEpisodeAndLoginOrVipOnOthers() throws Exception {
        // With openVip at 0 no gate applies: position 1 neither finishes nor starts another
        // screen.
        MyApplication.openVip = 0;
        VideoActivity payOff = openVideo(1);
        assertFalse(payOff.isFinishing());
        assertNull(shadowOf(payOff).getNextStartedActivity());
        MyApplication.openVip = 1;

        // Cleared so that the first Csj log entry read below comes from this open.
        ShadowLog.clear();
        // The first episode is free but goes through the ad, whose load fails under test and is
        // logged; the player does not start and the screen stays open.
        VideoActivity first = openVideo(0);
        AppRun.waitFor(() -> true);
        assertFalse(((StandardGSYVideoPlayer) first.findViewById(R.id.detial_player)).isPlaying());
        assertFalse(first.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("Csj").get(0).msg.startsWith("ad load failed"));

        // A later episode without a login finishes the screen and sends the user to the login
        // screen.
        VideoActivity locked = openVideo(1);
        assertTrue(locked.isFinishing());
        AppRun.follow(locked, OtherLoginActivity.class);

        // Logged in but not a member, a later episode sends the user to the recharge screen
        // instead, while the first episode still waits for a tap on the player before it plays.
        app.register("13800000021", "secret");
        AppRun.login("13800000021", "secret");
        locked = openVideo(2);
        assertTrue(locked.isFinishing());
        AppRun.follow(locked, RechargeVipActivity.class);
        StandardGSYVideoPlayer player = openVideo(0).findViewById(R.id.detial_player);
        assertFalse(player.isPlaying());
        player.performClick();
        assertTrue(player.isPlaying());
    }

    /**
     * Points the intent at the requested activity, then runs it through create, start and resume
     * before returning it.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(MyApplication.context, type)).setup().get();
    }

    /** Three materials handed over out of their sortNum order. */
    private static VideoActivity openVideo(int position) {
        List<JsonAllBean> materials = new ArrayList<>();
        String[][] rows = {{"3", "第三集", "v/c.mp4"}, {"1", "第一集", "v/a.mp4"}, {"2", "第二集", "v/b.mp4"}};
        for (String[] row : rows) {
            // The first column is the sortNum, given to the constructor; every material gets the
            // same click volume.
            JsonAllBean m = new JsonAllBean(Integer.parseInt(row[0]));
            m.setMaterialName(row[1]);
            m.setMaterialContent(row[2]);
            m.setMaterialClickVolume("12");
            materials.add(m);
        }
        BaseBean bean = new BaseBean();
        bean.setData(materials);
        // The whole list and the chosen position travel as intent extras, so BaseBean must be
        // Serializable or Parcelable.
        return open(VideoActivity.class, new Intent().putExtra("video", bean).putExtra("position", position));
    }
}
