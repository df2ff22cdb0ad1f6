// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.tt2 = the SDK's ad-request
// parcel converter singleton (a).
package b.d.b.d.e.a;

public final class tt2 {
    public static final tt2 a = new tt2();
}
