/*
 * Holds one location as six strings, two coordinates plus province, city, district and
 * address-detail text, each starting empty and passed through its accessors unchanged.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.Nullable;

public final class GpsBean {
    /**
     * Coordinates are strings, so no numeric range or format is enforced here. A caller needing
     * numbers must parse them and cope with the empty default or a stored null.
     */
    @Nullable
    private String longitude = "";
    @Nullable
    private String latitude = "";
    @Nullable
    private String provinceName = "";
    @Nullable
    private String cityName = "";
    @Nullable
    private String districtName = "";
    /**
     * Address parts are independent; setting one does not clear or rebuild another.
     */
    @Nullable
    private String addressDetails = "";

    public final @Nullable String getAddressDetails() {
        return this.addressDetails;
    }

    public final @Nullable String getCityName() {
        return this.cityName;
    }

    public final @Nullable String getDistrictName() {
        return this.districtName;
    }

    public final @Nullable String getLatitude() {
        return this.latitude;
    }

    public final @Nullable String getLongitude() {
        return this.longitude;
    }

    public final @Nullable String getProvinceName() {
        return this.provinceName;
    }

    public final void setAddressDetails(@Nullable String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public final void setCityName(@Nullable String cityName) {
        this.cityName = cityName;
    }

    public final void setDistrictName(@Nullable String districtName) {
        this.districtName = districtName;
    }

    /**
     * Accepts null, after which getLatitude returns null instead of the empty default.
     */
    public final void setLatitude(@Nullable String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(@Nullable String longitude) {
        this.longitude = longitude;
    }

    public final void setProvinceName(@Nullable String provinceName) {
        this.provinceName = provinceName;
    }
}
