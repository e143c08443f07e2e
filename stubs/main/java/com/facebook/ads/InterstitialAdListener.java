// Plain stand-in for Facebook Audience Network (ad service, not rebuilt here): loads no ad and shows nothing.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
