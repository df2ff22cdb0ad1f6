// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.RequestConfiguration.
// The stand-in serves every request alike, so a configuration carries nothing.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {
    /**
     * Drops all four; the SDK keeps them.
     */
    protected RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
                                   String maxAdContentRating, List<String> testDeviceIds) {
    }

    public static class Builder {
        private List<String> testDeviceIds;

        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            this.testDeviceIds = testDeviceIds;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(-1, -1, null, testDeviceIds);
        }
    }
}
