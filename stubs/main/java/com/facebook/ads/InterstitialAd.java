// Plain stand-in for Facebook Audience Network (ad service, not rebuilt here): loads no ad and shows nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    /**
     * Never true here, unlike a loaded ad.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
