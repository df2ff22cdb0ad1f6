// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.z.a = com.google.android.gms.ads.interstitial.InterstitialAd
// under its one-letter name (the blank ad the stand-in delivers): static a(...) = load(...),
// b(callback) = setFullScreenContentCallback(callback), d(activity) = show(activity).
package b.d.b.d.a.z;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class a extends InterstitialAd {
    public static void a(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        load(context, adUnitId, adRequest, loadCallback);
    }

    public void b(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
