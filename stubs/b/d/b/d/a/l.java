// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.a.l = com.google.android.gms.ads.FullScreenContentCallback
// under its one-letter name; a() = onAdDismissedFullScreenContent().
package b.d.b.d.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class l extends FullScreenContentCallback {
    public void a() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }
}
