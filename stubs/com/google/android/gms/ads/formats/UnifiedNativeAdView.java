// Stand-in for the Google Mobile Ads SDK, which no registry here serves (an ad service is not
// rebuilt): a load serves a plain test ad at once, and a shown interstitial reports itself closed.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
    }

    /**
     * Does nothing; the SDK binds the ad here.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
