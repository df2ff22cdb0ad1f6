// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.f_2 = com.google.android.gms.ads.AdRequest
// and f_2.a = AdRequest.Builder, under their one-letter names.
package b.d.b.d.a;

import com.google.android.gms.ads.AdRequest;

public final class f_2 extends AdRequest {
    public f_2(a builder) {
        super(builder);
    }

    public static final class a extends AdRequest.Builder {
    }
}
