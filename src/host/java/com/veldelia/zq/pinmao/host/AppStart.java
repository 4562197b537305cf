/*
 * Runs the Host test through JUnit from a plain main method. Host drives Robolectric's paused main
 * looper in small steps. On each step it clicks the confirm button of any showing dialog and
 * follows every started-activity intent by building that activity. At the end it draws the last
 * screen's decor view into a bitmap and writes it to disk. The PNG path travels from main to the
 * test through a system property. The process exit code reports whether the test passed.
 */
package com.veldelia.zq.pinmao.host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.veldelia.zq.pinmao.activity.system.AppSplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric, as a user starts it: the launcher activity opens, the code routes on its
 * own (splash, consent, login or main), each screen reached is printed, and the last one is saved as a PNG. The
 * stand-in backend must be running (README). Usage: AppStart [png path], backend address from -Dpinmao.backend.
 */
public class AppStart {
    public static void main(String[] args) {
        // JUnit creates Host itself, so the path cannot go through a constructor; Host reads the
        // property back when saving, and without an argument a relative default is used.
        System.setProperty("app.start.png", args.length > 0 ? args[0] : "target/app-start.png");
        Result result = JUnitCore.runClasses(Host.class);
        // Prints the stack trace of every failure before exiting with 1.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes View.draw produce real pixels, so the saved PNG shows the screen
     * rather than a blank bitmap.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {
        @Test
        public void start() throws Exception {
            // setup() takes the launcher activity through create, start, resume and visible, so
            // its first routing step already runs here.
            Activity screen = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
            System.out.println("screen: " + screen.getClass().getName());
            // Lets the code run for up to 20 s of its own time, following each screen it starts.
            for (int step = 0; step < 200; step++) {
                // The real sleep gives network replies on background threads time to arrive, and
                // idleFor then advances the looper clock by 100 ms to run what they posted; 200
                // steps take about 10 s of wall time.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The latest dialog stays reachable after it is dismissed, so isShowing keeps an
                // already answered dialog from being clicked again.
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    // The consent dialog: the user agrees.
                    View agree = dialog.findViewById(com.bridador.base.R.id.confirm_dialog);
                    // Dialogs without that view are left as they are.
                    if (agree != null) {
                        agree.performClick();
                    }
                }
                // getNextStartedActivity removes the intent it returns, so each start is followed
                // once; only the current screen's starts are checked.
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next != null) {
                    // The intent must name an explicit component; passing it to buildActivity
                    // keeps its extras for the new screen.
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                            .asSubclass(Activity.class), next).setup().get();
                    System.out.println("screen: " + screen.getClass().getName());
                }
            }
            View root = screen.getWindow().getDecorView();
            // The decor view has a size only because setup laid it out; a zero width or height
            // would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("app.start.png"))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved: " + System.getProperty("app.start.png"));
        }
    }
}
