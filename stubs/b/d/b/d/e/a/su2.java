// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.su2 = the SDK's static client
// registry (a), whose c is the ad-loader client (qu2).
package b.d.b.d.e.a;

public final class su2 {
    public static final su2 a = new su2();

    public final qu2 c = new qu2();
}
