// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.mg = the SDK's internal NativeAd
// implementation; the stand-in's blank native ad: empty headline, body and call to action, no
// price, store, star rating, advertiser or icon (c, whose b_4 is the icon's Drawable).
package b.d.b.d.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

public final class mg extends b.d.b.d.a.b0.b_2 {
    public Image c;

    public mg(AdListener adListener) {
        super(adListener);
    }

    @Override
    public String a() {
        return null;
    }

    @Override
    public String b() {
        return "";
    }

    @Override
    public String c() {
        return "";
    }

    @Override
    public String d() {
        return "";
    }

    @Override
    public String e() {
        return null;
    }

    @Override
    public Double f() {
        return null;
    }

    @Override
    public String g() {
        return null;
    }

    /** The SDK's internal NativeAd.Image; b_4 = its Drawable. */
    public static final class Image {
        public Drawable b_4;
    }
}
