/*
 * Bridges a runtime permission result to a WebView PermissionRequest. When all permissions are
 * granted, it grants every resource the page asked for; on denial, it denies the request.
 */
package com.tallelia.loan.activity;

import android.webkit.PermissionRequest;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

public final class GrantPermissionCallback implements OnPermissionCallback {
    private final PermissionRequest request;

    public GrantPermissionCallback(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void onGranted(List<String> permissionsGranted, boolean result) {
        if (result) {
            if (request != null) {
                // Grants exactly the resources the page requested, not a subset.
                request.grant(request.getResources());
            }
        }
    }

    @Override
    public void onDenied(List<String> permissionsDenied, boolean never) {
        if (request != null) {
            request.deny();
        }
    }
}
