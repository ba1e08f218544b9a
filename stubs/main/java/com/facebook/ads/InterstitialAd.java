// Stand-in for the Facebook Audience Network interstitial (com.facebook.ads.InterstitialAd): no
// ad service here, so every load reports no fill to the listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Always reports an error at once on the caller's thread. The SDK loads asynchronously and can
     * succeed.
     */
    public void loadAd() {
        if (listener != null) {
            listener.onError(this, new AdError());
        }
    }
}
