// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.m = com.google.android.gms.ads.LoadAdError
// under its one-letter name.
package b.d.b.d.a;

import com.google.android.gms.ads.LoadAdError;

public class m extends LoadAdError {
}
