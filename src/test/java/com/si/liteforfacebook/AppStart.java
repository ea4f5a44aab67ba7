/*
 * Ties the server's life to the run: the server is reachable before SplashActivity is created, and
 * the finally block kills it even when a step throws, so no process outlives the command.
 */
package com.si.liteforfacebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.si.liteforfacebook.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not a test): with the stand-in config server running, Robolectric
 * creates MyApp and the LAUNCHER activity from its launcher intent, runs the main looper until the
 * app settles, and prints the screen reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The latest dialog is printed only while it is showing, since a dismissed dialog stays the
     * latest one.
     */
    private static void show(Activity activity) {
        System.out.print("\n== " + activity.getClass().getSimpleName() + "\n"
                + TestApp.texts(activity.getWindow().getDecorView()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.print("-- dialog:\n" + TestApp.texts(dialog.getWindow().getDecorView()));
        }
    }

    @Test
    public void start() throws Exception {
        Process server = TestApp.startServer();
        try {
            SplashActivity splash = TestApp.splash();
            // Runs the main-thread work queued by the splash's setup before its screen is printed.
            shadowOf(Looper.getMainLooper()).idle();
            show(splash);
            show(TestApp.next());
        } finally {
            server.destroyForcibly().waitFor();
        }
    }
}
