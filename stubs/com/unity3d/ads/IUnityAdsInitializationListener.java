/* Stand-in for Unity Ads (not served by any registry here; the ad service is not rebuilt). */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
