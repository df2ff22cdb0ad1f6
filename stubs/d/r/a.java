// Stands for an R8 merge of static library helpers: F = MobileAds.setRequestConfiguration.
package d.r;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public final class a {
    public static void F(RequestConfiguration requestConfiguration) {
        MobileAds.setRequestConfiguration(requestConfiguration);
    }
}
