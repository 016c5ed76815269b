/* Stand-in for Unity Ads (not served by any registry here; the ad service is not rebuilt): a banner view of the given size that loads nothing. */
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.width * density));
        setMinimumHeight(Math.round(size.height * density));
        setContentDescription(placementId);
    }

    public void load() {
    }
}
