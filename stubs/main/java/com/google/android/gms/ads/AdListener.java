// Plain stand-in for Google AdMob (ad service, not rebuilt here): loads no ad and shows nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
