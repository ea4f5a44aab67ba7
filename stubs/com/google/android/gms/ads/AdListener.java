// Stand-in for the Google Mobile Ads SDK, which no registry here serves (an ad service is not
// rebuilt): a load serves a plain test ad at once, and a shown interstitial reports itself closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
