/*
 * Robolectric tests with native graphics that drive the tools tab end to end: pick a picture, edit
 * it, save it, then share, rename and delete the saved file. setUp writes two seeded-random PNGs
 * into a dotted folder under external storage and registers a fake media provider that lists both,
 * so the picker grid is expected to show two entries. The helpers chain together: picker opens a
 * tile's picker from the launcher, edit picks the first picture and checks that back can be
 * cancelled, and save taps save, follows to SaveGifActivity and decodes the written file. Each
 * editor test then compares that file's pixels against src.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.PhotoColorActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.PhotoCutActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.PhotoEffectActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.PhotoRotateActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.PhotoTextActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.SaveGifActivity;
import com.lanrilia.hand_drawn_two.ui.main.activity.photo.SwitchFileActivity;

import cn.jarlen.photoedit.crop.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Random;

/** The tools tab's picker, the five editors on a picture of known pixels, the saved picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobTest {
    private AppRun app;
    /** 240x180 of colours whose channels all stay under 128; and one too small to edit. */
    private File photo;
    private File tiny;
    /**
     * The source as decoded from disk; the editor tests compare the saved output with it pixel by
     * pixel.
     */
    private Bitmap src;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        // a folder whose name has a dot, as another app's media folder has
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.example.chat/Pictures");
        dir.mkdirs();
        photo = picture(new File(dir, "photo.png"), 240, 180);
        tiny = picture(new File(dir, "tiny.png"), 8, 8);
        // Makes tiny sixty seconds older than photo, so photo sits at grid position 0 and tiny at
        // 1 whether the picker keeps the provider's row order or sorts newest first.
        tiny.setLastModified(photo.lastModified() - 60000);
        src = BitmapFactory.decodeFile(photo.getPath());
        // the device's media provider lists both in the gallery
        ShadowContentResolver.registerProviderInternal("media", gallery(true));
    }

    /** The device's media provider listing both pictures; images on Android 9 and older have no duration. */
    private ContentProvider gallery(boolean durations) {
        // Only query returns data; the other methods give fixed empty answers.
        return new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Arrays.copyOf trims the column names to four when durations is false, dropping
                // duration, the way the cursor of an older gallery lacks it.
                MatrixCursor rows = new MatrixCursor(Arrays.copyOf(new String[]{"_display_name", "_data", "_size", "date_modified", "duration"}, durations ? 5 : 4));
                for (File f : new File[]{photo, tiny}) {
                    // Each row is cut to the cursor's column count so that its values line up;
                    // date_modified is in seconds, hence the division of the millisecond
                    // timestamp.
                    rows.addRow(Arrays.copyOf(new Object[]{f.getName(), f.getPath(), f.length(), f.lastModified() / 1000, 0}, rows.getColumnCount()));
                }
                return rows;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
    }

    @After
    public void tearDown() {
        app.stop();
    }

    private static File picture(File file, int w, int h) throws Exception {
        // The fixed seed makes every run draw the same pixels, and both files start from the same
        // sequence.
        Random random = new Random(7);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Channels below 128 leave headroom, so brightening can be checked by exact
                // arithmetic without clipping at 255; for example 127 plus an offset of 60 gives
                // 187.
                bitmap.setPixel(x, y, Color.rgb(random.nextInt(128), random.nextInt(128), random.nextInt(128)));
            }
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so src decodes to exactly the pixels set above.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** From the launcher: the tools tab, a tile, then the picture at that place in the gallery grid. */
    private SwitchFileActivity picker(int tile) {
        // The tools tab is opened first so that the tile can be clicked, and the picker is the
        // activity the main screen then starts.
        MainActivity main = app.launch();
        tap(main, R.id.rl_main_menu_tool);
        tap(main, tile);
        return AppRun.follow(main, SwitchFileActivity.class);
    }

    private static void tapPicture(SwitchFileActivity picker, int position) {
        RecyclerView grid = picker.findViewById(R.id.rv_fragment_file);
        // The grid fills asynchronously, so clicks wait until both gallery rows are laid out.
        AppRun.waitFor(() -> grid.getChildCount() == 2);
        grid.getChildAt(position).performClick();
    }

    /**
     * Every editor test starts here with the picture at position 0, which is photo, and first
     * proves that the back button's dialog can be cancelled without leaving the editor.
     */
    private <T extends Activity> T edit(int tile, Class<T> editor) {
        SwitchFileActivity picker = picker(tile);
        tapPicture(picker, 0);
        T screen = AppRun.follow(picker, editor);
        // back asks first; cancelling stays in the editor
        tap(screen, R.id.iv_activity_finish);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_main_first_like_tip_cancel);
        assertFalse(screen.isFinishing());
        return screen;
    }

    /** Saves, follows to SaveGifActivity and returns the picture written next to the source. */
    private Bitmap save(Activity editor) throws InterruptedException {
        // as a user sees the edited picture before saving: Glide's threads finish showing it
        Thread.sleep(200);
        // Polls until no thread whose name starts with glide is running, so that image loading has
        // settled before the save tap.
        AppRun.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(
                t -> t.getName().startsWith("glide") && t.getState() == Thread.State.RUNNABLE));
        tap(editor, R.id.iv_activity_save);
        // the editor stays on screen while the saved picture opens, and may be drawn again
        View shown = editor.getWindow().getDecorView();
        // The drawing goes into a throwaway bitmap; it only puts the editor through a draw pass
        // while the save is under way.
        shown.draw(new Canvas(Bitmap.createBitmap(shown.getWidth(), shown.getHeight(), Bitmap.Config.ARGB_8888)));
        AppRun.waitFor(editor::isFinishing, 100);
        // SaveGifActivity receives the saved path as its file extra.
        File saved = new File(AppRun.follow(editor, SaveGifActivity.class).getIntent().getStringExtra("file"));
        // The copy lands in the source's folder under a new png name and the source remains, so
        // saving writes a new file rather than replacing photo.
        assertEquals(photo.getParent(), saved.getParent());
        assertTrue(saved.getName(), saved.isFile() && saved.getName().endsWith(".png"));
        assertNotEquals(photo, saved);
        assertTrue(photo.exists());
        return BitmapFactory.decodeFile(saved.getPath());
    }

    /** A tap, then the main looper runs (ButterKnife takes one click per looper turn). */
    private static void tap(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void tap(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /**
     * Shared by both tap overloads, so every tap is followed by the same looper turn.
     */
    private static void click(View view) {
        view.performClick();
        AppRun.waitFor(() -> true);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now, with no modifier keys; x and y are in the view's
        // own coordinates, as dispatchTouchEvent expects.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pickerRefusesSmallFileThenOpensTheTilesEditor() {
        // the gallery of Android 9 or older: its images have no duration
        ShadowContentResolver.registerProviderInternal("media", gallery(false));
        SwitchFileActivity picker = picker(R.id.rl_fragment_cut);
        // Position 1 is tiny, the eight-pixel square; the picker refuses it with a toast and stays
        // open.
        tapPicture(picker, 1);
        assertEquals("文件太小，请重新选择", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        tapPicture(picker, 0);
        PhotoCutActivity editor = AppRun.follow(picker, PhotoCutActivity.class);
        // Position 0 passes photo's path to the editor as the file extra and closes the picker.
        assertEquals(photo.getPath(), editor.getIntent().getStringExtra("file"));
        assertTrue(picker.isFinishing());
        // back, confirmed, leaves the editor
        tap(editor, R.id.iv_activity_finish);
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_main_first_like_tip_confirm);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void colourEditorBrightensThenStretchesContrastOfEveryPixel() throws Exception {
        PhotoColorActivity editor = edit(R.id.rl_fragment_photo_add, PhotoColorActivity.class);
        // Progress 100 is taken as no change, so the offset is the amount added to each channel;
        // dragging to 80 percent of the bar must give more than 20.
        int offset = slide(editor.findViewById(R.id.brightness), 0.8f) - 100;
        assertTrue(offset > 20);
        // each tab shows its own bar only
        SeekBar contrast = editor.findViewById(R.id.contrast);
        SeekBar saturation = editor.findViewById(R.id.saturation);
        tap(editor, R.id.ll_activity_baohe);
        assertEquals(View.VISIBLE, saturation.getVisibility());
        assertEquals(View.GONE, contrast.getVisibility());
        tap(editor, R.id.ll_activity_duibi);
        assertEquals(View.VISIBLE, contrast.getVisibility());
        assertEquals(View.GONE, saturation.getVisibility());
        // Contrast progress divided by 100 is the scale factor; 30 percent of the bar must give a
        // scale under 0.9.
        float scale = slide(contrast, 0.3f) / 100f;
        assertTrue(scale < 0.9f);
        Bitmap out = save(editor);
        // Two corners and one inner point, and at each of them every colour channel: shift 16 is
        // red, 8 is green and 0 is blue.
        for (int[] p : new int[][]{{0, 0}, {17, 93}, {239, 179}}) {
            int a = src.getPixel(p[0], p[1]);
            int b = out.getPixel(p[0], p[1]);
            for (int shift : new int[]{16, 8, 0}) {
                // The expected value brightens first and then scales around 128; for example
                // channel 50 with offset 60 and scale 0.6 gives 110 times 0.6 plus 128 times 0.4,
                // which is 117.2, and a tolerance of 1.01 allows for rounding.
                float brightened = ((a >> shift) & 0xff) + offset;
                assertEquals(brightened * scale + 128 * (1 - scale), (b >> shift) & 0xff, 1.01f);
            }
        }
    }

    /** Drags the bar to that share of its width and lets go; returns its progress. */
    private static int slide(SeekBar bar, float share) {
        // x is measured from the bar's left edge at its vertical middle; a down and an up at the
        // same place move the thumb there.
        float x = bar.getWidth() * share;
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        return bar.getProgress();
    }

    @Test
    public void cutEditorCropsTheSquareFromTheMiddle() throws Exception {
        PhotoCutActivity editor = edit(R.id.rl_fragment_cut, PhotoCutActivity.class);
        CropImageView crop = editor.findViewById(R.id.cropmageView);
        // 4:3, 3:4, 16:9, 9:16, free, then 1:1 to save: the largest centred frame of each
        int[][] tiles = {{R.id.ll_activity_cut_four, 240, 180}, {R.id.ll_activity_cut_five, 135, 180},
                {R.id.ll_activity_cut_six, 240, 135}, {R.id.ll_activity_cut_seven, 101, 180},
                {R.id.ll_activity_cut_one, 240, 180}, {R.id.ll_activity_cut_three, 180, 180}};
        // Each ratio tile resets the frame, and the expected sizes follow from 240x180: 3:4 keeps
        // the height of 180 and takes 180 times 3 / 4 = 135 wide, 16:9 takes 240 times 9 / 16 =
        // 135 high, and 9:16 gives 101.25 wide, truncated to 101.
        for (int[] tile : tiles) {
            tap(editor, tile[0]);
            Bitmap framed = crop.getCroppedImage();
            assertEquals(tile[1] + "x" + tile[2], framed.getWidth() + "x" + framed.getHeight());
        }
        Bitmap out = save(editor);
        assertEquals(180, out.getWidth());
        assertEquals(180, out.getHeight());
        // The 180-wide square is centred in the 240-wide source, so it starts at x = (240 - 180) /
        // 2 = 30 and ends at x = 209.
        assertEquals(src.getPixel(30, 0), out.getPixel(0, 0));
        assertEquals(src.getPixel(209, 179), out.getPixel(179, 179));
    }

    @Test
    public void effectEditorAppliesTheNegative() throws Exception {
        PhotoEffectActivity editor = edit(R.id.rl_fragment_photo_effect, PhotoEffectActivity.class);
        tap(editor, R.id.rl_item_effect_one);
        // Two effects are chosen in turn; the saved pixel is compared with the negative alone, 255
        // minus each channel.
        tap(editor, R.id.rl_item_effect_three);
        Bitmap out = save(editor);
        int a = src.getPixel(40, 50);
        assertEquals(Color.rgb(255 - Color.red(a), 255 - Color.green(a), 255 - Color.blue(a)), out.getPixel(40, 50));
    }

    @Test
    public void rotateEditorTurnsAndUndoesFlips() throws Exception {
        PhotoRotateActivity editor = edit(R.id.rl_fragment_photo_rotate, PhotoRotateActivity.class);
        // Two flips, an undo, then a turn: the asserted corners match a plain clockwise turn of
        // the source, so the result carries neither flip.
        tap(editor, R.id.fanTestLeftRight);
        tap(editor, R.id.fanTestUpDown);
        tap(editor, R.id.unTest);
        tap(editor, R.id.revoleTest);
        Bitmap out = save(editor);
        // A quarter turn swaps the 240 and 180 sides.
        assertEquals(180, out.getWidth());
        assertEquals(240, out.getHeight());
        // clockwise: the source's bottom-left corner comes to the top-left
        assertEquals(src.getPixel(0, 179), out.getPixel(0, 0));
        assertEquals(src.getPixel(239, 0), out.getPixel(179, 239));
    }

    @Test
    public void textEditorDrawsTextInTheChosenColourAndEditsItOnTap() throws Exception {
        PhotoTextActivity editor = edit(R.id.rl_fragment_photo_text, PhotoTextActivity.class);
        LinearLayout content = editor.findViewById(R.id.mainLayout);
        // The drawing view appears as mainLayout's single child; waiting for a width of 240 means
        // it has been sized to the picture.
        AppRun.waitFor(() -> content.getChildCount() == 1 && content.getChildAt(0).getWidth() == 240, 100);
        View canvas = content.getChildAt(0);
        // This swatch sets the colour that the later pixel scan looks for.
        tap(editor, R.id.view_activity_text_four);
        typeIntoDialog(editor.findViewById(R.id.addtext), "Hi");
        // a tap on the placed text opens its editor
        touch(canvas, MotionEvent.ACTION_DOWN, 155, 112);
        touch(canvas, MotionEvent.ACTION_UP, 155, 112);
        typeIntoDialog(null, "Hi there, world");
        Bitmap out = save(editor);
        assertEquals(240, out.getWidth());
        // More than 20 pixels near the chosen colour show that the text was drawn into the saved
        // file, and a rightmost one past x 200 shows that the longer replacement text is the one
        // drawn.
        int coloured = 0;
        int right = 0;
        for (int y = 0; y < 180; y++) {
            for (int x = 0; x < 240; x++) {
                int c = out.getPixel(x, y);
                if (Color.red(c) < 16 && Color.green(c) > 184 && Math.abs(Color.blue(c) - 0x71) < 16) {
                    coloured++;
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue("text pixels: " + coloured, coloured > 20);
        assertTrue("text reaches x " + right, right > 200);
    }

    /** Taps {@code opener} (if any), then fills the input dialog that shows and confirms it. */
    private static void typeIntoDialog(View opener, String text) {
        if (opener != null) {
            opener.performClick();
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's layout is searched for its first EditText instead of looking it up by id.
        findEdit(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor(() -> true);
    }

    /**
     * A depth-first search that returns the first EditText it meets, or null when the tree has
     * none.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void savedPictureSharesRenamesAndDeletes() throws Exception {
        PhotoEffectActivity editor = edit(R.id.rl_fragment_photo_effect, PhotoEffectActivity.class);
        // Saved at once without the Glide wait; only the file and the screen that follows matter
        // here.
        tap(editor, R.id.iv_activity_save);
        SaveGifActivity saved = AppRun.follow(editor, SaveGifActivity.class);
        File file = new File(saved.getIntent().getStringExtra("file"));
        assertTrue(file.exists());
        ImageView shown = saved.findViewById(R.id.iv_nice_video_player);
        // The preview loads asynchronously; the test waits until it holds a bitmap before using
        // the screen.
        AppRun.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);

        tap(saved, R.id.ll_activity_save_video_share);
        // Share goes through a chooser that wraps a send intent; its stream is a FileProvider
        // content uri for the saved file.
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanrilia.hand_drawn_two.fileprovider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(file.getName()));
        assertEquals("image/*", send.getType());

        tap(saved, R.id.ll_activity_save_video_rename);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_dialog_save_voice_name)).setText("  ");
        // A name of spaces alone is rejected with a toast, so whitespace-only input counts as
        // empty.
        tap(rename, R.id.tv_dialog_main_first_like_tip_confirm);
        assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) rename.findViewById(R.id.et_dialog_save_voice_name)).setText("mine");
        // The new name gets .png appended and the old file is gone, so the file is moved, not
        // copied.
        tap(rename, R.id.tv_dialog_main_first_like_tip_confirm);
        // the picture keeps its own extension
        File renamed = new File(file.getParent(), "mine.png");
        assertTrue(renamed.exists());
        assertFalse(file.exists());

        tap(saved, R.id.ll_activity_save_video_delete);
        // Deleting goes through the confirm dialog; afterwards the file is gone and the screen
        // finishes.
        tap(ShadowDialog.getLatestDialog(), R.id.tv_dialog_main_first_like_tip_confirm);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(renamed.exists());
        assertTrue(saved.isFinishing());
    }
}
