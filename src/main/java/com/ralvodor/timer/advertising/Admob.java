/*
 * Builds AdMob banner views through one shared instance. getBanner returns a smart-size banner
 * that is already centred horizontally and has its load request already sent, so callers only have
 * to attach it to a layout.
 */
package com.ralvodor.timer.advertising;

import android.app.Activity;
import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Admob {
    private static Admob admob = new Admob();

    private Admob() {
    }

    public static Admob getInstance() {
        return admob;
    }

    public AdView getBanner(Context context, String adId) {
        AdView adView = new AdView(context);
        // The height starts at zero, so the banner takes no vertical space until a caller gives it
        // new layout parameters, for example once it has loaded.
        RelativeLayout.LayoutParams mopubLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, 0);
        mopubLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adView.setLayoutParams(mopubLP);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(adId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        return adView;
    }

    public InterstitialAd getInterstitial(Context context, Activity activity) {
        return null;
    }
}
