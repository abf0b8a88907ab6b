/*
 * Starts the app the way the launcher does and follows it to the home. The launch intent from the
 * package manager names the first screen, which is built and run until it finishes. The activity
 * it started must be MainActivity, which is then built from that same intent. The home is polled
 * through the main looper until its visible texts include 数码服饰, and the decor view is then drawn
 * into a bitmap. Both controllers are torn down at the end so the next test starts clean.
 */
package com.selrolin.xzmall.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrolin.xzmall.ShopTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The app as a user starts it: the manifest's launcher screen, then the home it opens. Prints what
 * the home shows and saves a screenshot to target/screenshots/home.png (the README's start command
 * runs this test alone).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ShopTest {

    /**
     * Collects the non-empty text of every shown TextView, depth first in child order. isShown is
     * false when the view or any ancestor is not VISIBLE, so a hidden branch is skipped whole. The
     * list is only appended to, so callers clear it between passes.
     */
    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The suppression covers the cast of the class named by the launch intent, which Class.forName
     * returns only as Class<?>.
     */
    @SuppressWarnings("unchecked")
    @Test
    public void theLauncherOpensTheHomeWithTheShopsContent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest, so the test follows whatever screen is
        // declared there rather than a fixed class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        // Waits until the launcher screen has called finish; idleUntil advances the looper clock,
        // so delayed work on it can run.
        idleUntil(() -> splash.get().isFinishing());
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The home is built with the very intent the launcher sent, so any extras it carried reach
        // MainActivity.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, next).setup();
        View screen = home.get().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        // Each pass clears and collects the texts again, because content arrives from the server
        // after the first layout.
        idleUntil(() -> {
            texts.clear();
            visibleTexts(screen, texts);
            return texts.contains("数码服饰");
        });
        System.out.println("The home screen shows: " + texts);

        // The bitmap takes the decor view's laid-out size; NATIVE graphics mode makes draw render
        // real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File png = new File("target/screenshots/home.png");
        // mkdirs creates target/screenshots when it is missing. Its result is not checked, because
        // it is also false for a folder that already exists.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false when the PNG cannot be written, which fails the test. The
            // quality 100 has no effect on the lossless PNG format.
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        splash.pause().stop().destroy();
        home.pause().stop().destroy();
    }
}
