/*
 * Starts the app under Robolectric as a user would, against a local BackendServer, and records the
 * first screen it reaches. The test prints the foreground activity and its shown texts, then draws
 * the decor view into a PNG under target. It asserts nothing, so it fails only when launching,
 * drawing or writing the file throws.
 */
package com.lanrilia.hand_drawn_two;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanrilia.hand_drawn_two.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on this host (README: "Start the app"): the backend stand-in, SplashActivity,
 * the consent dialog agreed, 1.5 s, then MainActivity, printed and drawn to target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        AppRun app = new AppRun();
        try {
            MainActivity main = app.launch();
            // An always-true condition still idles the main looper once, so work MainActivity
            // posted while starting runs before the screen is read.
            AppRun.waitFor(() -> true);
            View root = main.getWindow().getDecorView();
            System.out.println("foreground activity: " + main.getClass().getName());
            System.out.println("texts on screen: " + AppRun.texts(root));
            // The qualifiers fix the screen at 360 by 640 dp at xhdpi, which is 720 by 1280
            // pixels, and native graphics mode lets draw put real pixels into this bitmap.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen written to " + png.getAbsolutePath());
        } finally {
            // Stopping in finally frees the server's port even when a step above throws.
            app.stop();
        }
    }
}
