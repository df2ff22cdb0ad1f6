// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.e0.a = com.google.android.gms.ads.rewarded.RewardedAd
// under its one-letter name (the blank ad the stand-in delivers); a(activity, listener) = show(activity, listener).
package b.d.b.d.a.e0;

import android.app.Activity;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class a extends RewardedAd {
    public void a(Activity activity, OnUserEarnedRewardListener listener) {
        show(activity, listener);
    }
}
