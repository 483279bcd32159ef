/*
 * Holds the result of an order check in two levels: the outer class pairs an int status and a
 * message with one nested CheckingOrderModel, and the model carries many order, platform and
 * display values as plain fields. Every member is a field with a getter and a setter, and nothing
 * is computed, so values come out of the getters exactly as the setters put them in. No method
 * validates content or ties one field to another. The only checks are the Kotlin runtime
 * Intrinsics null guards in setters whose parameter is marked @NonNull. Nothing is synchronized,
 * so an instance shared across threads needs outside coordination.
 */
package com.tallelia.loan.bean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * A freshly built instance reports null data, status 0 and an empty msg, so status alone cannot
 * tell an unfilled bean from one whose status was set to 0.
 */
public final class CheckingOrderBean {
    /**
     * Stays null until setData is called; getData hands back this same model object, so edits made
     * through it show in this wrapper.
     */
    @Nullable
    private CheckingOrderModel data;
    private int status;
    /**
     * Starts as the empty string and cannot become null through setMsg, so callers of getMsg may
     * skip a null check.
     */
    @NonNull
    private String msg = "";

    @Nullable
    public final CheckingOrderModel getData() {
        return data;
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }

    public final int getStatus() {
        return status;
    }

    public final void setData(@Nullable CheckingOrderModel data) {
        this.data = data;
    }

