// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.p = com.google.android.gms.ads.RequestConfiguration
// under its one-letter name, with the constructor the code calls
// (tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds).
package b.d.b.d.a;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.List;

public final class p extends RequestConfiguration {
    public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        super(tagForChildDirectedTreatment, tagForUnderAgeOfConsent, maxAdContentRating, testDeviceIds);
    }
}
