package app.dialog;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt;

public final class AdBlockUtil {
    public final String blockedCountKey;
    public Set<String> blockedDomains;
    public final String prefsTitle;

    public AdBlockUtil(Context context) {
        this.prefsTitle = "Preferences for block ads";
        this.blockedCountKey = "countBlockedAds";
        // The set always starts empty here, so the loader thread is always started.
        this.blockedDomains = new HashSet();
        try {
            // The block list is filled in the background.
            if (this.blockedDomains.size() == 0) {
                new Thread(new AdBlockListLoader(context, this)).start();
            }
        } catch (Exception unused) {
        }
    }

    // Checks the host against the list, then each parent domain in turn.
    public final boolean isBlockedDomain(String str) {
        boolean z = false;
        boolean z2 = false;
        // Null or empty input is never blocked.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        int h = StringsKt.indexOf(str, ".", 0, false);
        if (h >= 0) {
            try {
                Iterator<String> it = this.blockedDomains.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (StringsKt.equals(it.next(), str, true)) {
                        z = true;
                        break;
                    }
                }
            } catch (Exception unused) {
            }
            // Each recursive call gets a strictly shorter string, so the recursion ends.
            if (!z) {
                int i = h + 1;
                // Nothing left after position h means no parent to check.
                if (i >= str.length()) {
                    return false;
                }
                String substring = str.substring(i);
                if (!isBlockedDomain(substring)) {
                    return false;
                }
            }
            // Reached on a direct match or when a shorter name is blocked.
            z2 = true;
        }
        return z2;
    }
}
