/*
 * Drives the home screen and the mode picker with English preset in @Before, so every launch skips
 * the language screens. It covers the saved-apps row filled from the server's list, and what its
 * icons do when clicked. It also covers the exit dialog on Back and MainActivity's buttons, each
 * of which shows a progress view and a dialog until the opened viewer settles.
 */
package com.si.liteforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.Normalmode;
import com.si.liteforfacebook.view.StartActivity;
import com.si.liteforfacebook.view.Webactivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void chooseEnglish() {
        // Both keys are set as ChooseLanguage stores them, so TestApp.launch returns
        // StartActivity.
        SharedPref.setBoolean(MyApp.getInstance(), "ISLANGUAGE", true);
        SharedPref.setString(MyApp.getInstance(), "ISLANGUAGESELECT", "en");
    }

    @Test
    public void showsTheSavedAppsInARowAndAnIconOpensItsAddress() throws Exception {
        Process server = TestApp.startServer();
        try {
            StartActivity start = (StartActivity) TestApp.launch();
            RecyclerView row = start.findViewById(R.id.rvAdListView);
            // The row fills from other threads, so waitFor keeps idling the main looper; the
            // server started above lists two apps.
            TestApp.waitFor(() -> row.getChildCount() == 2);
            assertEquals("Notes\nWeather\n", TestApp.texts(row));
            ImageView icon = row.getChildAt(1).findViewById(R.id.ivAppLogo);
            // The icon becomes a BitmapDrawable only once its image has arrived. waitFor gives up
            // silently, so the assert below turns a timeout into a failure.
            TestApp.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
            assertTrue(icon.getDrawable() instanceof BitmapDrawable);
            icon.performClick();
            // The click starts an ACTION_VIEW intent with the app's address, and the shadow hands
            // it back without launching anything.
            Intent view = shadowOf(start).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("market://details?id=com.example.weather", view.getDataString());

            // From here on, startActivity throws when nothing resolves the intent, which sends the
            // click down the app's toast path.
            shadowOf(MyApp.getInstance()).checkActivities(true);
            icon.performClick();
            assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast());
        } finally {
            server.destroyForcibly().waitFor();
        }
    }

    @Test
    public void withoutAStoredLanguageHomeStillShows() {
        // An empty language code must still give a usable home screen.
        SharedPref.setString(MyApp.getInstance(), "ISLANGUAGESELECT", "");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(View.VISIBLE, start.findViewById(R.id.launch).getVisibility());
    }

    @Test
    public void withoutSavedAppsTheRowIsHiddenAndBackAsksBeforeLeaving() throws Exception {
        StartActivity start = (StartActivity) TestApp.launch();
        // No server was started, so no list is stored and the row is hidden.
        assertEquals(View.GONE, start.findViewById(R.id.rvAdListView).getVisibility());
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No dismisses the dialog and keeps home open. The next Back builds a new dialog, hence
        // the fresh getLatestDialog.
        exit.findViewById(R.id.txt_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(start.isFinishing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_yes).performClick();
        assertTrue(start.isFinishing());
    }

    /** Presses one of MainActivity's buttons and returns the viewer it opens, once it has settled. */
    private static WebView open(MainActivity main, int button, Class<?> viewer) throws Exception {
        // Buttons are picked by index among prog's siblings, so reordering that layout changes
        // which viewer an index opens.
        ViewGroup root = (ViewGroup) main.prog.getParent();
        root.getChildAt(button).performClick();
        assertEquals(View.VISIBLE, main.prog.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Activity opened = TestApp.next();
        assertEquals(viewer, opened.getClass());
        // The wait is for exactly INVISIBLE, the value prog takes once the viewer has settled.
        TestApp.waitFor(() -> main.prog.getVisibility() == View.INVISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return opened.findViewById(R.id.webview);
    }

    @Test
    public void launchOpensTheModePickerWhoseButtonsOpenTheViewers() throws Exception {
        StartActivity start = (StartActivity) TestApp.launch();
        start.findViewById(R.id.launch).performClick();
        assertTrue(start.isFinishing());
        MainActivity main = (MainActivity) TestApp.next();

        WebView lite = open(main, 0, Webactivity.class);
        assertEquals("http://mbasic.facebook.com", shadowOf(lite).getLastLoadedUrl());
        WebView normal = open(main, 1, Normalmode.class);
        assertEquals("http://touch.facebook.com", shadowOf(normal).getLastLoadedUrl());
        // Normalmode inherits Webactivity's client setup, so its WebView has a client too.
        assertTrue(shadowOf(normal).getWebViewClient() != null);
        assertEquals(android.R.anim.slide_in_left, shadowOf(main).getPendingTransitionEnterAnimationResourceId());

        // Back on the picker finishes it directly, with no exit dialog.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
