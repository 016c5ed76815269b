/* Stand-in for Unity Ads (not served by any registry here; the ad service is not rebuilt). */
package com.unity3d.services.banners;

public class UnityBannerSize {
    final int width;
    final int height;

    public UnityBannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
