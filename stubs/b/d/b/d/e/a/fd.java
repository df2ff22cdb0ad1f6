// Part of the Google Mobile Ads stand-in (not the SDK): b.d.b.d.e.a.fd = the SDK's mediation-adapter
// registry singleton (a) and its start a(Context, appId); the stand-in has no adapters.
package b.d.b.d.e.a;

import android.content.Context;

public final class fd {
    public static fd a;

    public void a(Context context, String appId) {
    }
}
