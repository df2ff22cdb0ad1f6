/*
 * When run, grants a web content permission request for every resource it asked for, so nothing
 * requested is denied.
 */
package app.webview;

import android.webkit.PermissionRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGrantTask implements Runnable {
    public final PermissionRequest request;

    public PermissionGrantTask(PermissionRequest permissionRequest) {
        this.request = permissionRequest;
    }

    @Override
    public final void run() {
        PermissionRequest permissionRequest = this.request;
        // A null request throws here.
        Intrinsics.checkNotNull(permissionRequest);
        permissionRequest.grant(permissionRequest.getResources());
    }
}
