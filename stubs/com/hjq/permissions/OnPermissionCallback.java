// Replacement for XXPermissions (com.hjq.permissions, not served by Maven): the answer to a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; allGranted: whether every requested one was. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** permissions: those denied; doNotAskAgain: some were denied for good (only the settings page can grant them). */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
