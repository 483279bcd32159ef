// Stand-in for AMap location (com.amap.api.location, a vendor SDK needing its service): receives a fix or a failure.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
