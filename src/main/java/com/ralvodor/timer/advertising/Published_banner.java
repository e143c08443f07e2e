/*
 * Shows one banner in the layout's adViewContainer, picked at random between a Facebook Audience
 * Network view and an AdMob view, and swaps in the other view when a load fails. set_my_banner
 * builds both views and their listeners before picking, so each fallback path has a view to switch
 * to. The listeners share the two views and the container through fields. The host forwards
 * resume, pause and destroy to the three lifecycle methods.
 */
package com.ralvodor.timer.advertising;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ralvodor.timer.R;

import java.util.Random;

public class Published_banner {
    private com.facebook.ads.AdView facebook_ads;
    private AdView admob_ads;
    private RelativeLayout adViewContainer;

    public Published_banner() {

    }

    public void set_my_banner(View rootView, final Context context) {
        adViewContainer = (RelativeLayout) rootView.findViewById(R.id.adViewContainer);
        //------------------FaceBook-------------------------------------
        adViewContainer.removeAllViews();

        facebook_ads = new com.facebook.ads.AdView(context,
                context.getString(R.string.facebook_key_banner), AdSize.BANNER_320_50);

        AdSettings.addTestDevice("5a9636eb54cf5aa6dd09bd53e97eefb2");
        facebook_ads.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("FB_REK_DURUM", "load error===>" + adError + ", ad===>" + ad);
                // Puts the AdMob view in place of the failed Facebook view. No new AdMob request
                // is needed because getBanner sent one when the view was built.
                if (admob_ads != null) {
                    //-------------------------Dat admob va adview vao-------------------------
                    try {
                        adViewContainer.removeAllViews();
                        adViewContainer.addView(admob_ads);

                    } catch (Exception e) {
                    }
                    Log.e("Random", "Facebook error initialize admob");
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {

                Log.d("FB_REK_DURUM", "loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d("FB_REK_DURUM", "clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        //-----------------ADMOB----------------------------------------------
        admob_ads = Admob.getInstance().getBanner(context, context.getString(R.string.admob_key_banner));

        // getBanner has already called loadAd, so this listener is attached after the AdMob
        // request has started.
        admob_ads.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Replaces the zero-height parameters from getBanner so the loaded banner gets its
                // natural height and stays centred.
                RelativeLayout.LayoutParams mopubLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                mopubLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
                admob_ads.setLayoutParams(mopubLP);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                //-------------------Xu ly dat facebook va adview vao------------------------------
                if (facebook_ads != null) {
                    try {
                        adViewContainer.removeAllViews();
                        adViewContainer.addView(facebook_ads);
                        facebook_ads.loadAd();
                    } catch (Exception e) {
                    }
                    Log.e("Random", "Admob error initialize facebook");
                }
            }
        });

        //----------------Repuest load ads--------------------------------
        get_random_my_banner();

    }

    private void get_random_my_banner() {
        String[] myArrayOfStrings = {"facebook", "admob"};
        Random r = new Random();
        // nextInt(2) returns 0 or 1 with equal chance, so position 0 shows Facebook and position 1
        // shows AdMob, each about half the time.
        int my_rand_pos = r.nextInt(myArrayOfStrings.length);
        String my_banner = myArrayOfStrings[my_rand_pos];
        Log.e("Random", "Random position===>" + my_rand_pos);
        Log.e("Random", "Random banner===>" + my_banner);
        if (my_banner.equals("facebook")) {
            adViewContainer.addView(facebook_ads);
            facebook_ads.loadAd();
        } else {
            // The view is only attached here because its request was already sent in getBanner.
            adViewContainer.addView(admob_ads);
        }
    }

    public void onresume_banner() {
        // The null check lets the host call this before set_my_banner has created the view. Only
        // the AdMob view is resumed or paused.
        if (admob_ads != null) {
            admob_ads.resume();
        }
    }

    public void onpause_banner() {
        if (admob_ads != null) {
            admob_ads.pause();
        }
    }

    /**
     * Each destroy is in its own try, so an exception from one network does not stop the other
     * view from being destroyed.
     */
    public void ondestroy_banner() {
        //==============Huy banner=====================================
        try {
            if (facebook_ads != null) {
                facebook_ads.destroy();
            }
        } catch (Exception e) {
        }
        //==============Huy admob banner==============================
        try {
            if (admob_ads != null) {
                admob_ads.destroy();
            }
        } catch (Exception e) {
        }

    }
}
