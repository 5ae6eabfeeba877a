/*
 * Not a check: runs the launcher like a user, prints what the splash and start screens show, and
 * writes the start screen to a PNG. Native graphics mode and the fixed 360 by 640 dp, xhdpi screen
 * give real pixels at a known size.
 */
package com.norlafen.lockapps;

import static com.norlafen.lockapps.Screens.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command, not one of the tests: starts the launcher under Robolectric, prints
 * what the splash and then the start screen show, and saves the start screen as a PNG (the
 * system property png, target/start-screen.png by default).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void launcher() throws Exception {
        Splace_Activity splash = start(Splace_Activity.class);
        System.out.println("Splash screen shows:\n" + texts(splash.getWindow().getDecorView()));
        // Waiting out the splash delay makes the splash start the next screen, and its queued
        // intent is used to start that screen here.
        idle(Splace_Activity.SPLASH_MS);
        View screen = start(Applock_TapToStartActivity.class, next()).getWindow().getDecorView();
        System.out.println("Start screen shows:\n" + texts(screen));
        // After setup the decor view already has its laid-out size, so the bitmap matches the
        // screen. PNG is lossless, so the quality value 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("png", "target/start-screen.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png);
    }
}
