/*
 * Drives the drawing feature from app launch: each test starts the app through AppRun against its
 * backend, with the draw delay set to 50 ms before launch, and keeps the DrawFragment's view from
 * MainActivity. Tests log in through the backend, then submit prompts by tapping the draw page or
 * by posting straight to the backend with post and putDraw. They then follow the started screens
 * to the works list and the work detail and check what those show. post, tasks and putDraw carry
 * MyApplication.access_token, so they are only meaningful after logIn. tearDown stops the app
 * after every test.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanrilia.hand_drawn_two.bean.Draw;
import com.lanrilia.hand_drawn_two.global.MyApplication;
import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.WorkActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.WorkDetailActivity;
import com.lanrilia.hand_drawn_two.ui.main.fragment.DrawFragment;
import com.lanrilia.hand_drawn_two.ui.mine.activity.OtherLoginActivity;
import com.lanrilia.hand_drawn_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.hand_drawn_two.utils.BitmapUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** AI drawing, my works and the work detail, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawJobTest {
    /**
     * The one account every test in this class registers and logs in with.
     */
    private static final String PHONE = "13900000004";
    private AppRun app;
    private MainActivity main;
    private View draw;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // Set before launch, so tasks submitted from here on finish after 50 ms;
        // finishedTaskDetailSharesSavesAndResubmits raises it later to keep a task pending.
        app.server.settings().setProperty("draw.delayMs", "50");
        main = app.launch();
        // Looked up by tag, so launch must already have added DrawFragment; every test reads the
        // draw page's views through this root.
        draw = main.getSupportFragmentManager().findFragmentByTag(DrawFragment.TAG).getView();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private void logIn() throws Exception {
        // Registration goes through the AppRun instance and login through a static call, with the
        // same password, so the token is set before any backend post.
        app.register(PHONE, "secret");
        AppRun.login(PHONE, "secret");
    }

    /** A call on the backend as the app makes it; returns the reply's JSON. */
    private String post(String method, String json) {
        try {
            // The endpoint is the server's base URL with the method name appended, so method must
            // be a backend call name such as getTaskList or putDraw.
            HttpURLConnection http = (HttpURLConnection) new URL(app.server.url() + method).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The reply is copied in 4096-byte chunks until read reports end of stream; the body
            // is then decoded as UTF-8 so Chinese prompts compare as text.
            try (InputStream in = http.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            // Any I/O failure, including an HTTP error status that makes getInputStream throw,
            // becomes an AssertionError, so the test fails rather than needing checked exceptions.
            throw new AssertionError(e);
        }
    }

    private String token() {
        // Returns an unclosed JSON object: callers add their own fields and the closing brace,
        // e.g. a token abc with ",\"pageIndex\":0}" gives {"app_sso_token":"abc","pageIndex":0}.
        return "{\"app_sso_token\":\"" + MyApplication.access_token + "\"";
    }

    private String tasks() {
        // Only page 0 is fetched, and callers search the raw JSON text instead of parsing it.
        return post("getTaskList", token() + ",\"pageIndex\":0}");
    }

    private void putDraw(String prompt) {
        // Style "ty" and ratio 1:1 are fixed; success is recognised by the quoted "200" appearing
        // anywhere in the reply.
        assertTrue(post("putDraw", token() + ",\"prompt\":\"" + prompt + "\",\"style\":\"ty\",\"resolution\":\"1:1\"}")
                .contains("\"200\""));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean pictureShown(View root) {
        ImageView image = root.findViewById(R.id.iv_image);
        // A row counts as showing its picture only when iv_image is visible and holds a
        // BitmapDrawable; no drawable or any other drawable type gives false.
        return image.isShown() && image.getDrawable() instanceof BitmapDrawable;
    }

    private static RecyclerView list(WorkActivity works) {
        return works.findViewById(R.id.rv_works);
    }

    /** The rows bound so far, the load-more footer left out. */
    private static int rows(WorkActivity works) {
        // The adapter always counts the load-more footer, so an adapter holding only the footer
        // gives 0 rows.
        return list(works).getAdapter().getItemCount() - 1;
    }

    private WorkActivity openWorks() {
        tap(draw.findViewById(R.id.tv_draw_work));
        // The works link on the draw page starts WorkActivity from MainActivity, which follow then
        // returns.
        return AppRun.follow(main, WorkActivity.class);
    }

    /** A tap on a shown view, after the frame before it has run (ButterKnife ignores a second tap in one frame). */
    private static void tap(View view) {
        // Asserting visibility first makes a tap on a hidden view fail with the view named,
        // instead of firing a click no user could make.
        assertTrue("not shown: " + view, view.isShown());
        AppRun.pass(0);
        view.performClick();
    }

    private static void click(RecyclerView grid, int position) {
        // getChildAt counts laid-out children, not adapter positions, so the wait needs that many
        // children and position must lie in the laid-out part of the grid.
        AppRun.waitFor(() -> grid.getChildCount() > position, 16);
        tap(grid.getChildAt(position));
    }

    /** A finger pulling the list down from its top, as a swipe to refresh. */
    private static void swipeDown(View view) {
        // Every event shares down time t; the finger moves in ten 80 px steps, 10 ms apart, from y
        // 20 to 820 and lifts at t + 110, all at the view's horizontal centre.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 20 + i * 80, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, 820, 0));
    }

    @Test
    public void textPromptReachesDetailThenWorksShowThePicture() throws Exception {
        logIn();
        EditText prompt = draw.findViewById(R.id.et_edit);
        // 450 copies of one character, built by replacing the NULs of a fresh char array; the
        // counter reading 400/400 shows the field keeps at most 400.
        prompt.setText(new String(new char[450]).replace('\0', '画'));
        assertEquals("400/400", text(draw, R.id.tv_num));
        prompt.setText("月光下睡觉的猫");
        // Seven characters give 7/400, so the counter counts characters, not bytes.
        assertEquals("7/400", text(draw, R.id.tv_num));
        MyApplication.isVip = 1; // the member state, set by the test alone
        tap(draw.findViewById(R.id.btn_draw));
        // Submitting goes through the backend first, so the test waits until MainActivity has
        // started a screen.
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        WorkDetailActivity detail = AppRun.follow(main, WorkDetailActivity.class);
        // A new task opens the detail with the waiting panel shown and the result panel hidden.
        assertTrue(detail.findViewById(R.id.view_turn).isShown());
        assertFalse(detail.findViewById(R.id.view_data).isShown());

        // Status 3 is the finished state, the one detailPanelFollowsTaskStatus shows with the
        // result panel.
        AppRun.waitFor(() -> tasks().contains("\"taskStatus\":3"));
        // After 10 s of clock time the detail has closed itself and started WorkActivity, as the
        // next two lines check.
        AppRun.pass(10000);
        assertTrue(detail.isFinishing());
        WorkActivity works = AppRun.follow(detail, WorkActivity.class);
        // The newest task is the first row, and the wait lasts until its picture has loaded.
        AppRun.waitFor(() -> list(works).getChildCount() > 0 && pictureShown(list(works).getChildAt(0)), 16);
        assertEquals("月光下睡觉的猫", text(list(works).getChildAt(0), R.id.tv_text));
    }

    @Test
    public void worksPageByThirtyLoadMoreAndSwipeRefresh() throws Exception {
        // The backend's draw count is set to 40, above the 32 tasks this test submits;
        // balanceRefusalOpensChargeDialog sets it to 0 instead.
        app.server.settings().setProperty("user.drawCount", "40");
        logIn();
        // 31 tasks are one more than the first page of 30, so a second page exists to load.
        for (int i = 1; i <= 31; i++) {
            putDraw("作品" + i);
        }
        WorkActivity works = openWorks();
        RecyclerView list = list(works);
        AppRun.waitFor(() -> rows(works) >= 30, 16);
        // The first page holds exactly 30 rows, newest first, so the last task submitted is on
        // top.
        assertEquals(30, rows(works));
        assertEquals("作品31", text(list.getChildAt(0), R.id.tv_text));

        // Scrolling to position 30, the footer, triggers load more, which adds the 31st row.
        list.scrollToPosition(30);
        AppRun.waitFor(() -> rows(works) == 31, 16);
        // With 31 rows the footer sits at position 31; once reached it shows the end view, as
        // there is no third page.
        list.scrollToPosition(31);
        AppRun.waitFor(() -> works.findViewById(R.id.tv_load_more_end) != null, 16);
        assertTrue(works.findViewById(R.id.tv_load_more_end).isShown());

        // This task exists only on the backend until the list is refreshed.
        putDraw("作品32");
        list.scrollToPosition(0);
        // The pull only refreshes when the list cannot scroll further up, so the test waits until
        // it rests at its top.
        AppRun.waitFor(() -> list.getChildCount() > 0 && !list.canScrollVertically(-1), 16);
        ViewGroup swipe = works.findViewById(R.id.swipe_refresh);
        swipeDown(swipe);
        // Half a second lets the spinner's animation run before its end is delivered by hand.
        AppRun.pass(500);
        // Robolectric runs the spinner's animation without drawing frames, so the frame that ends
        // it never tells the spinner view (View.onAnimationEnd), whose listener starts the refresh
        Method ended = View.class.getDeclaredMethod("onAnimationEnd");
        ended.setAccessible(true);
        ended.invoke(swipe.getChildAt(1));
        AppRun.waitFor(() -> "作品32".equals(text(list.getChildAt(0), R.id.tv_text)), 16);
        // A refresh reloads from the first page: row 0 is now the new task and the list is back to
        // 30 rows, the second-page row gone.
        assertEquals(30, rows(works));

        tap(list.getChildAt(0));
        WorkDetailActivity detail = AppRun.follow(works, WorkDetailActivity.class);
        // The detail receives the tapped task as a Parcelable Draw under KEY_DATA; its
        // taskParamInput holds the prompt.
        Draw task = detail.getIntent().getParcelableExtra(WorkDetailActivity.KEY_DATA);
        assertTrue(task.getTaskParamInput().contains("作品32"));
    }

    @Test
    public void finishedTaskDetailSharesSavesAndResubmits() throws Exception {
        logIn();
        putDraw("海边的灯塔");
        // Waiting on the backend first means the row already has its picture when the list opens.
        AppRun.waitFor(() -> tasks().contains("\"taskStatus\":3"));
        WorkActivity works = openWorks();
        RecyclerView list = list(works);
        AppRun.waitFor(() -> list.getChildCount() > 0 && pictureShown(list.getChildAt(0)), 16);
        tap(list.getChildAt(0));
        WorkDetailActivity detail = AppRun.follow(works, WorkDetailActivity.class);
        AppRun.waitFor(() -> pictureShown(detail.findViewById(R.id.view_data)), 16);
        // The detail's text comes from the task's prompt.
        assertEquals("海边的灯塔", text(detail.getWindow().getDecorView(), R.id.tv_text));

        // The left button shares: a chooser wrapping an intent whose EXTRA_STREAM points at the
        // picture, which decodes to 768 pixels wide.
        tap(detail.findViewById(R.id.tv_btn_left));
        AppRun.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (InputStream in = detail.getContentResolver().openInputStream(shared)) {
            assertEquals(768, BitmapFactory.decodeStream(in).getWidth());
        }

        // The gallery folder is read after saving, and exactly one file is expected in it.
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        tap(detail.findViewById(R.id.tv_btn_right));
        // Saving is complete once the app has broadcast a media scan for the new file.
        AppRun.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(b -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(b.getAction())));
        File[] saved = gallery.listFiles();
        assertEquals(1, saved.length);
        // The saved picture is 768 pixels high, the same size as the shared one is wide.
        assertEquals(768, BitmapFactory.decodeFile(saved[0].getPath()).getHeight());

        // A 600000 ms delay keeps the resubmitted task pending for the rest of the test.
        app.server.settings().setProperty("draw.delayMs", "600000");
        // Resubmitting swaps the detail back to the waiting panel, and the works list, still open
        // beneath it, shows the waiting panel on its first row too.
        tap(detail.findViewById(R.id.tv_again));
        AppRun.waitFor(() -> detail.findViewById(R.id.view_turn).isShown());
        assertFalse(detail.findViewById(R.id.view_data).isShown());
        AppRun.waitFor(() -> list.getChildAt(0).findViewById(R.id.view_turn).isShown(), 16);
    }

    @Test
    public void submitChecksLoginVipPictureThenPrompt() throws Exception {
        View submit = draw.findViewById(R.id.btn_draw);
        // Checks run in order: logged out leads to the login screen, then logged in without
        // membership to the recharge screen.
        tap(submit);
        AppRun.follow(main, OtherLoginActivity.class);
        logIn();
        tap(submit);
        AppRun.follow(main, RechargeVipActivity.class);

        // Membership is set on the static alone, with no backend change.
        MyApplication.isVip = 1;
        RecyclerView styles = draw.findViewById(R.id.rv_style);
        // Text mode offers 25 styles; picture mode narrows the grid to 5.
        assertEquals(25, styles.getAdapter().getItemCount());
        tap(draw.findViewById(R.id.tv_picture_draw));
        assertEquals(5, styles.getAdapter().getItemCount());
        tap(submit);
        // Without a picture, submit only shows a toast and starts nothing.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Upload asks for a picked image; the pick is answered with a file from photo(), after
        // which the app starts a crop for a result.
        tap(draw.findViewById(R.id.cv_upload));
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        ShadowActivity.IntentForResult crop = shadowOf(main).getNextStartedActivityForResult();
        // The crop is run in a real UCropActivity built from the app's crop intent, so its output
        // follows the options the app sent.
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop menu only works once the crop view holds the loaded image.
        AppRun.waitFor(() -> ((ImageView) ucrop.findViewById(com.yalantis.ucrop.R.id.image_view_crop)).getDrawable() != null, 16);
        shadowOf(ucrop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        AppRun.waitFor(ucrop::isFinishing, 16);
        // The crop's result code and intent go back to MainActivity, which shows a loading dialog
        // until the picture is handled.
        shadowOf(main).receiveResult(crop.intent, shadowOf(ucrop).getResultCode(), shadowOf(ucrop).getResultIntent());
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Clearing the started-screen queue lets later peekNextStartedActivity checks see only new
        // starts.
        shadowOf(main).clearNextStartedActivities();
        assertTrue(draw.findViewById(R.id.iv_upload).isShown());
        Bitmap sent = BitmapFactory.decodeFile(new File(BitmapUtils.FILE_PATH, "crop_picture.jpg").getPath());
        // The saved crop is square although the photo is 600 by 400, so the crop sent is 1:1.
        assertEquals(sent.getWidth(), sent.getHeight());
        // a crop that left no readable picture: the wait still ends
        tap(draw.findViewById(R.id.cv_upload));
        pick = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        crop = shadowOf(main).getNextStartedActivityForResult();
        File unreadable = new File(BitmapUtils.FILE_PATH, "unreadable.png");
        // An empty file stands as the crop's output, so decoding it yields no picture.
        new FileOutputStream(unreadable).close();
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(unreadable)));
        AppRun.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The queue is cleared again so this second pick and crop do not count as submissions
        // below.
        shadowOf(main).clearNextStartedActivities();

        EditText prompt = draw.findViewById(R.id.et_edit);
        tap(draw.findViewById(R.id.tv_random));
        // The random prompt is one of the draw_random_prompt strings; clean then empties the
        // field, and an empty prompt is refused with a toast.
        assertTrue(Arrays.asList(main.getResources().getStringArray(R.array.draw_random_prompt)).contains(prompt.getText().toString()));
        tap(draw.findViewById(R.id.tv_clean));
        tap(submit);
        assertEquals("请输入描述词", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());

        prompt.setText("湖边的小屋");
        // Third style and second ratio; the backend stores prompt, style code and ratio as a JSON
        // array string inside the task, hence the escaped quotes in the search.
        click(styles, 2);
        assertTrue(((ImageView) styles.getChildAt(2).findViewById(R.id.iv_image)).getDrawable() != null);
        click(draw.findViewById(R.id.rv_rate), 1);
        tap(submit);
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AppRun.follow(main, WorkDetailActivity.class);
        assertTrue(tasks().contains("[\\\"湖边的小屋\\\",\\\"rxdm\\\",\\\"3:4\\\"]"));

        // text mode: the page scrolls down to the grid's last row, whose style is sent
        tap(draw.findViewById(R.id.tv_text_draw));
        prompt.setText("夜空");
        // Returning to text mode brings back all 25 styles, and the wait lasts until all are laid
        // out.
        AppRun.waitFor(() -> styles.getChildCount() == 25, 16);
        // Scrolling the draw page to its bottom brings the grid's last row on screen, which
        // getGlobalVisibleRect then confirms.
        draw.scrollTo(0, 100000);
        click(styles, 24);
        assertTrue(styles.getChildAt(24).getGlobalVisibleRect(new Rect()));
        tap(submit);
        AppRun.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AppRun.follow(main, WorkDetailActivity.class);
        // The ratio chosen earlier is kept, so this task also carries 3:4, with the last style's
        // code.
        assertTrue(tasks().contains("[\\\"夜空\\\",\\\"ktsh\\\",\\\"3:4\\\"]"));
    }

    /** A 600 x 400 photo in the gallery folder, as the picker hands back. */
    private static File photo() throws Exception {
        // A solid-colour 600 by 400 picture, wider than high, so a square crop is a visible
        // change.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(Color.rgb(40, 120, 200));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // mkdirs makes sure the DCIM folder exists; each call overwrites the same photo.png.
        dir.mkdirs();
        File file = new File(dir, "photo.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void balanceRefusalOpensChargeDialog() throws Exception {
        // A draw count of 0 makes the backend refuse the submission.
        app.server.settings().setProperty("user.drawCount", "0");
        logIn();
        MyApplication.isVip = 1;
        ((EditText) draw.findViewById(R.id.et_edit)).setText("雪山");
        tap(draw.findViewById(R.id.btn_draw));
        // The refusal is shown as a dialog, so the wait lasts until the latest dialog has its
        // message view.
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_tip_message) != null);
        Dialog charge = ShadowDialog.getLatestDialog();
        assertTrue(text(charge.getWindow().getDecorView(), R.id.tv_dialog_tip_message).contains("余额不足"));
        tap(charge.findViewById(R.id.tv_dialog_main_first_like_tip_confirm));
        AppRun.follow(main, RechargeVipActivity.class);
        // The refused submission created no task, so the task list is empty.
        assertTrue(tasks().contains("[]"));
    }

    @Test
    public void detailPanelFollowsTaskStatus() {
        // Statuses 0 to 2 wait, 3 finishes, 4 regenerates, 5 fails review, and -1 and 6 fail with
        // the count returned.
        int[] statuses = {0, 1, 2, 3, 4, -1, 5, 6};
        // shown: turn panel, fail panel, finished panel; then the text of the shown message
        String[] expected = {"100作品生成中，请稍候…", "100作品生成中，请稍候…", "100作品生成中，请稍候…", "001",
                "100作品重新生成中，请稍候…", "010生成失败，次数已退回", "010内容审核未通过，请修改描述词", "010生成失败，次数已退回"};
        // Each expected string is three flags for the turn, fail and data panels followed by the
        // shown message, e.g. status 3 gives 001 with no message and status 5 gives 010 with the
        // review message.
        for (int i = 0; i < statuses.length; i++) {
            // The Draw is parsed from JSON holding only taskStatus, so every other field keeps
            // Gson's default.
            Draw task = new Gson().fromJson("{\"taskStatus\":" + statuses[i] + "}", Draw.class);
            Intent intent = new Intent(main, WorkDetailActivity.class).putExtra(WorkDetailActivity.KEY_DATA, task);
            // A fresh detail is built from an intent per status, as the works list would send it.
            WorkDetailActivity detail = Robolectric.buildActivity(WorkDetailActivity.class, intent).setup().get();
            String shown = (detail.findViewById(R.id.view_turn).isShown() ? "1" : "0")
                    + (detail.findViewById(R.id.view_fail).isShown() ? "1" : "0")
                    + (detail.findViewById(R.id.view_data).isShown() ? "1" : "0");
            String message = detail.findViewById(R.id.view_turn).isShown() ? text(detail.getWindow().getDecorView(), R.id.tv_turn)
                    : detail.findViewById(R.id.view_fail).isShown() ? text(detail.getWindow().getDecorView(), R.id.tv_fail) : "";
            assertEquals("status " + statuses[i], expected[i], shown + message);
        }
    }
}
