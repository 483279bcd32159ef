// Replacement for XXPermissions (com.hjq.permissions, not served by Maven): the answer after the settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
