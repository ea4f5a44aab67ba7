/*
 * Walks the first-run path from ChooseLanguage through First, Second and Third to StartActivity.
 * Robolectric resets application state between tests, so each test starts from a fresh launch with
 * empty preferences. Choosing a language stores ISLANGUAGE as true and a code in ISLANGUAGESELECT,
 * and that code picks the language First is shown in.
 */
package com.si.liteforfacebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.si.liteforfacebook.utils.SharedPref;
import com.si.liteforfacebook.view.First;
import com.si.liteforfacebook.view.Second;
import com.si.liteforfacebook.view.StartActivity;
import com.si.liteforfacebook.view.Third;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private static String texts(Activity activity) {
        return TestApp.texts(activity.getWindow().getDecorView());
    }

    @Test
    public void englishIsStoredAndFirstShowsEnglish() throws Exception {
        TestApp.choose(TestApp.launch(), R.id.radioEnglish);
        assertTrue(SharedPref.getBoolean(MyApp.getInstance(), "ISLANGUAGE", false));
        assertEquals("en", SharedPref.getString(MyApp.getInstance(), "ISLANGUAGESELECT", ""));
        Activity first = TestApp.next();
        assertTrue(first instanceof First);
        assertTrue(texts(first).contains("Welcome! A light way to browse."));
    }

    @Test
    public void arabicIsStoredAndFirstShowsArabic() throws Exception {
        TestApp.choose(TestApp.launch(), R.id.radioArabic);
        assertEquals("ar", SharedPref.getString(MyApp.getInstance(), "ISLANGUAGESELECT", ""));
        assertTrue(texts(TestApp.next()).contains("مرحبا! طريقة خفيفة للتصفح."));
    }

    @Test
    public void theFirstRunWalksFromFirstToStartActivity() throws Exception {
        TestApp.choose(TestApp.launch(), R.id.radioEnglish);
        Activity screen = TestApp.next();
        // Each press only records the started intent; TestApp.next creates that screen before the
        // next press.
        screen.findViewById(R.id.btn1).performClick();
        screen = TestApp.next();
        assertTrue(screen instanceof Second);
        screen.findViewById(R.id.btn2).performClick();
        screen = TestApp.next();
        assertTrue(screen instanceof Third);
        screen.findViewById(R.id.btn3).performClick();
        // Third finishes itself as it moves on, so Back from StartActivity cannot land on it.
        assertTrue(screen.isFinishing());
        assertTrue(TestApp.next() instanceof StartActivity);
    }

    @Test
    public void withoutAChoiceItAsksAndBackLeaves() throws Exception {
        ChooseLanguage choose = (ChooseLanguage) TestApp.launch();
        // 0 presses the button with no language checked.
        TestApp.choose(choose, 0);
        // The expected text keeps its trailing space, and assertEquals compares it exactly.
        assertEquals("Please select language ", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPref.getBoolean(MyApp.getInstance(), "ISLANGUAGE", false));
        // Nothing was queued, so the shadow has no intent to return.
        assertNull(shadowOf(MyApp.getInstance()).getNextStartedActivity());
        choose.onBackPressed();
        assertTrue(choose.isFinishing());
    }

    @Test
    public void laterLaunchesSkipTheFirstRunScreens() throws Exception {
        TestApp.choose(TestApp.launch(), R.id.radioEnglish);
        assertTrue(TestApp.next() instanceof First);
        // The stored choice sends a relaunch straight to StartActivity. First, when opened
        // directly, finishes at once and forwards there too.
        assertTrue(TestApp.launch() instanceof StartActivity);
        First first = Robolectric.buildActivity(First.class).setup().get();
        assertTrue(first.isFinishing());
        assertTrue(TestApp.next() instanceof StartActivity);
    }
}
