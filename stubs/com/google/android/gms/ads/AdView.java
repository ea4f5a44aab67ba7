// Stand-in for the Google Mobile Ads SDK, which no registry here serves (an ad service is not
// rebuilt): a load serves a plain test ad at once, and a shown interstitial reports itself closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fills at once with fixed text and ignores size and unit id; the SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        TextView ad = new TextView(getContext());
        ad.setText("Test ad");
        removeAllViews();
        addView(ad);
        if (listener != null) listener.onAdLoaded();
    }
}
