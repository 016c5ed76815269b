/* Stand-in for the MoPub SDK (not served by any registry here; the ad service is not rebuilt): a banner view that loads nothing. */
package com.mopub.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {
    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        setContentDescription(adUnitId);
    }

    public void loadAd() {
    }
}
