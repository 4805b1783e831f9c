/*
 * Checks the update dialog that MainActivity shows when the server reports a newer version. setUp
 * writes version 2, its name and its description into the server settings before any launch.
 * launchToUpdateDialog starts the activity through AppRun, waits for the dialog and checks every
 * text it shows. The forced test also sets update.switch to "1" before launching; it checks that
 * cancel and back leave the dialog open and that confirm downloads a zip. The optional test leaves
 * the switch as the settings file has it and expects cancel to close the dialog.
 */
package com.lanrilia.hand_drawn_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Properties;
import java.util.zip.ZipFile;

/** MainActivity's update check: the backend announces version 2 to the app's version 1. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDialogTest {
    private AppRun app;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = new AppRun();
        Properties settings = app.server.settings();
        settings.setProperty("update.versionCode", "2");
        settings.setProperty("update.versionName", "2.0");
        settings.setProperty("update.description", "新增素描课程");
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Starts the app and waits for the update dialog, checking what it says. */
    private Dialog launchToUpdateDialog() {
        main = app.launch();
        Dialog[] shown = new Dialog[1];
        // The one-element array carries the dialog out of the lambda. Waiting for the version-name
        // view makes sure some other dialog cannot end the wait.
        AppRun.waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing()
                && shown[0].findViewById(R.id.tv_dialog_activity_mine_version_name) != null);
        // The texts must match exactly and in this order: title, version, description, then both
        // buttons.
        assertEquals(Arrays.asList("发现新版本", "版本号：2.0", "更新内容：新增素描课程", "以后再说", "立即更新"),
                AppRun.texts(shown[0].getWindow().getDecorView()));
        return shown[0];
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndConfirmDownloads() throws Exception {
        // This is set before launch, so the update check reads a switch value of "1".
        app.server.settings().setProperty("update.switch", "1");
        Dialog dialog = launchToUpdateDialog();
        dialog.findViewById(R.id.btn_dialog_activity_mine_version_cancel).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("请更新后使用~", ShadowToast.getTextOfLatestToast());
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_dialog_activity_mine_version_confirm).performClick();
        File apk = new File(main.getExternalCacheDir(), "appupdate.apk");
        // The test waits until the file has content, then opens it as a zip and requires a
        // version.txt entry.
        AppRun.waitFor(() -> apk.length() > 0);
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("version.txt") != null);
        }
        assertTrue(dialog.isShowing());
    }

    @Test
    public void optionalUpdateClosesOnCancel() {
        Dialog dialog = launchToUpdateDialog();
        dialog.findViewById(R.id.btn_dialog_activity_mine_version_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
