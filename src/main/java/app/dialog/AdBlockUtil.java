/*
 * Holds a set of blocked host names and answers whether a host, or any of its parent domains, is
 * in it. The constructor starts AdBlockListLoader on its own thread, passing the context and this
 * instance. Any lookup made while the set is empty reports nothing as blocked.
 */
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
    public final boolean isBlockedDomain(String host) {
        boolean matched = false;
        boolean blocked = false;
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Matching ignores case and scans the whole set. Example: "ads.example.com" is compared,
        // then "example.com", then "com"; "com" has no dot, so a bare top-level name is never
        // reported even if listed.
        int dotIndex = StringsKt.indexOf(host, ".", 0, false);
        if (dotIndex >= 0) {
            try {
                Iterator<String> it = this.blockedDomains.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (StringsKt.equals(it.next(), host, true)) {
                        matched = true;
                        break;
                    }
                }
            } catch (Exception unused) {
            }
            // If the scan threw, matched stays false and the parent domain is still tried.
            if (!matched) {
                int parentStart = dotIndex + 1;
                // Nothing left after the dot means no parent to check.
                if (parentStart >= host.length()) {
                    return false;
                }
                String parent = host.substring(parentStart);
                if (!isBlockedDomain(parent)) {
                    return false;
                }
            }
            blocked = true;
        }
        return blocked;
    }
}
