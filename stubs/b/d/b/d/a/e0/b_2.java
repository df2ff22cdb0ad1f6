// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.e0.b_2 = com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
// under its one-letter name; b(ad) = onAdLoaded(ad), a(error) = onAdFailedToLoad(error) (never
// called: the stand-in's loads do not fail).
package b.d.b.d.a.e0;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import b.d.b.d.a.m;

public abstract class b_2 extends RewardedAdLoadCallback {
    public void a(m error) {
    }

    public void b(Object ad) {
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        b(ad);
    }
}
