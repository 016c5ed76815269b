/* Stand-in for the StartApp SDK (not served by any registry here; the ad service is not rebuilt): an ad handed to the listeners. */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
