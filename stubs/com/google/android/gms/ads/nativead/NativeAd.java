/* Stand-in for Google Mobile Ads (not served by any registry here; the ad service is not rebuilt): a native ad with a headline. */
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
