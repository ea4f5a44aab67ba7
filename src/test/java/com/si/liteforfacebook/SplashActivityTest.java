/*
 * Covers the splash's three outcomes. With the config server up, it stores the server's ad ids,
 * app id and more-apps JSON, and clears isFirstTime. With the server down, nothing from it is
 * stored and the splash still routes on. Offline on a first launch, it blocks behind a dialog. The
 * route depends on the stored language: ChooseLanguage without one, StartActivity with one.
 */
package com.si.liteforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.SplashActivity;
import com.si.liteforfacebook.view.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void savesTheServersConfigAndRoutesByTheChosenLanguage() throws Exception {
        Process server = TestApp.startServer();
        try {
            assertTrue(TestApp.launch() instanceof ChooseLanguage);
            SharedPreferences prefs = MyApp.getInstance().sharedpreferences;
            assertEquals("server-inter-1", prefs.getString("admobinter", ""));
            assertEquals("server-app-1", prefs.getString("admobappid", ""));
            assertFalse(prefs.getBoolean("isFirstTime", true));
            // The list is kept as Gson's JSON text, so the check looks for one AdAppModel field
            // inside it.
            assertTrue(prefs.getString("moreAppList", "").contains("\"app_name\":\"Weather\""));

            SharedPref.setBoolean(MyApp.getInstance(), "ISLANGUAGE", true);
            SharedPref.setString(MyApp.getInstance(), "ISLANGUAGESELECT", "en");
            assertTrue(TestApp.launch() instanceof StartActivity);
        } finally {
            server.destroyForcibly().waitFor();
        }
    }

    @Test
    public void withoutTheServerNothingIsSavedAndTheAppRoutesOn() throws Exception {
        assertTrue(TestApp.launch() instanceof ChooseLanguage);
        SharedPreferences prefs = MyApp.getInstance().sharedpreferences;
        assertTrue(prefs.getBoolean("isFirstTime", true));
        assertNull(prefs.getString("moreAppList", null));
        // Without a reply, admobinter holds the interstitial id from the app's resources, so ad
        // loads still have a unit id.
        assertEquals(MyApp.getInstance().getString(R.string.interstial_ad_unit_id), prefs.getString("admobinter", ""));
    }

    @Test
    public void offlineTheFirstLaunchBlocksAndALaterOneRoutesAfterTheDelay() throws Exception {
        // A null active network is how the splash sees the device as offline.
        shadowOf(MyApp.getInstance().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestApp.texts(dialog.getWindow().getDecorView()).startsWith("Internet is not working."));
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(splash.isFinishing());

        // Setting isFirstTime to false, as a launch with the server up does, lets an offline
        // launch go on after a delay.
        MyApp.getInstance().sharedpreferences.edit().putBoolean("isFirstTime", false).commit();
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 2400 ms is too soon and 2500 ms in total is enough, so the route fires between 2.4 and
        // 2.5 seconds after setup.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        assertTrue(TestApp.next() instanceof ChooseLanguage);
    }
}
