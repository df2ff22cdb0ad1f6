// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.b_2 = the SDK's static client
// singleton (a), whose flag store (d) answers a(flag) with the flag's value. The code reaches a
// through a null cast, so it stays static.
package b.d.b.d.e.a;

public final class b_2 {
    public static final b_2 a = new b_2();

    public final FlagStore d = new FlagStore();

    public static final class FlagStore {
        public <T> T a(y2<T> flag) {
            return flag.a;
        }
    }
}
