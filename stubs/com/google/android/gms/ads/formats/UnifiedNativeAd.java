// Stand-in for the Google Mobile Ads SDK, which no registry here serves (an ad service is not
// rebuilt): a load serves a plain test ad at once, and a shown interstitial reports itself closed.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {
    private final String headline;

    /**
     * The SDK's class is abstract, without this constructor.
     */
    public UnifiedNativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
