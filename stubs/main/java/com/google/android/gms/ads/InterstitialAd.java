// Plain stand-in for Google AdMob (ad service, not rebuilt here): loads no ad and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * Never true here, unlike a loaded ad.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
