package com.tallelia.loan.bean;

import unnamed.dw2;

/**
 * A location held as six strings, coordinates included, so latitude and longitude must be parsed
 * before numeric use. Every field starts as "". Setters store null unchanged, so readers can see
 * either "" or null for a missing value.
 */
public final class GpsBean {
    @dw2
    private String longitude = "";
    @dw2
    private String latitude = "";
    @dw2
    private String provinceName = "";
    @dw2
    private String cityName = "";
    @dw2
    private String districtName = "";
    @dw2
    private String addressDetails = "";

    public final @dw2 String getAddressDetails() {
        return this.addressDetails;
    }

    public final @dw2 String getCityName() {
        return this.cityName;
    }

    public final @dw2 String getDistrictName() {
        return this.districtName;
    }

    public final @dw2 String getLatitude() {
        return this.latitude;
    }

    public final @dw2 String getLongitude() {
        return this.longitude;
    }

    public final @dw2 String getProvinceName() {
        return this.provinceName;
    }

    public final void setAddressDetails(@dw2 String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public final void setCityName(@dw2 String cityName) {
        this.cityName = cityName;
    }

    public final void setDistrictName(@dw2 String districtName) {
        this.districtName = districtName;
    }

    public final void setLatitude(@dw2 String latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(@dw2 String longitude) {
        this.longitude = longitude;
    }

    public final void setProvinceName(@dw2 String provinceName) {
        this.provinceName = provinceName;
    }
}
