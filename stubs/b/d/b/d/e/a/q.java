// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.q = the SDK's ad-loader builder
// interface as the code inlines AdLoader.Builder: g2 = forNativeAd, p0 = withAdListener, a() = build
// (answers the loader, y1).
package b.d.b.d.e.a;

public final class q {
    private ng nativeAdListener;
    private mt2 adListener;

    public void g2(ng listener) {
        nativeAdListener = listener;
    }

    public void p0(mt2 listener) {
        adListener = listener;
    }

    public y1 a() {
        return new y1(nativeAdListener == null ? null : nativeAdListener.a, adListener == null ? null : adListener.a);
    }
}
