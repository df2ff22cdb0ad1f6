// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.y1 = the SDK's ad loader behind
// AdLoader, holding the native-ad listener (a) and the AdListener (b); y1(z1) is the SDK's fallback
// loader, which loads nothing.
package b.d.b.d.e.a;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public final class y1 {
    public final NativeAd.OnNativeAdLoadedListener a;
    public final AdListener b;

    public y1(z1 fallback) {
        this(null, null);
    }

    y1(NativeAd.OnNativeAdLoadedListener nativeAdListener, AdListener adListener) {
        this.a = nativeAdListener;
        this.b = adListener;
    }
}
