/*
 * Sets up Appodeal interstitials and routes their outcomes to filemethod.gotoNextActivity.
 * init_AppodealAds picks the test flag from MenuActivity.testMode_appodeal, applies it,
 * initializes the SDK through load_AppodealAds and then registers the callbacks. show_AppodealAds
 * shows a loaded interstitial; if none is loaded, it moves on at once and calls initialize again.
 * Closing the ad or failing to show it both lead to the next activity.
 */
package com.caltetor.picoparkmultiplayer.interstitals;

import android.app.Activity;
import android.util.Log;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.caltetor.picoparkmultiplayer.MenuActivity;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.filemethod;

// this is code file for appodeal part

public class AppodealInterstitals {

    // appodeal test ads

    static boolean testads;


    /**
     * Only trueValue or "no" change the test flag. Any other value leaves it as it was, false if
     * never set.
     */
    public static void init_AppodealAds(Activity activity) {

        if (MenuActivity.testMode_appodeal.equals(ConstantFile.trueValue)){
            testads = true;
        }
        else
        if (MenuActivity.testMode_appodeal.equals("no")){
            testads = false;
        }


        Appodeal.disableLocationPermissionCheck();
        // The testing flag is set before load_AppodealAds calls initialize, so the first session
        // already uses it.
        Appodeal.setTesting(testads);


        load_AppodealAds(activity);

        listener_AppodealAds(activity);



        Log.e("MODETEST","appodeal = "+MenuActivity.testMode_appodeal);

    }





    static void load_AppodealAds (Activity activity) {


        // Also called from show_AppodealAds whenever no interstitial is loaded, so initialize can
        // run more than once in a session.
        Appodeal.initialize(activity, MenuActivity.appodeal_id, 7);

    }




    public static void show_AppodealAds (Activity activity) {


        if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
            Appodeal.show(activity, Appodeal.INTERSTITIAL);

        }else {


            filemethod.gotoNextActivity(activity);

            load_AppodealAds(activity);

            filemethod.mToast(activity,"Appodeal loading...");

        }


    }








    static void listener_AppodealAds (Activity activity) {


        // Only onInterstitialClosed and onInterstitialShowFailed move the flow on. Load results
        // and expiry just show a toast, and shown and clicked do nothing.
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean isPrecache) {

                filemethod.mToast(activity,"Appodeal Interstitial  loaded");

            }

            @Override
            public void onInterstitialFailedToLoad() {
                filemethod.mToast(activity,"Appodeal  Interstitial failed");
            }

            @Override
            public void onInterstitialShowFailed() {

                filemethod.gotoNextActivity(activity);


                filemethod.mToast(activity,"Appodeal  Interstitial Show Failed");

            }

            @Override
            public void onInterstitialShown() {


            }

            @Override
            public void onInterstitialClicked() {

            }

            @Override
            public void onInterstitialClosed() {


                filemethod.gotoNextActivity(activity);


            }

            @Override
            public void onInterstitialExpired() {

                filemethod.mToast(activity,"Appodeal  Interstitial Expired");

            }
        });


    }


}
