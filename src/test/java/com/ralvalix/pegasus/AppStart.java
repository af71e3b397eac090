/*
 * Robolectric run of the app's cold start on a fixed 360x640dp screen. A DispatchServer is
 * started, and the session's server setting is pointed at its URL. Then LauncherActivity is built,
 * and each activity that the current screen starts is built in turn until no start is queued. The
 * last screen's decor view is drawn into a bitmap, saved as target/start-screen.png, and its class
 * and title are printed. Native graphics mode is what makes the drawing produce real pixels.
 */
package com.ralvalix.pegasus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ralvalix.pegasus.ui.launch.LauncherActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.DispatchServer;

/**
 * The README's start command (./build.sh -Dtest=AppStart): the stand-in server runs, the server setting points at
 * it, then BaseApplication and LauncherActivity start as on a device, each screen starting the next; the screen
 * reached is printed and drawn to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        // Try-with-resources closes the server after the image is written, even when a step
        // throws.
        try (DispatchServer server = new DispatchServer().start(0, 0)) {
            BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
            app.session.saveServer(server.getUrl(), "Stand-in", null, null, null, null, null, null, null);
            Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // getNextStartedActivity removes the queued intent it returns, so the loop ends once a
            // screen has started nothing new.
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                // The next screen's class comes from the intent's component name. An intent
                // without a component would throw here.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
                // Idling the main looper runs the new screen's posted work, so any start it posts
                // is queued before the loop checks again.
                shadowOf(Looper.getMainLooper()).idle();
            }
            View root = screen.getWindow().getDecorView();
            // Width and height come from the configured screen qualifiers. A zero-sized view would
            // make createBitmap throw.
            Bitmap image = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(image));
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument has no effect.
                image.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen reached: " + screen.getClass().getName() + " (" + screen.getTitle() + "), drawn to " + png);
        }
    }
}
