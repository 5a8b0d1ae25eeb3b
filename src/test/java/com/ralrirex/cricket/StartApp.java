/*
 * Follows the launcher to the first screen it opens, then dumps that screen as text and as a
 * picture. Splash is built, the Intent it starts is resolved to an activity class and built in
 * turn, and a fixed wait lets that screen's replies land. Visible texts are then printed
 * depth-first, and the whole decor view is drawn into a bitmap saved as PNG.
 */
package com.ralrirex.cricket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrirex.cricket.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): under Robolectric, starts the local servers of stubs/, launches
 * the launcher activity, follows it to the screen it opens, prints that screen's texts and writes
 * a PNG of it to target/start-screen.png. Its name keeps it out of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Local servers at " + TestSupport.startServers());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The started Intent names its class only as a string, so the class is loaded by name to
        // build the right activity type.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, next).setup().get();
        // A wall-clock wait of 1.5 s with the looper idling, so the screen's HTTP replies can
        // land.
        long settle = System.currentTimeMillis() + 1500;
        TestSupport.await(() -> System.currentTimeMillis() > settle);

        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + type.getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, and NATIVE graphics mode makes draw
        // render real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
