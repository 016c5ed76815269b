/*
 * Loads and shows one AdMob interstitial at a time, held in the static fullAd that every caller
 * shares. init_AdmobAds_sdk starts the SDK and loads the first ad once it is ready. load_AdmobAds
 * builds a request, non-personalized when the GDPR flag and the stored choice ask for it, and
 * listener_AdmobAds stores the loaded ad and attaches its full-screen callbacks. show_AdmobAds
 * shows the held ad, or when none is held it moves straight on through filemethod.gotoNextActivity
 * and starts a new load. A dismissed ad also moves on and loads the next one, so load, show,
 * dismiss, load repeats.
 */
package com.caltetor.picoparkmultiplayer.interstitals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.caltetor.picoparkmultiplayer.MenuActivity;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.filemethod;

// This is admob inter file and functions

public class AdmobInterstitals {


    /**
     * The one loaded ad, or null when none is ready: set on load, and cleared once shown, on a
     * failed load and on a failed show.
     */
    private static InterstitialAd fullAd;


    // this is to init admob sdk

    public static void init_AdmobAds_sdk(Activity activity) {


        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                // Loading waits for initialization, so the first request goes out only after the
                // SDK reports completion.
                load_AdmobAds(activity);

                filemethod.mToast(activity,"Admob Sdk Completed");

            }
        });


    }

    // this to load inter ads

    static void load_AdmobAds(Activity activity) {



        SharedPreferences prefs = activity.getSharedPreferences(ConstantFile.shared_pref_file_name, Context.MODE_PRIVATE);

        // gdpr check
        String gdprView = prefs.getString("GdprView", "default");


        // Without a network nothing is requested and fullAd keeps its value, so a later show call
        // with no ad takes the fallback path.
        if (filemethod.Network_Checker(activity)){

            // Non-personalized ads are asked for only when the GDPR flag equals trueValue and the
            // saved GdprView is show_Non_Personalized_Ads; every other mix, including the default
            // value, gets a plain request.
            if (MenuActivity.gdpr_active.equals(ConstantFile.trueValue)){
                if (gdprView.equals("show_Non_Personalized_Ads")){

                    adRequest = new AdRequest.Builder()
                            .addNetworkExtrasBundle(AdMobAdapter.class,getNonPersonalizedAdsBundle()).
                            build();
                    listener_AdmobAds(activity, adRequest);
                }
                else
                {
                    adRequest = new AdRequest.Builder().build();
                    listener_AdmobAds(activity, adRequest);
                }

            }
            else {

                adRequest = new AdRequest.Builder().build();
                listener_AdmobAds(activity, adRequest);
            }



        }




    }





    /**
     * Last built request, shared by every load call; each load replaces it before passing it on.
     */
    static AdRequest adRequest;


    public static void show_AdmobAds(Activity activity) {

        // Null here means no ad has loaded yet, the last load or show failed, or the held ad has
        // already appeared.
        if (fullAd != null) {

            fullAd.show(activity);
        }
        else {

            // The user is not kept waiting: the flow moves on at once and a new load starts for
            // the next call.
            filemethod.gotoNextActivity(activity);

            load_AdmobAds(activity);
            filemethod.mToast(activity,"Admob Interstitial loading...");

        }


    }





    static void listener_AdmobAds (Activity activity, AdRequest request) {

        InterstitialAd.load(activity, MenuActivity.admobFull_id, request,
                new InterstitialAdLoadCallback() {

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        fullAd = interstitialAd;

                        // Callbacks are attached only after fullAd is set, since callback_AdmobAds
                        // calls a method on it.
                        callback_AdmobAds(activity);

                        filemethod.mToast(activity,"admob Interstitial Loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                        fullAd = null;

                        filemethod.mToast(activity,"admob Interstitial Failed To Load\n"+loadAdError.getMessage());
                    }

                });
    }




    static void callback_AdmobAds (Activity activity) {

        fullAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                filemethod.gotoNextActivity(activity);

                // Dismissal continues the flow and starts loading the replacement ad.
                load_AdmobAds(activity);


            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                // Cleared like a shown ad, so the next show call takes the fallback and loads anew.
                fullAd = null;

                filemethod.gotoNextActivity(activity);

                filemethod.mToast(activity," admob Interstitial failed to show\n"+adError.getMessage());


            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                fullAd = null;


            }
        });


    }




    /**
     * Extras that tell the AdMob adapter to serve non-personalized ads, with the npa key set to 1.
     */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }


}
