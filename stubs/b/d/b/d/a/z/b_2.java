// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.z.b_2 = com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
// under its one-letter name; b(ad) = onAdLoaded(ad), a(error) = onAdFailedToLoad(error) (never
// called: the stand-in's loads do not fail).
package b.d.b.d.a.z;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import b.d.b.d.a.m;

public abstract class b_2 extends InterstitialAdLoadCallback {
    public void a(m error) {
    }

    public void b(Object ad) {
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        b(ad);
    }
}
