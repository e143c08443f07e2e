/*
 * Loads a full-screen ad from Facebook Audience Network or AdMob, picked at random, and requests
 * the other network when a load fails. Two flags record which network was requested last.
 * show_interstial shows only that network's ad, and only once it reports loaded. One failure
 * counter, shared by both listeners, limits how many times the code switches network.
 */
package com.ralvodor.timer.advertising;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ralvodor.timer.R;

import java.util.Random;

public class Published_interstitial {
    private InterstitialAd interstitialAd_admob;
    private com.facebook.ads.InterstitialAd interstitialAd_facebook;
    /**
     * Both flags start true. After setInterstitialAd they always hold opposite values, because
     * only facebook_valid and admob_valid assign them.
     */
    private boolean load_facebook_succes=true,load_admob_succes=true;
    private int number_request=0;
    private String my_inter;
    private AdRequest adRequest;

    public Published_interstitial() {

    }

    public void setInterstitialAd(Context context) {
        interstitialAd_facebook = new com.facebook.ads.InterstitialAd(context, context.getString(R.string
                .facebook_key_interstial));

        interstitialAd_facebook.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("RandomI", "Failed interstial facebook");
                // Fallback runs only while fewer than three failures are counted. Starting with
                // Facebook, the chain Facebook, AdMob, Facebook, AdMob makes four requests, and
                // the fourth failure (count 3) requests nothing more.
                if (number_request<3) {
                    admob_valid();
                }
                number_request += 1;
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        //--------------------ADMOB--------------------------------------------
        interstitialAd_admob = new InterstitialAd(context);
        interstitialAd_admob.setAdUnitId(context.getString(R.string.admob_key_interstitial));
        interstitialAd_admob.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if (number_request<3) {
                    facebook_valid();
                }
                number_request += 1;
                Log.e("RandomI", "Failed interstial admob");
            }


        });

        //----------------Repuest load ads--------------------------------
        adRequest = new AdRequest.Builder().build();
        get_random_my_Interstial();



    }
    /**
     * Marks Facebook as the network to show and starts its load. The result arrives through the
     * listener set in setInterstitialAd.
     */
    private void facebook_valid() {
        load_facebook_succes=true;
        load_admob_succes=false;
        interstitialAd_facebook.loadAd();
    }
    private void admob_valid() {
        load_facebook_succes=false;
        load_admob_succes=true;
        interstitialAd_admob.loadAd(adRequest);
    }
    private void get_random_my_Interstial() {
        String[] myArrayOfStrings = {"facebook", "admob"};
        Random r = new Random();
        int my_rand_pos = r.nextInt(myArrayOfStrings.length);
        my_inter = myArrayOfStrings[my_rand_pos];
        Log.e("RandomI", "Random position===>" + my_rand_pos);
        Log.e("RandomI", "Random Interstial ===>" + my_inter);
        if (my_inter.equals("facebook") ) {
            facebook_valid();
        } else {
            admob_valid();
        }
    }

    public void show_interstial() {
        Log.e("RandomI", " show interstitial admob_access==>" + load_admob_succes + " ,show interstial facebook_acces ==>" +
                "" + load_facebook_succes);
        // Facebook is checked first, but only the last requested network can pass. If its ad has
        // not loaded yet, nothing is shown.
        if (load_facebook_succes == true && interstitialAd_facebook != null && interstitialAd_facebook.isAdLoaded()) {
            interstitialAd_facebook.show();
        } else if (load_admob_succes==true  &&interstitialAd_admob !=null && interstitialAd_admob.isLoaded()){
            interstitialAd_admob.show();
        }
    }
}
