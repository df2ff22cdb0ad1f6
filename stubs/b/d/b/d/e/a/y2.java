// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.y2 = the SDK's flag class,
// holding the flag's value in a.
package b.d.b.d.e.a;

public final class y2<T> {
    public final T a;

    public y2(T value) {
        this.a = value;
    }
}
