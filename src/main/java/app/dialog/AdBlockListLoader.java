/*
 * Reads the host list asset line by line into a new set and then hands that set to AdBlockUtil in
 * a single assignment, so readers never see a half-filled set.
 */
package app.dialog;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * Fills AdBlockUtil's host list from the asset that ships with the app: one host a line.
 */
public final class AdBlockListLoader implements Runnable {
    private static final String HOSTS_ASSET = "adblock_hosts.txt";
    public final Context context;
    public final AdBlockUtil adBlockUtil;

    public AdBlockListLoader(Context context, AdBlockUtil adBlockUtil) {
        this.context = context;
        this.adBlockUtil = adBlockUtil;
    }

    @Override
    public void run() {
        // Lines are trimmed and blank ones skipped, and the set collapses duplicates, so "a.com"
        // and " a.com " count once.
        Set<String> hosts = new HashSet<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(HOSTS_ASSET), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    hosts.add(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs even after an IOException, so a failed read still replaces the list with
        // whatever lines were read before the error, possibly none.
        adBlockUtil.blockedDomains = hosts;
    }
}
