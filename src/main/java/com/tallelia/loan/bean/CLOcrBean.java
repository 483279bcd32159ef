/*
 * Holds a three-level nested record: CLOcrBean carries an int status, a message and a CLOcrModel;
 * the model carries a code, a message, a boxed chargeStatus and a CLOcrData; the data carries
 * thirteen string fields. Unlike ApplicationStatusBean or BankListBean, every reference here, msg
 * included, is marked nullable and no setter checks for null. So any getter may return null once
 * null has been passed in, and readers must null-check at each layer before using a value.
 */
package com.tallelia.loan.bean;

import androidx.annotation.Nullable;

public final class CLOcrBean {
    @Nullable
    private CLOcrModel data;
    private int status;
    /**
     * msg starts as "", but setMsg has no guard, so after setMsg(null) getMsg() returns null; a
     * non-null result is only certain before any setter call.
     */
    @Nullable
    private String msg = "";

    @Nullable
    public final CLOcrModel getData() {
        return this.data;
    }

    @Nullable
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@Nullable CLOcrModel data) {
        this.data = data;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * Thirteen independent string fields, each starting as ""; none is parsed, so dates, the card
     * number and the other values are kept exactly as text and never validated here.
     */
    public static final class CLOcrData {
        @Nullable
        private String address = "";
        @Nullable
        private String tradeNo = "";
        @Nullable
        private String nation = "";
        @Nullable
        private String issuingDate = "";
        @Nullable
        private String sex = "";
        @Nullable
        private String birth = "";
        @Nullable
        private String imageStatus = "";
        @Nullable
        private String expiryDate = "";
        @Nullable
        private String issuingAuthority = "";
        /**
         * Kept as a String, so leading zeros survive unchanged, which an int or long field would
         * not allow.
         */
        @Nullable
        private String cardNum = "";
        @Nullable
        private String riskType = "";
        @Nullable
        private String name = "";
        @Nullable
        private String direction = "";

        @Nullable
        public final String getAddress() {
            return this.address;
        }

        @Nullable
        public final String getBirth() {
            return this.birth;
        }

        @Nullable
        public final String getCardNum() {
            return this.cardNum;
        }

        @Nullable
        public final String getDirection() {
            return this.direction;
        }

        @Nullable
        public final String getExpiryDate() {
            return this.expiryDate;
        }

        @Nullable
        public final String getImageStatus() {
            return this.imageStatus;
        }

        @Nullable
        public final String getIssuingAuthority() {
            return this.issuingAuthority;
        }

        @Nullable
        public final String getIssuingDate() {
            return this.issuingDate;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getNation() {
            return this.nation;
        }

        @Nullable
        public final String getRiskType() {
            return this.riskType;
        }

        @Nullable
        public final String getSex() {
            return this.sex;
        }

        @Nullable
        public final String getTradeNo() {
            return this.tradeNo;
        }

        /**
         * Setters in this class store whatever reference they get, null included, replacing the ""
         * default; setName(null) followed by getName() yields null, not "".
         */
        public final void setAddress(@Nullable String address) {
            this.address = address;
        }

        public final void setBirth(@Nullable String birth) {
            this.birth = birth;
        }

        public final void setCardNum(@Nullable String cardNum) {
            this.cardNum = cardNum;
        }

        public final void setDirection(@Nullable String direction) {
            this.direction = direction;
        }

        public final void setExpiryDate(@Nullable String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public final void setImageStatus(@Nullable String imageStatus) {
            this.imageStatus = imageStatus;
        }

        public final void setIssuingAuthority(@Nullable String issuingAuthority) {
            this.issuingAuthority = issuingAuthority;
        }

        public final void setIssuingDate(@Nullable String issuingDate) {
            this.issuingDate = issuingDate;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setNation(@Nullable String nation) {
            this.nation = nation;
        }

        public final void setRiskType(@Nullable String riskType) {
            this.riskType = riskType;
        }

        public final void setSex(@Nullable String sex) {
            this.sex = sex;
        }

        public final void setTradeNo(@Nullable String tradeNo) {
            this.tradeNo = tradeNo;
        }
    }

    /**
     * Middle layer between CLOcrBean and CLOcrData, with its own code and message next to a data
     * reference that starts as null.
     */
    public static final class CLOcrModel {
        @Nullable
        private CLOcrData data;
        /**
         * code and message are separate from the outer int status and msg, so the two layers can
         * hold different values at once.
         */
        @Nullable
        private String code = "";
        /**
         * A boxed Integer can hold null as well as numbers; it starts at 0, but unboxing
         * getChargeStatus() into an int after setChargeStatus(null) throws a NullPointerException.
         */
        @Nullable
        private Integer chargeStatus = 0;
        @Nullable
        private String message = "";

        @Nullable
        public final Integer getChargeStatus() {
            return this.chargeStatus;
        }

        @Nullable
        public final String getCode() {
            return this.code;
        }

        @Nullable
        public final CLOcrData getData() {
            return this.data;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        public final void setChargeStatus(@Nullable Integer chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public final void setCode(@Nullable String code) {
            this.code = code;
        }

        /**
         * Passing null detaches the data layer, after which getData() returns null while code and
         * message remain.
         */
        public final void setData(@Nullable CLOcrData data) {
            this.data = data;
        }

        public final void setMessage(@Nullable String message) {
            this.message = message;
        }
    }
}
