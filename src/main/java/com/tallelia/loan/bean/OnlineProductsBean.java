/*
 * Models a product listing reply: an integer status, a message and an optional TypesModel payload.
 * The payload carries an integer viewType plus five separate lists, all with the same DetailsModel
 * element type, so code that renders any of them can share one item handler. Each DetailsModel is
 * a flat record of strings, plain ints and two boxed Integers, with no logic beyond getters and
 * setters. Callers reach an item by checking getData() for null, then the chosen list for null,
 * then indexing it.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * 描述      在线产品
 */
public final class OnlineProductsBean {
    /**
     * Primitive, so it reads 0 when never set; an unset status cannot be told apart from an
     * explicit 0.
     */
    private int status;
    private @NotNull String msg = "";
    /**
     * Null by default, so every path from this bean down to a product list needs a null check here
     * first.
     */
    private @Nullable TypesModel data;

    public static final class TypesModel {
        /**
         * A plain int defaulting to 0; nothing in this class ties its value to which of the lists
         * below is populated.
         */
        private int viewType;
        /**
         * All five lists start null, not empty, and none is created lazily; each getter returns
         * null until its setter has run.
         */
        private @Nullable ArrayList<DetailsModel> apiLoanList;
        private @Nullable ArrayList<DetailsModel> matchList;
        private @Nullable ArrayList<DetailsModel> houseList;
        private @Nullable ArrayList<DetailsModel> vehicleList;
        private @Nullable ArrayList<DetailsModel> businessList;

        public final int getViewType() {
            return this.viewType;
        }

        public final void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Returns the stored reference itself, so adding to or removing from the result changes
         * this bean's list.
         */
        public final @Nullable ArrayList<DetailsModel> getApiLoanList() {
            return this.apiLoanList;
        }

        public final void setApiLoanList(@Nullable ArrayList<DetailsModel> apiLoanList) {
            this.apiLoanList = apiLoanList;
        }

        public final @Nullable ArrayList<DetailsModel> getMatchList() {
            return this.matchList;
        }

        public final void setMatchList(@Nullable ArrayList<DetailsModel> matchList) {
            this.matchList = matchList;
        }

        public final @Nullable ArrayList<DetailsModel> getHouseList() {
            return this.houseList;
        }

        public final void setHouseList(@Nullable ArrayList<DetailsModel> houseList) {
            this.houseList = houseList;
        }

        public final @Nullable ArrayList<DetailsModel> getVehicleList() {
            return this.vehicleList;
        }

        public final void setVehicleList(@Nullable ArrayList<DetailsModel> vehicleList) {
            this.vehicleList = vehicleList;
        }

        public final @Nullable ArrayList<DetailsModel> getBusinessList() {
            return this.businessList;
        }

        public final void setBusinessList(@Nullable ArrayList<DetailsModel> businessList) {
            this.businessList = businessList;
        }
    }

    public static final class DetailsModel {
        /**
         * These five values are plain ints defaulting to 0, read through isOther(), isBank() and
         * the like, which return the int rather than a boolean.
         */
        private int isOther;
        private int isBank;
        private int isFace;
        private int isOcr;
        private int isBase;
        private @Nullable String id = "";
        private @Nullable String name = "";
        private @Nullable String url = "";
        private @NotNull String applyMax = "";
        private @Nullable String desc = "";
        /**
         * Quota and rate bounds are kept as strings, not numbers, so comparing or ordering them
         * needs a parse first.
         */
        private @Nullable String quotaMin = "";
        private @Nullable String quotaMax = "";
        private @Nullable String yearRateLow = "";
        private @Nullable String yearRateHigh = "";
        /**
         * Kept as a single string; this class does not split or parse it.
         */
        private @Nullable String monthIds = "";
        private @NotNull String applyNum = "";
        private @NotNull String applyCurrent = "";
        private @NotNull String companyName = "";
        private @NotNull String companyInfo = "";
        private @NotNull String contactName = "";
        private @NotNull String contactInfo = "";
        private @Nullable String logo = "";
        private @NotNull String certification = "";
        private @NotNull String platformInfo = "";
        /**
         * Unlike the boxed pageType and isRisk below, this int cannot be null and defaults to 0.
         */
        private int platformType;
        /**
         * Boxed Integer defaulting to 0 but allowed to be null; unboxing the getter's result into
         * an int throws NullPointerException when null was stored.
         */
        private @Nullable Integer pageType = 0;
        private @Nullable Integer isRisk = 0;
        private @NotNull String needInfo = "";

        public final @Nullable String getId() {
            return this.id;
        }

        /**
         * Like every setter here, stores the argument as given, with no trimming or validation.
         */
        public final void setId(@Nullable String id) {
            this.id = id;
        }

        public final @Nullable String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final @Nullable String getUrl() {
            return this.url;
        }

        public final void setUrl(@Nullable String url) {
            this.url = url;
        }

        public final @NotNull String getApplyMax() {
            return this.applyMax;
        }

