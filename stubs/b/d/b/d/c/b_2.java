// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.c.b_2 = com.google.android.gms.dynamic.ObjectWrapper
// under its one-letter name; the stand-in's settings manager ignores what it wraps.
package b.d.b.d.c;

public final class b_2 {
    public b_2(Object wrapped) {
    }
}
