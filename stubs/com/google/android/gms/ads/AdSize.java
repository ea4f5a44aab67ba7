// Stand-in for the Google Mobile Ads SDK, which no registry here serves (an ad service is not
// rebuilt): a load serves a plain test ad at once, and a shown interstitial reports itself closed.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Carries no dimensions here, unlike the SDK, where BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize();
}
