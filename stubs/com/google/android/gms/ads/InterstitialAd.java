// Stand-in for the Google Mobile Ads SDK, which no registry here serves (an ad service is not
// rebuilt): a load serves a plain test ad at once, and a shown interstitial reports itself closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Reports closed at once, where the SDK displays the ad until dismissed.
     */
    public void show() {
        loaded = false;
        if (listener != null) listener.onAdClosed();
    }
}
