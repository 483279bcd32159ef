package com.tallelia.loan.activity;

import android.webkit.PermissionRequest;

import java.util.List;

import unnamed.PermissionCallback;

public final class GrantPermissionCallback implements PermissionCallback {
    private final PermissionRequest request;

    public GrantPermissionCallback(PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void onGranted(List<String> permissionsGranted, boolean result) {
        if (result) {
            if (request != null) {
                request.grant(request.getResources());
            }
        }
    }
}
