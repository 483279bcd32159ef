/*
 * Gathers what the app reports to the H5 page as plain mutable properties: a result code, the
 * user's identity, device and network details, location and the app version. A caller fills the
 * object through the setters and it is read back through the getters. The class adds no checks,
 * defaults or conversion of its own.
 */
package com.tallelia.loan.bean;

/**
 * What the H5 page gets back from yooloanCallback as JSON: code 1 when location may be read, the
 * user, the device and where it is.
 */
public final class YooLoanBean {
    /**
     * code starts at 0 in a new instance, which is not the 1 that signals location may be read, so
     * the grant is reported only after setCode(1).
     */
    private int code;
    private String userName;
    /**
     * idCard and phoneNumber hold identity data exactly as the caller sets them; the class neither
     * masks nor validates them.
     */
    private String idCard;
    private String phoneNumber;
    /**
     * reportTime is a string, so its format is whatever the caller writes.
     */
    private String reportTime;
    private String phoneBrand;
    private String phoneModel;
    private String phoneSystemVersion;
    /**
     * phoneMemory is stored as text, so its units and formatting come from the caller.
     */
    private String phoneMemory;
    /**
     * imei, wifiMac and bssid are device and network identifiers kept as strings. Each stays null
     * if its setter is never called.
     */
    private String imei;
    private String networkType;
    private String wifiMac;
    private String bssid;
    private String phoneAgency;
    /**
     * gps is a single string rather than separate latitude and longitude fields, so the caller
     * decides how the pair is joined.
     */
    private String gps;
    /**
     * The address is split into province, city and district names plus a free-text detail line.
     * Each part is set independently, so a partial address leaves the other parts null.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String addressDetails;
    /**
     * appVersion defaults to null like every other string field here.
     */
    private String appVersion;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getPhoneBrand() {
        return phoneBrand;
    }

    public void setPhoneBrand(String phoneBrand) {
        this.phoneBrand = phoneBrand;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneSystemVersion() {
        return phoneSystemVersion;
    }

    public void setPhoneSystemVersion(String phoneSystemVersion) {
        this.phoneSystemVersion = phoneSystemVersion;
    }

    public String getPhoneMemory() {
        return phoneMemory;
    }

    public void setPhoneMemory(String phoneMemory) {
        this.phoneMemory = phoneMemory;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public String getBssid() {
        return bssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public String getPhoneAgency() {
        return phoneAgency;
    }

    public void setPhoneAgency(String phoneAgency) {
        this.phoneAgency = phoneAgency;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
