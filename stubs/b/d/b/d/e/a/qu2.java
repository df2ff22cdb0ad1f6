// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.qu2 = the SDK's ad-loader client.
package b.d.b.d.e.a;

public final class qu2 {
}
