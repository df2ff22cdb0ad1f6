// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.mu2 = the SDK's task that makes an
// ad-loader builder (client, context, ad unit id, adapter creator); d(context, remote) runs it and
// answers the builder (q).
package b.d.b.d.e.a;

import android.content.Context;

public final class mu2 {
    public mu2(qu2 client, Context context, String adUnitId, jd adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new q();
    }
}
