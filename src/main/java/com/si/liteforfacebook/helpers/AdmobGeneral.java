/*
 * Reads the on/off flag and every unit id from MyApp's preferences at call time, so a value stored
 * there applies on the next call. The single instance keeps the interstitial between screens: one
 * screen loads it and a later one shows it. Every display runs the caller's continuation and then
 * starts a replacement load. Banner and native loads put up the AdLoaderUtils loader first and
 * take it down from a listener when the load ends, whether it succeeded or failed.
 */
package com.si.liteforfacebook.helpers;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.si.liteforfacebook.MyApp;

/**
 * AdMob banner, native and interstitial ads, with the settings that SplashActivity stores in
 * MyApp's preferences: ads only when "adstatus" is "1", unit ids "admobbanner", "admobnative" and
 * "admobinter".
 */
public class AdmobGeneral {

    private static AdmobGeneral mInstance = null;
    /**
     * Null until the first load with ads on; each later load replaces it with a new instance.
     * Package-private; AdmobGeneralTest reads it directly.
     */
    InterstitialAd interstitialAd;

    public interface AdmobCallback {
        void callbackCall();
    }

    public static AdmobGeneral getInstance() {
        if (mInstance == null) {
            mInstance = new AdmobGeneral();
        }
        return mInstance;
    }

    private static String setting(String key) {
        return MyApp.getInstance().sharedpreferences.getString(key, "");
    }

    /**
     * A missing key reads as the empty string, so an install that never stored "adstatus" has ads
     * off. Ads are also off for "0" or any value other than exactly "1".
     */
    private static boolean adsOn() {
        return setting("adstatus").equals("1");
    }

    /** Dismisses the loader dialog once the ad has loaded or failed. */
    private static AdListener loaderListener() {
        return new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLoaderUtils.getInstance().dismissLoader();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AdLoaderUtils.getInstance().dismissLoader();
            }
        };
    }

    /**
     * Drops any previous instance, even one still loading; with ads off it returns early and
     * leaves the old one in place.
     */
    public void loadAdmobIntertialads(Activity activity) {
        if (!adsOn()) return;
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(setting("admobinter"));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the loaded interstitial and calls back once it is closed; with none loaded, or ads
     * off, calls back at once. Either way the next one is preloaded.
     */
    public void displayAdmobInterstitial(final Activity activity, final AdmobCallback callback) {
        // Each check guards a case that skips straight to the continuation: ads switched off since
        // the load, no load run yet, or the last load still in flight.
        if (adsOn() && interstitialAd != null && interstitialAd.isLoaded()) {
            // Set right before show, so the continuation waits until the ad is closed.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    callback.callbackCall();
                    loadAdmobIntertialads(activity);
                }
            });
            interstitialAd.show();
        } else {
            callback.callbackCall();
            loadAdmobIntertialads(activity);
        }
    }

    public void loadAdmobbannerWithLoader(Activity activity, LinearLayout container) {
        if (!adsOn()) return;
        AdLoaderUtils.getInstance().showLoader(activity);
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(setting("admobbanner"));
        // This listener is the only place the loader is dismissed, so it must be attached before
        // loadAd.
        adView.setAdListener(loaderListener());
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobNativeWithLoader(final Activity activity, final FrameLayout frameLayout) {
        if (!adsOn()) return;
        AdLoaderUtils.getInstance().showLoader(activity);
        new AdLoader.Builder(activity, setting("admobnative"))
                .forUnifiedNativeAd(nativeAd -> {
                    UnifiedNativeAdView adView = new UnifiedNativeAdView(activity);
                    TextView headline = new TextView(activity);
                    headline.setText(nativeAd.getHeadline());
                    adView.addView(headline);
                    adView.setHeadlineView(headline);
                    adView.setNativeAd(nativeAd);
                    // Clearing first keeps exactly one native ad in the frame, however often this
                    // runs.
                    frameLayout.removeAllViews();
                    frameLayout.addView(adView);
                })
                .withAdListener(loaderListener())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
