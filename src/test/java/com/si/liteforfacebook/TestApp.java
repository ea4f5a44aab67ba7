/*
 * All helpers work against Robolectric's paused main looper. A started activity is only recorded
 * on the application's shadow until next creates it. waitFor alternates sleeping with idling, so
 * callbacks posted from background threads get run. launch is splash followed by next.
 */
package com.si.liteforfacebook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.si.liteforfacebook.view.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/** Test helpers: the stand-in config server, and following the app from screen to screen. */
public final class TestApp {

    /** Starts stubs/server/config_server.py on the port that api_base_url names. */
    public static Process startServer() throws Exception {
        // The script path is relative, so tests must run from the project root.
        Process server = new ProcessBuilder("python3", "stubs/server/config_server.py").start();
        // 100 tries, 50 ms apart, give the server about 5 seconds; the connect is only a probe and
        // is closed at once.
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("localhost", 8765)) {
                return server;
            } catch (IOException e) {
                Thread.sleep(50);
            }
        }
        // Killing the process before throwing keeps a half-started server from holding port 8765
        // into the next test.
        server.destroyForcibly().waitFor();
        throw new IllegalStateException("the config server did not start");
    }

    /** Creates the LAUNCHER activity from its launcher intent, as Android starts the app. */
    public static SplashActivity splash() {
        // setup runs create, start, resume and visible, so the splash's onCreate work is already
        // queued when this returns.
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    /** Launches the app (Robolectric reports the network connected) and returns the screen it routes to. */
    public static Activity launch() throws Exception {
        splash();
        return next();
    }

    /** Checks a language on ChooseLanguage (none for 0) and presses its button. */
    public static void choose(Activity choose, int radio) {
        if (radio != 0) choose.findViewById(radio).performClick();
        ViewGroup root = (ViewGroup) choose.findViewById(R.id.radioGroup).getParent();
        // The button is found as the third child of the radio group's parent, so that layout's
        // order matters.
        root.getChildAt(2).performClick();
    }

    /** Runs the main looper until done holds, while other threads (OkHttp, AsyncTask) work. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Returns without failing after 100 rounds, about 5 seconds, so callers assert the
        // condition again when it matters.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the activity that the app starts next, on any thread, and creates it as Android would. */
    public static Activity next() throws Exception {
        ShadowApplication app = shadowOf(MyApp.getInstance());
        // peek leaves the intent queued and get removes it, so each started activity is created
        // only once.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent intent = app.getNextStartedActivity();
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts shown in a view tree, one per line. */
    public static String texts(View view) {
        // Hidden views add nothing, and a TextView, Button included, is read as one line without
        // walking further. For example, a row showing Notes and Weather gives "Notes\nWeather\n".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
