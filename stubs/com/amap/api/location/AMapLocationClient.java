// Stand-in for AMap location (com.amap.api.location, a vendor SDK needing its service): no location service here, so a fix comes from the setting
// loan.location (Java system property) "latitude,longitude,province,city,district,address" (address may hold commas).
// Without location permission the answer is error 12, without the setting error 13. Answers arrive on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String SETTING = "loan.location";
    private static boolean sPrivacyShown;
    private static boolean sPrivacyAgreed;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    public AMapLocationClient(Context context) throws Exception {
        if (!sPrivacyShown || !sPrivacyAgreed) {
            throw new Exception("Please call updatePrivacyShow and updatePrivacyAgree before creating AMapLocationClient");
        }
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        sPrivacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        sPrivacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (mListener == listener) {
            mListener = null;
        }
    }

    public void startLocation() {
        mStarted = true;
        mHandler.post(this::deliver);
    }

    private void deliver() {
        if (!mStarted) {
            return;
        }
        AMapLocation location = locate();
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
        if (mOption.isOnceLocation()) {
            mStarted = false;
        } else {
            mHandler.postDelayed(this::deliver, Math.max(1000, mOption.getInterval()));
        }
    }

    /**
     * The option's location mode is never read here, so every mode gives the same answer. In the
     * real client the mode chooses between GPS, network or both.
     */
    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("no location permission");
            return location;
        }
        String setting = System.getProperty(SETTING, "").trim();
        String[] parts = setting.split(",", 6);
        try {
            if (parts.length < 2) {
                throw new NumberFormatException("no " + SETTING);
            }
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            location.setErrorInfo("no location: set " + SETTING + "=lat,lng,province,city,district,address");
            return location;
        }
        if (mOption.isNeedAddress()) {
            location.setProvince(parts.length > 2 ? parts[2].trim() : "");
            location.setCity(parts.length > 3 ? parts[3].trim() : "");
            location.setDistrict(parts.length > 4 ? parts[4].trim() : "");
            location.setAddress(parts.length > 5 ? parts[5].trim() : "");
        }
        return location;
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return mStarted;
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }
}
