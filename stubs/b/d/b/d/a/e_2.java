// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.e_2 = com.google.android.gms.ads.AdLoader
// under its one-letter name, built from the inlined builder's loader (b.d.b.d.e.a.y1); a(request) = loadAd(request).
package b.d.b.d.a;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import b.d.b.d.e.a.tt2;
import b.d.b.d.e.a.y1;

public final class e_2 extends AdLoader {
    public e_2(Context context, y1 loader, tt2 requestParcel) {
        super(loader.a, loader.b);
    }

    public void a(AdRequest adRequest) {
        loadAd(adRequest);
    }
}
