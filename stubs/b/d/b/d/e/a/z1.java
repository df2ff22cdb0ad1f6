// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.z1 = the SDK's empty fallback
// ad-loader delegate.
package b.d.b.d.e.a;

public final class z1 {
}
