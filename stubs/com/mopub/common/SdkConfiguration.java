/* Stand-in for the MoPub SDK (not served by any registry here; the ad service is not rebuilt). */
package com.mopub.common;

public class SdkConfiguration {

    public static class Builder {
        public Builder(String adUnitId) {
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
