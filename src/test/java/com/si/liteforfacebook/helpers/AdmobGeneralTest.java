/*
 * Runs the ad helper with SDK classes whose loads finish inside the call. The banner, the loader
 * dialog and the native view can therefore be checked right after each screen is created, and the
 * interstitial is shown and closed within the click.
 */
package com.si.liteforfacebook.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.si.liteforfacebook.MyApp;
import com.si.liteforfacebook.R;
import com.si.liteforfacebook.TestApp;
import com.si.liteforfacebook.view.Second;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdmobGeneralTest {

    /** From the app's start (which seeds adstatus "1") to First, through ChooseLanguage in English. */
    private static Activity first(String adstatus) throws Exception {
        Activity choose = TestApp.launch();
        // Written after the splash stored its value and before the choice, so First, created by
        // next, reads this one.
        MyApp.getInstance().sharedpreferences.edit().putString("adstatus", adstatus).commit();
        TestApp.choose(choose, R.id.radioEnglish);
        return TestApp.next();
    }

    @Test
    public void adsOnShowBannerNativeAndTheInterstitialBeforeGoingOn() throws Exception {
        Activity first = first("1");
        ViewGroup banner = first.findViewById(R.id.admobBanner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        Dialog loader = ShadowDialog.getLatestDialog();
        assertEquals("Loading ad…\n", TestApp.texts(loader.getWindow().getDecorView()));
        // The loader was shown and is already dismissed, because onAdLoaded runs inside loadAd.
        assertFalse(loader.isShowing());

        InterstitialAd loaded = AdmobGeneral.getInstance().interstitialAd;
        // First has preloaded an interstitial by the time it is created.
        assertTrue(loaded.isLoaded());
        first.findViewById(R.id.btn1).performClick();
        assertFalse(loaded.isLoaded());
        // The shown ad is spent, and the close handler has put a fresh instance in the field.
        assertNotSame(loaded, AdmobGeneral.getInstance().interstitialAd);

        Activity second = TestApp.next();
        assertTrue(second instanceof Second);
        ViewGroup nativeAd = second.findViewById(R.id.admobNativeLarge);
        assertTrue(nativeAd.getChildAt(0) instanceof UnifiedNativeAdView);
        // Only the headline view built by loadAdmobNativeWithLoader holds text.
        assertEquals("Test ad\n", TestApp.texts(nativeAd));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void adsOffShowNothingAndGoOnAtOnce() throws Exception {
        Activity first = first("0");
        // Counted before the clicks, so an equal count at the end proves no loader dialog opened.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.admobBanner)).getChildCount());
        first.findViewById(R.id.btn1).performClick();
        // With ads off, the click queues the next screen at once, with no ad in between.
        assertNotNull(shadowOf(MyApp.getInstance()).peekNextStartedActivity());
        Activity second = TestApp.next();
        assertEquals(0, ((ViewGroup) second.findViewById(R.id.admobNativeLarge)).getChildCount());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
