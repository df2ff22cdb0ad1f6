// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.jd = the SDK's internal
// mediation-adapter creator; the stand-in has no adapters.
package b.d.b.d.e.a;

public final class jd {
}