    public final void setMsg(@NonNull String msg) {
        // Throws before the assignment when msg is null, so the previous message stays in place;
        // "<set-?>" is the parameter label reported in that exception.
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public static final class CheckingOrderModel {
        /**
         * orderStatus and status are two independent int codes with no link to each other or to
         * the outer bean's status; both default to 0 and accept any int.
         */
        private int orderStatus;
        private int status;
        /**
         * Nullable despite the empty default: setOrderId(null) stores null, so getOrderId can
         * return either null or a string.
         */
        @Nullable
        private String orderId = "";
        @NonNull
        private String orderType = "";
        @NonNull
        private String userId = "";
        @NonNull
        private String platformId = "";
        /**
         * Kept as text; nothing here parses it, so its format is whatever the setter was given.
         */
        @Nullable
        private String orderCreateTime = "";
        @NonNull
        private String extraOrderNo = "";
        @NonNull
        private String extraOutOrderNo = "";
        @NonNull
        private String extraStatus = "";
        @NonNull
        private String extraMessage = "";
        @NonNull
        private String extraMallUrl = "";
        /**
         * Amounts are strings, so any arithmetic needs parsing by the caller, and the empty
         * default is not a number: Integer.parseInt("") throws NumberFormatException.
         */
        @NonNull
        private String extraCreditAmount = "";
        @NonNull
        private String extraLoanAmount = "";
        /**
         * Plain string with no reference to any other object; nothing in this class resolves it.
         */
        @NonNull
        private String fatherId = "";
        @Nullable
        private String platformName = "";
        @NonNull
        private String platformUrl = "";
        @NonNull
        private String platformApplyMax = "";
        /**
         * The only boxed number in the model: it defaults to 0 but may hold null, so unboxing the
         * result of getPlatformType into an int throws NullPointerException once null has been
         * stored.
         */
        @Nullable
        private Integer platformType = 0;
        @NonNull
        private String companyCertInfo = "";
        @NonNull
        private String platformDesc = "";
        @NonNull
        private String viewType = "";
        @NonNull
        private String viewUrl = "";
        /**
         * Both quota bounds are nullable text, and no code checks that the minimum is at most the
         * maximum.
         */
        @Nullable
        private String viewQuotaMin = "";
        @Nullable
        private String viewQuotaMax = "";
        /**
         * Nullable, unlike its partner viewRateHigh, so code reading this low–high pair must
         * null-check only this end.
         */
        @Nullable
        private String viewRateLow = "";
        @NonNull
        private String viewRateHigh = "";
        /**
         * Both yearly-rate bounds are non-null, unlike the viewRateLow/viewRateHigh pair above.
         */
        @NonNull
        private String viewYearRateLow = "";
        @NonNull
        private String viewYearRateHigh = "";
        /**
         * Held as one string; nothing here splits or parses it.
         */
        @Nullable
        private String viewMonthIds = "";
        /**
         * Stored as strings, so comparing these needs parsing first: as plain strings "10" sorts
         * before "9".
         */
        @NonNull
        private String viewApplyNum = "";
        @NonNull
        private String viewApplyCurrent = "";
        @Nullable
        private String viewCompanyName = "";
        @Nullable
        private String viewCompanyInfo = "";
        @NonNull
        private String viewContactInfo = "";
        @NonNull
        private String viewContactName = "";
        @Nullable
        private String viewLogo = "";
        @NonNull
        private String viewPlatformInfo = "";
        @Nullable
        private String viewNeedInfo = "";
        @Nullable
        private String viewCertification = "";
        @NonNull
        private String nodeName = "";
        @NonNull
        private String nodeType = "";

        @NonNull
        public final String getCompanyCertInfo() {
            return companyCertInfo;
        }

        @NonNull
        public final String getExtraCreditAmount() {
            return extraCreditAmount;
        }

        @NonNull
        public final String getExtraLoanAmount() {
            return extraLoanAmount;
        }

        @NonNull
        public final String getExtraMallUrl() {
            return extraMallUrl;
        }

        @NonNull
        public final String getExtraMessage() {
            return extraMessage;
        }

        @NonNull
        public final String getExtraOrderNo() {
            return extraOrderNo;
        }

        @NonNull
        public final String getExtraOutOrderNo() {
            return extraOutOrderNo;
        }

        @NonNull
        public final String getExtraStatus() {
            return extraStatus;
        }

        @NonNull
        public final String getFatherId() {
            return fatherId;
        }

        @NonNull
        public final String getNodeName() {
            return nodeName;
        }

        @NonNull
        public final String getNodeType() {
            return nodeType;
        }

        /**
         * Can return null only after setOrderCreateTime(null); a model whose setter was never
         * called returns the empty string.
         */
        @Nullable
        public final String getOrderCreateTime() {
            return orderCreateTime;
        }

        @Nullable
        public final String getOrderId() {
            return orderId;
        }

        public final int getOrderStatus() {
            return orderStatus;
        }

        @NonNull
        public final String getOrderType() {
            return orderType;
        }

        @NonNull
        public final String getPlatformApplyMax() {
            return platformApplyMax;
        }

        @NonNull
        public final String getPlatformDesc() {
            return platformDesc;
        }

        @NonNull
        public final String getPlatformId() {
            return platformId;
        }

        @Nullable
        public final String getPlatformName() {
            return platformName;
        }

        /**
         * Callers assigning this to an int must check for null first, since the boxed value may be
         * null.
         */
        @Nullable
        public final Integer getPlatformType() {
            return platformType;
        }

        @NonNull
        public final String getPlatformUrl() {
            return platformUrl;
        }

        /**
         * The model's own status, separate from CheckingOrderBean.getStatus and from
         * getOrderStatus.
         */
        public final int getStatus() {
            return status;
        }

        @NonNull
        public final String getUserId() {
            return userId;
        }

        @NonNull
        public final String getViewApplyCurrent() {
            return viewApplyCurrent;
        }

        @NonNull
        public final String getViewApplyNum() {
            return viewApplyNum;
        }

        @Nullable
        public final String getViewCertification() {
            return viewCertification;
        }

        @Nullable
        public final String getViewCompanyInfo() {
            return viewCompanyInfo;
        }

        @Nullable
        public final String getViewCompanyName() {
            return viewCompanyName;
        }

        @NonNull
        public final String getViewContactInfo() {
            return viewContactInfo;
        }

        @NonNull
        public final String getViewContactName() {
            return viewContactName;
        }

        @Nullable
        public final String getViewLogo() {
            return viewLogo;
        }

        @Nullable
        public final String getViewMonthIds() {
            return viewMonthIds;
        }

        @Nullable
        public final String getViewNeedInfo() {
            return viewNeedInfo;
        }

        @NonNull
        public final String getViewPlatformInfo() {
            return viewPlatformInfo;
        }

        @Nullable
        public final String getViewQuotaMax() {
            return viewQuotaMax;
        }

        @Nullable
        public final String getViewQuotaMin() {
            return viewQuotaMin;
        }

        @NonNull
        public final String getViewRateHigh() {
            return viewRateHigh;
        }

        @Nullable
        public final String getViewRateLow() {
            return viewRateLow;
        }

        @NonNull
        public final String getViewType() {
            return viewType;
        }

        @NonNull
        public final String getViewUrl() {
            return viewUrl;
        }

        @NonNull
        public final String getViewYearRateHigh() {
            return viewYearRateHigh;
        }

        @NonNull
        public final String getViewYearRateLow() {
            return viewYearRateLow;
        }

        public final void setCompanyCertInfo(@NonNull String companyCertInfo) {
            Intrinsics.checkNotNullParameter(companyCertInfo, "<set-?>");
            this.companyCertInfo = companyCertInfo;
        }

        public final void setExtraCreditAmount(@NonNull String extraCreditAmount) {
            Intrinsics.checkNotNullParameter(extraCreditAmount, "<set-?>");
            this.extraCreditAmount = extraCreditAmount;
        }

        public final void setExtraLoanAmount(@NonNull String extraLoanAmount) {
            Intrinsics.checkNotNullParameter(extraLoanAmount, "<set-?>");
            this.extraLoanAmount = extraLoanAmount;
        }

        public final void setExtraMallUrl(@NonNull String extraMallUrl) {
            Intrinsics.checkNotNullParameter(extraMallUrl, "<set-?>");
            this.extraMallUrl = extraMallUrl;
        }

        public final void setExtraMessage(@NonNull String extraMessage) {
            Intrinsics.checkNotNullParameter(extraMessage, "<set-?>");
            this.extraMessage = extraMessage;
        }

        public final void setExtraOrderNo(@NonNull String extraOrderNo) {
            Intrinsics.checkNotNullParameter(extraOrderNo, "<set-?>");
            this.extraOrderNo = extraOrderNo;
        }

        public final void setExtraOutOrderNo(@NonNull String extraOutOrderNo) {
            Intrinsics.checkNotNullParameter(extraOutOrderNo, "<set-?>");
            this.extraOutOrderNo = extraOutOrderNo;
        }

        public final void setExtraStatus(@NonNull String extraStatus) {
            Intrinsics.checkNotNullParameter(extraStatus, "<set-?>");
            this.extraStatus = extraStatus;
        }

        public final void setFatherId(@NonNull String fatherId) {
            Intrinsics.checkNotNullParameter(fatherId, "<set-?>");
            this.fatherId = fatherId;
        }

        public final void setNodeName(@NonNull String nodeName) {
            Intrinsics.checkNotNullParameter(nodeName, "<set-?>");
            this.nodeName = nodeName;
        }

        public final void setNodeType(@NonNull String nodeType) {
            Intrinsics.checkNotNullParameter(nodeType, "<set-?>");
            this.nodeType = nodeType;
        }

        /**
         * No guard: null is stored and later returned by getOrderCreateTime.
         */
        public final void setOrderCreateTime(@Nullable String orderCreateTime) {
            this.orderCreateTime = orderCreateTime;
        }

        public final void setOrderId(@Nullable String orderId) {
            this.orderId = orderId;
        }

        /**
         * No range check; any int, including negative values, is kept as given.
         */
        public final void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public final void setOrderType(@NonNull String orderType) {
            Intrinsics.checkNotNullParameter(orderType, "<set-?>");
            this.orderType = orderType;
        }

        public final void setPlatformApplyMax(@NonNull String platformApplyMax) {
            Intrinsics.checkNotNullParameter(platformApplyMax, "<set-?>");
            this.platformApplyMax = platformApplyMax;
        }

        public final void setPlatformDesc(@NonNull String platformDesc) {
            Intrinsics.checkNotNullParameter(platformDesc, "<set-?>");
            this.platformDesc = platformDesc;
        }

        public final void setPlatformId(@NonNull String platformId) {
            Intrinsics.checkNotNullParameter(platformId, "<set-?>");
            this.platformId = platformId;
        }

        public final void setPlatformName(@Nullable String platformName) {
            this.platformName = platformName;
        }

        /**
         * Accepts any Integer, null included, with no range enforced.
         */
        public final void setPlatformType(@Nullable Integer platformType) {
            this.platformType = platformType;
        }

        public final void setPlatformUrl(@NonNull String platformUrl) {
            Intrinsics.checkNotNullParameter(platformUrl, "<set-?>");
            this.platformUrl = platformUrl;
        }

        /**
         * Sets only the model's status; the outer bean's status is untouched.
         */
        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setUserId(@NonNull String userId) {
            Intrinsics.checkNotNullParameter(userId, "<set-?>");
            this.userId = userId;
        }

        public final void setViewApplyCurrent(@NonNull String viewApplyCurrent) {
            Intrinsics.checkNotNullParameter(viewApplyCurrent, "<set-?>");
            this.viewApplyCurrent = viewApplyCurrent;
        }

        public final void setViewApplyNum(@NonNull String viewApplyNum) {
            Intrinsics.checkNotNullParameter(viewApplyNum, "<set-?>");
            this.viewApplyNum = viewApplyNum;
        }

        public final void setViewCertification(@Nullable String viewCertification) {
            this.viewCertification = viewCertification;
        }

        public final void setViewCompanyInfo(@Nullable String viewCompanyInfo) {
            this.viewCompanyInfo = viewCompanyInfo;
        }

        public final void setViewCompanyName(@Nullable String viewCompanyName) {
            this.viewCompanyName = viewCompanyName;
        }

        public final void setViewContactInfo(@NonNull String viewContactInfo) {
            Intrinsics.checkNotNullParameter(viewContactInfo, "<set-?>");
            this.viewContactInfo = viewContactInfo;
        }

        public final void setViewContactName(@NonNull String viewContactName) {
            Intrinsics.checkNotNullParameter(viewContactName, "<set-?>");
            this.viewContactName = viewContactName;
        }

        public final void setViewLogo(@Nullable String viewLogo) {
            this.viewLogo = viewLogo;
        }

        public final void setViewMonthIds(@Nullable String viewMonthIds) {
            this.viewMonthIds = viewMonthIds;
        }

        public final void setViewNeedInfo(@Nullable String viewNeedInfo) {
            this.viewNeedInfo = viewNeedInfo;
        }

        public final void setViewPlatformInfo(@NonNull String viewPlatformInfo) {
            Intrinsics.checkNotNullParameter(viewPlatformInfo, "<set-?>");
            this.viewPlatformInfo = viewPlatformInfo;
        }

        public final void setViewQuotaMax(@Nullable String viewQuotaMax) {
            this.viewQuotaMax = viewQuotaMax;
        }

        public final void setViewQuotaMin(@Nullable String viewQuotaMin) {
            this.viewQuotaMin = viewQuotaMin;
        }

        /**
         * Throws on null, unlike setViewRateLow, so the high end of this pair is never null.
         */
        public final void setViewRateHigh(@NonNull String viewRateHigh) {
            Intrinsics.checkNotNullParameter(viewRateHigh, "<set-?>");
            this.viewRateHigh = viewRateHigh;
        }

        /**
         * Only this end of the rate pair accepts null.
         */
        public final void setViewRateLow(@Nullable String viewRateLow) {
            this.viewRateLow = viewRateLow;
        }

        public final void setViewType(@NonNull String viewType) {
            Intrinsics.checkNotNullParameter(viewType, "<set-?>");
            this.viewType = viewType;
        }

        public final void setViewUrl(@NonNull String viewUrl) {
            Intrinsics.checkNotNullParameter(viewUrl, "<set-?>");
            this.viewUrl = viewUrl;
        }

        public final void setViewYearRateHigh(@NonNull String viewYearRateHigh) {
            Intrinsics.checkNotNullParameter(viewYearRateHigh, "<set-?>");
            this.viewYearRateHigh = viewYearRateHigh;
        }

        public final void setViewYearRateLow(@NonNull String viewYearRateLow) {
            Intrinsics.checkNotNullParameter(viewYearRateLow, "<set-?>");
            this.viewYearRateLow = viewYearRateLow;
        }
    }
}
