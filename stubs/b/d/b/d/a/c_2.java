// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.c_2 = com.google.android.gms.ads.AdListener
// under its one-letter name; f() = onAdLoaded(), u() = onAdClicked(), d(m) = onAdFailedToLoad(LoadAdError)
// (never called: the stand-in's loads do not fail).
package b.d.b.d.a;

import com.google.android.gms.ads.AdListener;

public abstract class c_2 extends AdListener {
    public void d(m error) {
    }

    public void f() {
    }

    public void u() {
    }

    @Override
    public void onAdLoaded() {
        f();
    }

    @Override
    public void onAdClicked() {
        u();
    }
}
