/*
 * Holds one product's details as nested, mutable data objects. The outer object carries an int
 * status, a message and one ProductDetailsModel. That model points to an AttributesOne, an
 * AttributesTwo, an AttributesThree and a list of ApplicationRecord entries. No type has logic
 * beyond reading and writing fields, so nothing here checks values or needs calls in any order.
 * Setters for NonNull fields reject null through Kotlin's runtime parameter check, while the rest
 * accept null. Callers must therefore null-check those getters, even though most String fields
 * start as empty strings.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * A fresh instance has status 0, msg "" and data null, so code that reads getData before setData
 * has run must handle null.
 */
public final class ProductDetailsBean {
    @Nullable
    private ProductDetailsModel data;
    @NonNull
    private String msg = "";
    /**
     * A primitive int starting at 0, so an unset status reads the same as an explicit 0.
     */
    private int status;

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Nullable
    public final ProductDetailsModel getData() {
        return this.data;
    }

    /**
     * Stores the reference as given, without a copy, so later changes made through another
     * reference to the same model show up here.
     */
    public final void setData(@Nullable ProductDetailsModel data) {
        this.data = data;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NonNull String msg) {
        // The check throws before the assignment, so a null argument leaves msg at its earlier
        // value. Every other NonNull setter in this file behaves the same way.
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    /**
     * Groups the three attribute objects and the application list. All four references start null
     * and are set independently, so any subset may be present and each getter needs its own null
     * check.
     */
    public static final class ProductDetailsModel {
        @Nullable
        private AttributesThree nPlatDataBO;
        @Nullable
        private AttributesTwo nPlatApiCfgBO;
        @Nullable
        private AttributesOne nPlatViewCfgBO;
        /**
         * The list is stored and returned as the same instance, so adding to or removing from what
         * getUserApplicationList returns changes this model's contents.
         */
        @Nullable
        private ArrayList<ApplicationRecord> userApplicationList;

        @Nullable
        public final AttributesOne getNPlatViewCfgBO() {
            return this.nPlatViewCfgBO;
        }

        public final void setNPlatViewCfgBO(@Nullable AttributesOne nPlatViewCfgBO) {
            this.nPlatViewCfgBO = nPlatViewCfgBO;
        }

        @Nullable
        public final AttributesTwo getNPlatApiCfgBO() {
            return this.nPlatApiCfgBO;
        }

        public final void setNPlatApiCfgBO(@Nullable AttributesTwo nPlatApiCfgBO) {
            this.nPlatApiCfgBO = nPlatApiCfgBO;
        }

        @Nullable
        public final AttributesThree getNPlatDataBO() {
            return this.nPlatDataBO;
        }

        public final void setNPlatDataBO(@Nullable AttributesThree nPlatDataBO) {
            this.nPlatDataBO = nPlatDataBO;
        }

        @Nullable
        public final ArrayList<ApplicationRecord> getUserApplicationList() {
            return this.userApplicationList;
        }

        /**
         * Accepts null, which clears the list entirely; that is different from an empty list,
         * which callers can iterate without a check.
         */
        public final void setUserApplicationList(@Nullable ArrayList<ApplicationRecord> userApplicationList) {
            this.userApplicationList = userApplicationList;
        }
    }

    /**
     * One entry in the application list. Money, dates and mobile are all kept as text, so nothing
     * is parsed or format-checked here, and a caller doing arithmetic or date handling must
     * convert and handle bad text itself.
     */
    public static final class ApplicationRecord {
        /**
         * Each field starts as "" but its setter accepts null, so these getters can return either
         * "" or null depending on what was last set.
         */
        @Nullable
        private String applyDate = "";
        @Nullable
        private String loanTime = "";
        @Nullable
        private String mobile = "";
        @Nullable
        private String money = "";

        @Nullable
        public final String getMobile() {
            return this.mobile;
        }

        public final void setMobile(@Nullable String mobile) {
            this.mobile = mobile;
        }

        @Nullable
        public final String getMoney() {
            return this.money;
        }

        public final void setMoney(@Nullable String money) {
            this.money = money;
        }

        @Nullable
        public final String getApplyDate() {
            return this.applyDate;
        }

        public final void setApplyDate(@Nullable String applyDate) {
            this.applyDate = applyDate;
        }

        @Nullable
        public final String getLoanTime() {
            return this.loanTime;
        }

        public final void setLoanTime(@Nullable String loanTime) {
            this.loanTime = loanTime;
        }
    }

    /**
     * Mixes three kinds of defaults: status is a primitive starting at 0, interactionType is a
     * boxed Integer starting at null, and viewType, pageType and dockType are boxed Integers
     * starting at 0. On a fresh instance only interactionType needs a null check, but after setter
     * calls any of the four boxed fields may be null.
     */
    public static final class AttributesOne {
        private int status;
        @Nullable
        private Integer interactionType;
        @Nullable
        private Integer viewType = 0;
        @Nullable
        private Integer pageType = 0;
        @Nullable
        private Integer dockType = 0;
        /**
         * apiConfig, applyCurrent, rateLow and rateHigh are this class's only NonNull fields.
         * Their setters throw on null, so their getters keep returning a string.
         */
        @NonNull
        private String apiConfig = "";
        @NonNull
        private String applyCurrent = "";
        /**
         * Rates and quotas are stored as strings exactly as given. Nothing checks that rateLow is
         * not above rateHigh, or quotaMin above quotaMax, or that either value parses as a number.
         */
        @NonNull
        private String rateLow = "";
        @NonNull
        private String rateHigh = "";
        /**
         * Every String field from here down starts as "" and accepts null through its setter.
         */
        @Nullable
        private String id = "";
        @Nullable
        private String platformId = "";
        @Nullable
        private String url = "";
        @Nullable
        private String quotaMin = "";
        @Nullable
        private String quotaMax = "";
        @Nullable
        private String yearRateLow = "";
        @Nullable
        private String yearRateHigh = "";
        @Nullable
        private String monthIds = "";
        @Nullable
        private String applyNum = "";
        @Nullable
        private String companyName = "";
        @Nullable
        private String companyInfo = "";
        @Nullable
        private String companyAddress = "";
        @Nullable
        private String contactName = "";
        @Nullable
        private String contactInfo = "";
        @Nullable
        private String logo = "";
        @Nullable
        private String certification = "";
        @Nullable
        private String platformInfo = "";
        @Nullable
        private String needInfo = "";
        @Nullable
        private String createTime = "";

        public final int getStatus() {
            return this.status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns null on a fresh instance, unlike the other boxed fields, so assigning the result
         * to an int throws NullPointerException unless it is checked first.
         */
        @Nullable
        public final Integer getInteractionType() {
            return this.interactionType;
        }

        public final void setInteractionType(@Nullable Integer interactionType) {
            this.interactionType = interactionType;
        }

        /**
         * Returns the boxed value, so unboxing it into an int throws NullPointerException once
         * setViewType(null) has been called; the same holds for pageType and dockType.
         */
        @Nullable
        public final Integer getViewType() {
            return this.viewType;
        }

        public final void setViewType(@Nullable Integer viewType) {
            this.viewType = viewType;
        }

        @Nullable
        public final Integer getPageType() {
            return this.pageType;
        }

        public final void setPageType(@Nullable Integer pageType) {
            this.pageType = pageType;
        }

        @Nullable
        public final Integer getDockType() {
            return this.dockType;
        }

        public final void setDockType(@Nullable Integer dockType) {
            this.dockType = dockType;
        }

        @NonNull
        public final String getApiConfig() {
            return this.apiConfig;
        }

        public final void setApiConfig(@NonNull String apiConfig) {
            // Rejects null before assigning, so apiConfig keeps its earlier string when the
            // argument is null.
            Intrinsics.checkNotNullParameter(apiConfig, "<set-?>");
            this.apiConfig = apiConfig;
        }

        @NonNull
        public final String getApplyCurrent() {
            return this.applyCurrent;
        }

        public final void setApplyCurrent(@NonNull String applyCurrent) {
            Intrinsics.checkNotNullParameter(applyCurrent, "<set-?>");
            this.applyCurrent = applyCurrent;
        }

        @NonNull
        public final String getRateLow() {
            return this.rateLow;
        }

        public final void setRateLow(@NonNull String rateLow) {
            Intrinsics.checkNotNullParameter(rateLow, "<set-?>");
            this.rateLow = rateLow;
        }

        @NonNull
        public final String getRateHigh() {
            return this.rateHigh;
        }

        public final void setRateHigh(@NonNull String rateHigh) {
            Intrinsics.checkNotNullParameter(rateHigh, "<set-?>");
            this.rateHigh = rateHigh;
        }

        @Nullable
        public final String getId() {
            return this.id;
        }

        public final void setId(@Nullable String id) {
            this.id = id;
        }

        @Nullable
        public final String getPlatformId() {
            return this.platformId;
        }

        public final void setPlatformId(@Nullable String platformId) {
            this.platformId = platformId;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(@Nullable String url) {
            this.url = url;
        }

        @Nullable
        public final String getQuotaMin() {
            return this.quotaMin;
        }

        public final void setQuotaMin(@Nullable String quotaMin) {
            this.quotaMin = quotaMin;
        }

        @Nullable
        public final String getQuotaMax() {
            return this.quotaMax;
        }

        public final void setQuotaMax(@Nullable String quotaMax) {
            this.quotaMax = quotaMax;
        }

        @Nullable
        public final String getYearRateLow() {
            return this.yearRateLow;
        }

        public final void setYearRateLow(@Nullable String yearRateLow) {
            this.yearRateLow = yearRateLow;
        }

        @Nullable
        public final String getYearRateHigh() {
            return this.yearRateHigh;
        }

        public final void setYearRateHigh(@Nullable String yearRateHigh) {
            this.yearRateHigh = yearRateHigh;
        }

        @Nullable
        public final String getMonthIds() {
            return this.monthIds;
        }

        public final void setMonthIds(@Nullable String monthIds) {
            this.monthIds = monthIds;
        }

        @Nullable
        public final String getApplyNum() {
            return this.applyNum;
        }

        public final void setApplyNum(@Nullable String applyNum) {
            this.applyNum = applyNum;
        }

        @Nullable
        public final String getCompanyName() {
            return this.companyName;
        }

        public final void setCompanyName(@Nullable String companyName) {
            this.companyName = companyName;
        }

        @Nullable
        public final String getCompanyInfo() {
            return this.companyInfo;
        }

        public final void setCompanyInfo(@Nullable String companyInfo) {
            this.companyInfo = companyInfo;
        }

        @Nullable
        public final String getCompanyAddress() {
            return this.companyAddress;
        }

        public final void setCompanyAddress(@Nullable String companyAddress) {
            this.companyAddress = companyAddress;
        }

        @Nullable
        public final String getContactName() {
            return this.contactName;
        }

        public final void setContactName(@Nullable String contactName) {
            this.contactName = contactName;
        }

        @Nullable
        public final String getContactInfo() {
            return this.contactInfo;
        }

        public final void setContactInfo(@Nullable String contactInfo) {
            this.contactInfo = contactInfo;
        }

        @Nullable
        public final String getLogo() {
            return this.logo;
        }

        public final void setLogo(@Nullable String logo) {
            this.logo = logo;
        }

        @Nullable
        public final String getCertification() {
            return this.certification;
        }

        public final void setCertification(@Nullable String certification) {
            this.certification = certification;
        }

        @Nullable
        public final String getPlatformInfo() {
            return this.platformInfo;
        }

        public final void setPlatformInfo(@Nullable String platformInfo) {
            this.platformInfo = platformInfo;
        }

        @Nullable
        public final String getNeedInfo() {
            return this.needInfo;
        }

        public final void setNeedInfo(@Nullable String needInfo) {
            this.needInfo = needInfo;
        }

        @Nullable
        public final String getCreateTime() {
            return this.createTime;
        }

        public final void setCreateTime(@Nullable String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * Five int fields start at 0 and can never be null. Of the sixteen String fields, name, url
     * and cityYIds are nullable, while the other thirteen have setters that throw on null.
     */
    public static final class AttributesThree {
        private int owner;
        private int status;
        private int dataStatus;
        private int cooperationType;
        private int platformType;
        @NonNull
        private String id = "";
        @NonNull
        private String level = "";
        @NonNull
        private String fatherId = "";
        @Nullable
        private String name = "";
        @Nullable
        private String url = "";
        @NonNull
        private String applyMax = "";
        /**
         * The four region and city id fields are single strings with no splitting or parsing here.
         * cityYIds is nullable while its counterpart cityNIds is not, so the two need different
         * null handling.
         */
        @NonNull
        private String regionalYIds = "";
        @NonNull
        private String regionalNIds = "";
        @Nullable
        private String cityYIds = "";
        @NonNull
        private String cityNIds = "";
        @NonNull
        private String companyCertInfo = "";
        @NonNull
        private String desc = "";
        /**
         * formFormula, formParam1 and formParam2 are held as plain text, and nothing here
         * evaluates the formula or ties the parameters to it.
         */
        @NonNull
        private String formFormula = "";
        @NonNull
        private String formParam1 = "";
        @NonNull
        private String formParam2 = "";
        @NonNull
        private String sex = "";

        @NonNull
        public final String getId() {
            return this.id;
        }

        public final void setId(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        @NonNull
        public final String getLevel() {
            return this.level;
        }

        public final void setLevel(@NonNull String level) {
            Intrinsics.checkNotNullParameter(level, "<set-?>");
            this.level = level;
        }

        @NonNull
        public final String getFatherId() {
            return this.fatherId;
        }

        public final void setFatherId(@NonNull String fatherId) {
            Intrinsics.checkNotNullParameter(fatherId, "<set-?>");
            this.fatherId = fatherId;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        /**
         * owner, status, platformType, cooperationType and dataStatus are primitives, so an unset
         * value reads as 0 and cannot be told apart from an explicit 0.
         */
        public final int getOwner() {
            return this.owner;
        }

        public final void setOwner(int owner) {
            this.owner = owner;
        }

        public final int getStatus() {
            return this.status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        @Nullable
        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(@Nullable String url) {
            this.url = url;
        }

        public final int getPlatformType() {
            return this.platformType;
        }

        public final void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public final int getCooperationType() {
            return this.cooperationType;
        }

        public final void setCooperationType(int cooperationType) {
            this.cooperationType = cooperationType;
        }

        public final int getDataStatus() {
            return this.dataStatus;
        }

        public final void setDataStatus(int dataStatus) {
            this.dataStatus = dataStatus;
        }

        @NonNull
        public final String getApplyMax() {
            return this.applyMax;
        }

        public final void setApplyMax(@NonNull String applyMax) {
            Intrinsics.checkNotNullParameter(applyMax, "<set-?>");
            this.applyMax = applyMax;
        }

        @NonNull
        public final String getRegionalYIds() {
            return this.regionalYIds;
        }

        public final void setRegionalYIds(@NonNull String regionalYIds) {
            Intrinsics.checkNotNullParameter(regionalYIds, "<set-?>");
            this.regionalYIds = regionalYIds;
        }

        @NonNull
        public final String getRegionalNIds() {
            return this.regionalNIds;
        }

        public final void setRegionalNIds(@NonNull String regionalNIds) {
            Intrinsics.checkNotNullParameter(regionalNIds, "<set-?>");
            this.regionalNIds = regionalNIds;
        }

        /**
         * The only nullable one of the four id strings, so code that handles the four together
         * must null-check this getter alone.
         */
        @Nullable
        public final String getCityYIds() {
            return this.cityYIds;
        }

        public final void setCityYIds(@Nullable String cityYIds) {
            this.cityYIds = cityYIds;
        }

        @NonNull
        public final String getCityNIds() {
            return this.cityNIds;
        }

        public final void setCityNIds(@NonNull String cityNIds) {
            Intrinsics.checkNotNullParameter(cityNIds, "<set-?>");
            this.cityNIds = cityNIds;
        }

        @NonNull
        public final String getCompanyCertInfo() {
            return this.companyCertInfo;
        }

        public final void setCompanyCertInfo(@NonNull String companyCertInfo) {
            Intrinsics.checkNotNullParameter(companyCertInfo, "<set-?>");
            this.companyCertInfo = companyCertInfo;
        }

        @NonNull
        public final String getDesc() {
            return this.desc;
        }

        public final void setDesc(@NonNull String desc) {
            Intrinsics.checkNotNullParameter(desc, "<set-?>");
            this.desc = desc;
        }

        @NonNull
        public final String getFormFormula() {
            return this.formFormula;
        }

        public final void setFormFormula(@NonNull String formFormula) {
            Intrinsics.checkNotNullParameter(formFormula, "<set-?>");
            this.formFormula = formFormula;
        }

        @NonNull
        public final String getFormParam1() {
            return this.formParam1;
        }

        public final void setFormParam1(@NonNull String formParam1) {
            Intrinsics.checkNotNullParameter(formParam1, "<set-?>");
            this.formParam1 = formParam1;
        }

        @NonNull
        public final String getFormParam2() {
            return this.formParam2;
        }

        public final void setFormParam2(@NonNull String formParam2) {
            Intrinsics.checkNotNullParameter(formParam2, "<set-?>");
            this.formParam2 = formParam2;
        }

        @NonNull
        public final String getSex() {
            return this.sex;
        }

        public final void setSex(@NonNull String sex) {
            Intrinsics.checkNotNullParameter(sex, "<set-?>");
            this.sex = sex;
        }
    }

    /**
     * Holds five int flag fields plus status, all starting at 0. They are ints, not booleans, so
     * callers compare them against numeric values rather than testing truth, and an unset flag
     * reads as 0.
     */
    public static final class AttributesTwo {
        private int isBank;
        private int isOther;
        private int isFace;
        private int isOcr;
        private int isBase;
        private int status;
        @NonNull
        private String id = "";
        @Nullable
        private String platformId = "";

        public final int getStatus() {
            return this.status;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        /**
         * Accessor pairs for the is-prefixed fields are named isX and setX and return int. The
         * field name keeps the is prefix while the setter drops it, so anything matching on field
         * names sees isBank, not bank.
         */
        public final int isBank() {
            return this.isBank;
        }

        public final void setBank(int isBank) {
            this.isBank = isBank;
        }

        public final int isBase() {
            return this.isBase;
        }

        public final void setBase(int isBase) {
            this.isBase = isBase;
        }

        public final int isOther() {
            return this.isOther;
        }

        public final void setOther(int isOther) {
            this.isOther = isOther;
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

        @NonNull
        public final String getId() {
            return this.id;
        }

        /**
         * Rejects null before assigning, so id never becomes null through this setter. platformId
         * below has no such check and starts as "".
         */
        public final void setId(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        @Nullable
        public final String getPlatformId() {
            return this.platformId;
        }

        public final void setPlatformId(@Nullable String platformId) {
            this.platformId = platformId;
        }
    }
}
