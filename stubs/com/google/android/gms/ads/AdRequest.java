// Part of the Google Mobile Ads stand-in (not the SDK): com.google.android.gms.ads.AdRequest.
// A request carries nothing: every load answers with a blank ad.
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * Drops the builder; the SDK's AdRequest keeps its settings.
     */
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
