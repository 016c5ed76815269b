/*
 * Sets up Unity Ads interstitials for the placement in MenuActivity.unity_interstitial and routes
 * their outcomes to filemethod.gotoNextActivity. init_UnityAds picks the test flag from
 * MenuActivity.testMode_unity and initializes the SDK, which loads the placement once
 * initialization completes. show_UnityAds shows the placement when it is ready; otherwise it moves
 * on at once and requests a new load. go_unity_listener registers the callbacks on its own, so the
 * finish path moves on only after it has been called.
 */
package com.caltetor.picoparkmultiplayer.interstitals;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.caltetor.picoparkmultiplayer.MenuActivity;
import com.caltetor.picoparkmultiplayer.others.ConstantFile;
import com.caltetor.picoparkmultiplayer.others.filemethod;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

//this is unity file for unity part

public class UnityInterstitals {
   /**
    * Shared test flag, false until init_UnityAds sets it.
    */
   static boolean testads;



    /**
     * Only trueValue or "no" change the test flag. Any other value leaves it as it was.
     */
    public static void init_UnityAds(Context c) {

       if (MenuActivity.testMode_unity.equals(ConstantFile.trueValue)){
            testads = true;
        }
        else
        if (MenuActivity.testMode_unity.equals("no")){
            testads = false;
        }


        // testads is read here, at initialization, as the test mode argument.
        UnityAds.initialize(c, MenuActivity.unity_id, testads, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {

                // Loading waits until the SDK reports completion; on failure nothing is loaded and
                // show calls take the fallback path.
                load_UnityAds();

                filemethod.mToast_cn(c,"Unity Sdk Complete");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String msg) {

                filemethod.mToast_cn(c,"Unity Sdk error");


            }
        });



        Log.e("MODETEST","unity = "+MenuActivity.testMode_unity);


    }






    static void load_UnityAds () {

        UnityAds.load(MenuActivity.unity_interstitial);


    }






    public static void show_UnityAds(Activity activity) {




        if (UnityAds.isReady(MenuActivity.unity_interstitial)) {
            UnityAds.show(activity, MenuActivity.unity_interstitial);

        } else {


            filemethod.mToast(activity, "Unity loading...");

            filemethod.gotoNextActivity(activity);

            load_UnityAds();


        }

    }





    public static void go_unity_listener (Activity activity) {

        UnityAds.addListener(new IUnityAdsListener() {

            @Override
            public void onUnityAdsReady(String s) {

                filemethod.mToast(activity, "unity Interstitial ready ");

            }

            @Override
            public void onUnityAdsStart(String s) {

                // this is when inter starts


            }

            // Runs for every finish state and does not check which placement finished, so
            // completed, skipped or errored playback all move on.
            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {


                filemethod.gotoNextActivity(activity);

                filemethod.mToast(activity, "Unity Interstitial is closed");

            }


            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

                filemethod.mToast(activity, "Unity error " + unityAdsError.toString());
            }
        });

    }



}
