// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.b0.b_2 = com.google.android.gms.ads.nativead.NativeAd
// under its one-letter name, with its asset getters; c_2 = NativeAd.OnNativeAdLoadedListener with
// a(b_2) = onNativeAdLoaded(NativeAd).
package b.d.b.d.a.b0;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public abstract class b_2 extends NativeAd {
    protected b_2(AdListener adListener) {
        super(adListener);
    }

    /** getAdvertiser() */
    public abstract String a();

    /** getBody() */
    public abstract String b();

    /** getCallToAction() */
    public abstract String c();

    /** getHeadline() */
    public abstract String d();

    /** getPrice() */
    public abstract String e();

    /** getStarRating() */
    public abstract Double f();

    /** getStore() */
    public abstract String g();

    public interface c_2 extends NativeAd.OnNativeAdLoadedListener {
        void a(b_2 nativeAd);

        @Override
        default void onNativeAdLoaded(NativeAd nativeAd) {
            a((b_2) nativeAd);
        }
    }
}
