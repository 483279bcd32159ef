/*
 * Holds a nested record of an application. The outer class pairs an int status and a message
 * string with an optional ApplicationStatusModel, which in turn links at most one ApplicationInfo
 * and one OrderData. No method computes anything: each accessor reads or writes one field, so
 * callers walk getData() and then getCardInfo() or getOrderData(), checking each nullable step.
 * String fields start as empty strings and their setters refuse null, while object references
 * start as null and accept it. Nothing is synchronized, so an instance shared across threads needs
 * outside coordination.
 */
package com.tallelia.loan.bean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * A freshly constructed instance reports status 0, message "" and null data until setters run.
 */
public final class ApplicationStatusBean {
    /**
     * Null both before setData is called and after setData(null), so every reader of getData()
     * must handle null before reaching the inner model.
     */
    @Nullable
    private ApplicationStatusModel data;
    /**
     * Defaults to 0 as a Java int field; no range is enforced, so any int, negatives included, is
     * stored as given.
     */
    private int status;
    /**
     * Starts as the empty string so getMsg() can return non-null even if setMsg is never called.
     */
    @NonNull
    private String msg = "";

    @Nullable
    public final ApplicationStatusModel getData() {
        return this.data;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    /**
     * Accepts null, which drops any previously stored model.
     */
    public final void setData(@Nullable ApplicationStatusModel data) {
        this.data = data;
    }

    public final void setMsg(@NonNull String msg) {
        // checkNotNullParameter throws a NullPointerException for a null msg before the assignment
        // runs, so a failed call keeps the old text; after setMsg("ok"), a setMsg(null) throws and
        // getMsg() still returns "ok".
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Flat record reached through ApplicationStatusModel.getCardInfo(); it holds no reference back
     * to the outer bean.
     */
    public static final class ApplicationInfo {
        /**
         * amount, month and state default to 0, and no relation between them is checked, so a
         * month of 0 or a negative amount is stored unchanged.
         */
        private int amount;
        private int month;
        private int state;
        /**
         * Each of the five string fields starts as "" and its setter rejects null, so every string
         * getter in this class returns non-null.
         */
        @NonNull
        private String bank = "";
        @NonNull
        private String orderNo = "";
        @NonNull
        private String phone = "";
        @NonNull
        private String rate = "";
        @NonNull
        private String card = "";

        public final int getAmount() {
            return this.amount;
        }

        @NonNull
        public final String getBank() {
            return this.bank;
        }

        @NonNull
        public final String getCard() {
            return this.card;
        }

        public final int getMonth() {
            return this.month;
        }

        @NonNull
        public final String getOrderNo() {
            return this.orderNo;
        }

        @NonNull
        public final String getPhone() {
            return this.phone;
        }

        @NonNull
        public final String getRate() {
            return this.rate;
        }

        public final int getState() {
            return this.state;
        }

        public final void setAmount(int amount) {
            this.amount = amount;
        }

        public final void setBank(@NonNull String bank) {
            Intrinsics.checkNotNullParameter(bank, "<set-?>");
            this.bank = bank;
        }

        public final void setCard(@NonNull String card) {
            Intrinsics.checkNotNullParameter(card, "<set-?>");
            this.card = card;
        }

        public final void setMonth(int month) {
            this.month = month;
        }

        public final void setOrderNo(@NonNull String orderNo) {
            Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
            this.orderNo = orderNo;
        }

        public final void setPhone(@NonNull String phone) {
            Intrinsics.checkNotNullParameter(phone, "<set-?>");
            this.phone = phone;
        }

        /**
         * rate is held as a String, not a number, so any text is accepted and no parsing or format
         * check happens here.
         */
        public final void setRate(@NonNull String rate) {
            Intrinsics.checkNotNullParameter(rate, "<set-?>");
            this.rate = rate;
        }

        public final void setState(int state) {
            this.state = state;
        }
    }

    /**
     * Flat record reached through ApplicationStatusModel.getOrderData(), with seven int fields and
     * eighteen string fields following the same default-and-guard pattern as ApplicationInfo.
     */
    public static final class OrderData {
        private int clientType;
        private int orderAmount;
        private int orderNum;
        private int orderPrice;
        private int orderType;
        private int platformType;
        /**
         * Separate from the outer ApplicationStatusBean.status; setting one never changes the
         * other.
         */
        private int status;
        @NonNull
        private String id = "";
        @NonNull
        private String userId = "";
        @NonNull
        private String channelId = "";
        @NonNull
        private String channelName = "";
        @NonNull
        private String platformId = "";
        @NonNull
        private String platformName = "";
        @NonNull
        private String flowNum = "";
        /**
         * createTime, endTime, cancelTime and revokeTime are plain strings that this class neither
         * parses nor orders, so an endTime earlier than createTime is stored as given.
         */
        @NonNull
        private String createTime = "";
        @NonNull
        private String endTime = "";
        @NonNull
        private String cancelTime = "";
        @NonNull
        private String revokeTime = "";
        /**
         * extraStatus is a String while status is an int, and nothing here keeps the two in
         * agreement.
         */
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
         * extraCreditAmount and extraLoanAmount are text, unlike the int orderAmount, so no
         * arithmetic or comparison between them happens in this class.
         */
        @NonNull
        private String extraCreditAmount = "";
        @NonNull
        private String extraLoanAmount = "";

        @NonNull
        public final String getCancelTime() {
            return this.cancelTime;
        }

        @NonNull
        public final String getChannelId() {
            return this.channelId;
        }

        @NonNull
        public final String getChannelName() {
            return this.channelName;
        }

        public final int getClientType() {
            return this.clientType;
        }

        @NonNull
        public final String getCreateTime() {
            return this.createTime;
        }

        @NonNull
        public final String getEndTime() {
            return this.endTime;
        }

        @NonNull
        public final String getExtraCreditAmount() {
            return this.extraCreditAmount;
        }

        @NonNull
        public final String getExtraLoanAmount() {
            return this.extraLoanAmount;
        }

        @NonNull
        public final String getExtraMallUrl() {
            return this.extraMallUrl;
        }

        @NonNull
        public final String getExtraMessage() {
            return this.extraMessage;
        }

        @NonNull
        public final String getExtraOrderNo() {
            return this.extraOrderNo;
        }

        @NonNull
        public final String getExtraOutOrderNo() {
            return this.extraOutOrderNo;
        }

        @NonNull
        public final String getExtraStatus() {
            return this.extraStatus;
        }

        @NonNull
        public final String getFlowNum() {
            return this.flowNum;
        }

        @NonNull
        public final String getId() {
            return this.id;
        }

        public final int getOrderAmount() {
            return this.orderAmount;
        }

        public final int getOrderNum() {
            return this.orderNum;
        }

        public final int getOrderPrice() {
            return this.orderPrice;
        }

        public final int getOrderType() {
            return this.orderType;
        }

        @NonNull
        public final String getPlatformId() {
            return this.platformId;
        }

        @NonNull
        public final String getPlatformName() {
            return this.platformName;
        }

        public final int getPlatformType() {
            return this.platformType;
        }

        @NonNull
        public final String getRevokeTime() {
            return this.revokeTime;
        }

        public final int getStatus() {
            return this.status;
        }

        @NonNull
        public final String getUserId() {
            return this.userId;
        }

        public final void setCancelTime(@NonNull String cancelTime) {
            Intrinsics.checkNotNullParameter(cancelTime, "<set-?>");
            this.cancelTime = cancelTime;
        }

        public final void setChannelId(@NonNull String channelId) {
            Intrinsics.checkNotNullParameter(channelId, "<set-?>");
            this.channelId = channelId;
        }

        public final void setChannelName(@NonNull String channelName) {
            Intrinsics.checkNotNullParameter(channelName, "<set-?>");
            this.channelName = channelName;
        }

        public final void setClientType(int clientType) {
            this.clientType = clientType;
        }

        public final void setCreateTime(@NonNull String createTime) {
            Intrinsics.checkNotNullParameter(createTime, "<set-?>");
            this.createTime = createTime;
        }

        public final void setEndTime(@NonNull String endTime) {
            Intrinsics.checkNotNullParameter(endTime, "<set-?>");
            this.endTime = endTime;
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

        public final void setFlowNum(@NonNull String flowNum) {
            Intrinsics.checkNotNullParameter(flowNum, "<set-?>");
            this.flowNum = flowNum;
        }

        public final void setId(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        /**
         * orderAmount, orderNum and orderPrice are set independently and no setter recomputes one
         * from the others, so orderNum 2 with orderPrice 50 leaves orderAmount at whatever was
         * last stored, not 100.
         */
        public final void setOrderAmount(int orderAmount) {
            this.orderAmount = orderAmount;
        }

        public final void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public final void setOrderPrice(int orderPrice) {
            this.orderPrice = orderPrice;
        }

        public final void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public final void setPlatformId(@NonNull String platformId) {
            Intrinsics.checkNotNullParameter(platformId, "<set-?>");
            this.platformId = platformId;
        }

        public final void setPlatformName(@NonNull String platformName) {
            Intrinsics.checkNotNullParameter(platformName, "<set-?>");
            this.platformName = platformName;
        }

        public final void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public final void setRevokeTime(@NonNull String revokeTime) {
            Intrinsics.checkNotNullParameter(revokeTime, "<set-?>");
            this.revokeTime = revokeTime;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setUserId(@NonNull String userId) {
            // A null userId throws here and the previous value stays, so getUserId() keeps
            // returning non-null.
            Intrinsics.checkNotNullParameter(userId, "<set-?>");
            this.userId = userId;
        }
    }

    /**
     * Either reference may be null independently of the other, so having order data says nothing
     * about whether card info is present.
     */
    public static final class ApplicationStatusModel {
        /**
         * Typed ApplicationInfo; getCardInfo and setCardInfo read and write this same reference.
         */
        @Nullable
        private ApplicationInfo cardInfo;
        @Nullable
        private OrderData orderData;

        @Nullable
        public final ApplicationInfo getCardInfo() {
            return this.cardInfo;
        }

        @Nullable
        public final OrderData getOrderData() {
            return this.orderData;
        }

        /**
         * Stores the passed reference itself, so later changes made through that ApplicationInfo
         * show up through getCardInfo().
         */
        public final void setCardInfo(@Nullable ApplicationInfo cardInfo) {
            this.cardInfo = cardInfo;
        }

        /**
         * Passing null removes the order data without touching cardInfo.
         */
        public final void setOrderData(@Nullable OrderData orderData) {
            this.orderData = orderData;
        }
    }
}
