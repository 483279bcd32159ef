// Replacement for XXPermissions (com.hjq.permissions, not served by Maven): the headless fragment that asks the
// system (runtime dialog, or the settings page for special permissions) and hands the answer to the callback.
package com.hjq.permissions;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is built on the AndroidX Fragment, unlike the library's own headless fragment,
 * which is a platform android.app.Fragment.
 */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_RUNTIME = 1024;
    private static final int REQUEST_SPECIAL = 1025;
    private static final int REQUEST_PAGE = 1026;

    private List<String> mPermissions;
    private OnPermissionCallback mCallback;
    private OnPermissionPageCallback mPageCallback;
    private final List<String> mSpecialAsked = new ArrayList<>();
    private boolean mStarted;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback,
                        OnPermissionPageCallback pageCallback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        fragment.mPageCallback = pageCallback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "XXPermissions").commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mStarted || mPermissions == null) {
            return;
        }
        mStarted = true;
        if (mPageCallback != null) {
            String special = null;
            for (String p : mPermissions) {
                if (XXPermissions.isSpecial(p) && !XXPermissions.isGranted(requireContext(), p)) {
                    special = p;
                    break;
                }
            }
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), special), REQUEST_PAGE);
        } else {
            next();
        }
    }

    /** Asks the next special permission on its settings page, then the runtime ones in one dialog. */
    private void next() {
        for (String p : mPermissions) {
            if (XXPermissions.isSpecial(p) && !mSpecialAsked.contains(p) && !XXPermissions.isGranted(requireContext(), p)
                    && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || !Permission.MANAGE_EXTERNAL_STORAGE.equals(p))) {
                mSpecialAsked.add(p);
                startActivityForResult(XXPermissions.settingsIntent(requireContext(), p), REQUEST_SPECIAL);
                return;
            }
        }
        List<String> runtime = new ArrayList<>();
        for (String p : mPermissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(p) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                runtime.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (!XXPermissions.isSpecial(p) && !XXPermissions.isGranted(requireContext(), p)) {
                runtime.add(p);
            }
        }
        if (runtime.isEmpty()) {
            answer();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPECIAL) {
            next();
        } else if (requestCode == REQUEST_PAGE) {
            OnPermissionPageCallback callback = mPageCallback;
            boolean granted = XXPermissions.isGranted(requireContext(), mPermissions);
            detach();
            if (granted) {
                callback.onGranted();
            } else {
                callback.onDenied();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            answer();
        }
    }

    private void answer() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean permanent = false;
        for (String p : mPermissions) {
            if (XXPermissions.isGranted(requireContext(), p)) {
                granted.add(p);
            } else {
                denied.add(p);
                if (XXPermissions.isSpecial(p) || !shouldShowRequestPermissionRationale(p)) {
                    permanent = true;
                }
            }
        }
        OnPermissionCallback callback = mCallback;
        detach();
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        callback.onDenied(denied, permanent);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    private void detach() {
        if (isAdded()) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