        public final void setApplyMax(@NotNull String applyMax) {
            this.applyMax = applyMax;
        }

        public final @Nullable String getDesc() {
            return this.desc;
        }

        public final void setDesc(@Nullable String desc) {
            this.desc = desc;
        }

        public final @Nullable String getQuotaMin() {
            return this.quotaMin;
        }

        public final void setQuotaMin(@Nullable String quotaMin) {
            this.quotaMin = quotaMin;
        }

        public final @Nullable String getQuotaMax() {
            return this.quotaMax;
        }

        public final void setQuotaMax(@Nullable String quotaMax) {
            this.quotaMax = quotaMax;
        }

        public final @Nullable String getYearRateLow() {
            return this.yearRateLow;
        }

        public final void setYearRateLow(@Nullable String yearRateLow) {
            this.yearRateLow = yearRateLow;
        }

        public final @Nullable String getYearRateHigh() {
            return this.yearRateHigh;
        }

        public final void setYearRateHigh(@Nullable String yearRateHigh) {
            this.yearRateHigh = yearRateHigh;
        }

        public final @Nullable String getMonthIds() {
            return this.monthIds;
        }

        public final void setMonthIds(@Nullable String monthIds) {
            this.monthIds = monthIds;
        }

        public final @NotNull String getApplyNum() {
            return this.applyNum;
        }

        public final void setApplyNum(@NotNull String applyNum) {
            this.applyNum = applyNum;
        }

        public final @NotNull String getApplyCurrent() {
            return this.applyCurrent;
        }

        public final void setApplyCurrent(@NotNull String applyCurrent) {
            this.applyCurrent = applyCurrent;
        }

        public final @NotNull String getCompanyName() {
            return this.companyName;
        }

        public final void setCompanyName(@NotNull String companyName) {
            this.companyName = companyName;
        }

        public final @NotNull String getCompanyInfo() {
            return this.companyInfo;
        }

        public final void setCompanyInfo(@NotNull String companyInfo) {
            this.companyInfo = companyInfo;
        }

        public final @NotNull String getContactName() {
            return this.contactName;
        }

        public final void setContactName(@NotNull String contactName) {
            this.contactName = contactName;
        }

        public final @NotNull String getContactInfo() {
            return this.contactInfo;
        }

        public final void setContactInfo(@NotNull String contactInfo) {
            this.contactInfo = contactInfo;
        }

        public final @Nullable String getLogo() {
            return this.logo;
        }

        public final void setLogo(@Nullable String logo) {
            this.logo = logo;
        }

        public final @NotNull String getCertification() {
            return this.certification;
        }

        public final void setCertification(@NotNull String certification) {
            this.certification = certification;
        }

        public final @NotNull String getPlatformInfo() {
            return this.platformInfo;
        }

        public final void setPlatformInfo(@NotNull String platformInfo) {
            this.platformInfo = platformInfo;
        }

        public final int getPlatformType() {
            return this.platformType;
        }

        public final void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public final @Nullable Integer getPageType() {
            return this.pageType;
        }

        public final void setPageType(@Nullable Integer pageType) {
            this.pageType = pageType;
        }

        /**
         * Named like a boolean test but returns the nullable Integer field; compare with equals,
         * or unbox only after a null check.
         */
        public final @Nullable Integer isRisk() {
            return this.isRisk;
        }

        /**
         * The setter name drops the "is" prefix, so the field isRisk is written through setRisk.
         */
        public final void setRisk(@Nullable Integer isRisk) {
            this.isRisk = isRisk;
        }

        public final @NotNull String getNeedInfo() {
            return this.needInfo;
        }

        public final void setNeedInfo(@NotNull String needInfo) {
            this.needInfo = needInfo;
        }

        /**
         * Returns the raw int; a caller testing it must compare against a specific value, since
         * Java does not convert an int to a boolean.
         */
        public final int isOther() {
            return this.isOther;
        }

        /**
         * Same naming pattern as setRisk: the field is isOther but the setter is setOther.
         */
        public final void setOther(int isOther) {
            this.isOther = isOther;
        }

        public final int isBank() {
            return this.isBank;
        }

        public final void setBank(int isBank) {
            this.isBank = isBank;
        }

        public final int isFace() {
            return this.isFace;
        }

        public final void setFace(int isFace) {
            this.isFace = isFace;
        }

        public final int isOcr() {
            return this.isOcr;
        }

        public final void setOcr(int isOcr) {
            this.isOcr = isOcr;
        }

        /**
         * Last of the five int accessors; like the others it returns 0 until setBase runs.
         */
        public final int isBase() {
            return this.isBase;
        }

        public final void setBase(int isBase) {
            this.isBase = isBase;
        }
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns "" rather than null when no message was set.
     */
    public final @NotNull String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NotNull String msg) {
        this.msg = msg;
    }

    public final @Nullable TypesModel getData() {
        return this.data;
    }

    /**
     * Replaces the whole payload; passing null drops all five lists at once.
     */
    public final void setData(@Nullable TypesModel data) {
        this.data = data;
    }
}
