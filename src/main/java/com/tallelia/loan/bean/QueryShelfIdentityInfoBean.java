/*
 * Holds an int client value, two nullable nested records (an IdBack in idCF and an IdFront in
 * idCZ) and two nullable strings, jpgZ and jpgF, all reached through plain getters and setters
 * with no logic between them. Each nested record pairs an envelope of msg, code, bizSeqNo and
 * transactionTime with a nullable result object (IdBackResult or IdFrontResult) whose fields are
 * all strings. Strings marked @NotNull start as "" and their setters reject null through
 * Intrinsics.checkNotNullParameter, so reads of them need no null check. Nested objects start as
 * null, so a caller must check each level before reading deeper. No call order is required,
 * nothing is validated beyond nullness, and no field is derived from another.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class QueryShelfIdentityInfoBean {
    /**
     * Plain int defaulting to 0, so a value of 0 set by a caller cannot be told apart from one
     * never set.
     */
    private int client;
    @Nullable
    private IdBack idCF;
    @Nullable
    private IdFront idCZ;
    @Nullable
    private String jpgZ = "";
    @Nullable
    private String jpgF = "";

    public final int getClient() {
        return client;
    }

    @Nullable
    public final IdBack getIdCF() {
        return idCF;
    }

    @Nullable
    public final IdFront getIdCZ() {
        return idCZ;
    }

    @Nullable
    public final String getJpgF() {
        return jpgF;
    }

    @Nullable
    public final String getJpgZ() {
        return jpgZ;
    }

    public final void setClient(int client) {
        this.client = client;
    }

    /**
     * No null check, so passing null clears an IdBack stored earlier.
     */
    public final void setIdCF(@Nullable IdBack idCF) {
        this.idCF = idCF;
    }

    public final void setIdCZ(@Nullable IdFront idCZ) {
        this.idCZ = idCZ;
    }

    public final void setJpgF(@Nullable String jpgF) {
        this.jpgF = jpgF;
    }

    public final void setJpgZ(@Nullable String jpgZ) {
        this.jpgZ = jpgZ;
    }

    /**
     * Envelope around an IdBackResult. Its bizSeqNo and transactionTime are separate fields from
     * the same-named ones inside IdBackResult, and nothing keeps the two copies equal.
     */
    public static final class IdBack {
        @Nullable
        private IdBackResult result;
        @NotNull
        private String msg = "";
        @NotNull
        private String code = "";
        @NotNull
        private String bizSeqNo = "";
        @NotNull
        private String transactionTime = "";

        @NotNull
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @NotNull
        public final String getCode() {
            return this.code;
        }

        @NotNull
        public final String getMsg() {
            return this.msg;
        }

        @Nullable
        public final IdBackResult getResult() {
            return this.result;
        }

        @NotNull
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        public final void setBizSeqNo(@NotNull String bizSeqNo) {
            // checkNotNullParameter throws on a null argument before the assignment, so a failed
            // call leaves the previous bizSeqNo in place; "<set-?>" is the parameter label carried
            // in that exception's message.
            Intrinsics.checkNotNullParameter(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setCode(@NotNull String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            this.code = code;
        }

        public final void setMsg(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "<set-?>");
            this.msg = msg;
        }

        public final void setResult(@Nullable IdBackResult result) {
            this.result = result;
        }

        public final void setTransactionTime(@NotNull String transactionTime) {
            Intrinsics.checkNotNullParameter(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }
    }

    /**
     * Same shape as IdBack except that result is an IdFrontResult. The two classes share no
     * supertype, so code reading the envelope fields has to handle each type separately.
     */
    public static final class IdFront {
        @Nullable
        private IdFrontResult result;
        @NotNull
        private String msg = "";
        @NotNull
        private String code = "";
        @NotNull
        private String bizSeqNo = "";
        @NotNull
        private String transactionTime = "";

        @NotNull
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @NotNull
        public final String getCode() {
            return this.code;
        }

        @NotNull
        public final String getMsg() {
            return this.msg;
        }

        @Nullable
        public final IdFrontResult getResult() {
            return this.result;
        }

        @NotNull
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        public final void setBizSeqNo(@NotNull String bizSeqNo) {
            Intrinsics.checkNotNullParameter(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setCode(@NotNull String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            this.code = code;
        }

        public final void setMsg(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "<set-?>");
            this.msg = msg;
        }

        public final void setResult(@Nullable IdFrontResult result) {
            this.result = result;
        }

        public final void setTransactionTime(@NotNull String transactionTime) {
            Intrinsics.checkNotNullParameter(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }
    }

    public static final class IdFrontResult {
        @NotNull
        private String orderNo = "";
        @NotNull
        private String address = "";
        @NotNull
        private String multiWarning = "";
        @NotNull
        private String nation = "";
        @NotNull
        private String sex = "";
        @NotNull
        private String sign = "";
        @NotNull
        private String birth = "";
        @NotNull
        private String transactionTime = "";
        @NotNull
        private String oriCode = "";
        @NotNull
        private String ocrId = "";
        @NotNull
        private String clarity = "";
        /**
         * Kept as a String rather than a boolean, so any test on it is a text comparison and "" is
         * its unset state.
         */
        @NotNull
        private String success = "";
        @NotNull
        private String idcard = "";
        @NotNull
        private String name = "";
        @NotNull
        private String warning = "";
        /**
         * Separate from bizSeqNo in the enclosing IdFront; setting one leaves the other unchanged,
         * and the same holds for transactionTime.
         */
        @NotNull
        private String bizSeqNo = "";
        @NotNull
        private String retry = "";

        @NotNull
        public final String getAddress() {
            return this.address;
        }

        @NotNull
        public final String getBirth() {
            return this.birth;
        }

        @NotNull
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @NotNull
        public final String getClarity() {
            return this.clarity;
        }

        @NotNull
        public final String getIdcard() {
            return this.idcard;
        }

        @NotNull
        public final String getMultiWarning() {
            return this.multiWarning;
        }

        @NotNull
        public final String getName() {
            return this.name;
        }

        @NotNull
        public final String getNation() {
            return this.nation;
        }

        @NotNull
        public final String getOcrId() {
            return this.ocrId;
        }

        @NotNull
        public final String getOrderNo() {
            return this.orderNo;
        }

        @NotNull
        public final String getOriCode() {
            return this.oriCode;
        }

        @NotNull
        public final String getRetry() {
            return this.retry;
        }

        @NotNull
        public final String getSex() {
            return this.sex;
        }

        @NotNull
        public final String getSign() {
            return this.sign;
        }

        @NotNull
        public final String getSuccess() {
            return this.success;
        }

        @NotNull
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        @NotNull
        public final String getWarning() {
            return this.warning;
        }

        public final void setAddress(@NotNull String address) {
            Intrinsics.checkNotNullParameter(address, "<set-?>");
            this.address = address;
        }

        /**
         * Accepts any non-null text, including "", with no date parsing or format check.
         */
        public final void setBirth(@NotNull String birth) {
            Intrinsics.checkNotNullParameter(birth, "<set-?>");
            this.birth = birth;
        }

        public final void setBizSeqNo(@NotNull String bizSeqNo) {
            Intrinsics.checkNotNullParameter(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setClarity(@NotNull String clarity) {
            Intrinsics.checkNotNullParameter(clarity, "<set-?>");
            this.clarity = clarity;
        }

        /**
         * Stores the text as given; no length or checksum test happens here.
         */
        public final void setIdcard(@NotNull String idcard) {
            Intrinsics.checkNotNullParameter(idcard, "<set-?>");
            this.idcard = idcard;
        }

        public final void setMultiWarning(@NotNull String multiWarning) {
            Intrinsics.checkNotNullParameter(multiWarning, "<set-?>");
            this.multiWarning = multiWarning;
        }

        public final void setName(@NotNull String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setNation(@NotNull String nation) {
            Intrinsics.checkNotNullParameter(nation, "<set-?>");
            this.nation = nation;
        }

        public final void setOcrId(@NotNull String ocrId) {
            Intrinsics.checkNotNullParameter(ocrId, "<set-?>");
            this.ocrId = ocrId;
        }

        public final void setOrderNo(@NotNull String orderNo) {
            Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
            this.orderNo = orderNo;
        }

        public final void setOriCode(@NotNull String oriCode) {
            Intrinsics.checkNotNullParameter(oriCode, "<set-?>");
            this.oriCode = oriCode;
        }

        public final void setRetry(@NotNull String retry) {
            Intrinsics.checkNotNullParameter(retry, "<set-?>");
            this.retry = retry;
        }

        public final void setSex(@NotNull String sex) {
            Intrinsics.checkNotNullParameter(sex, "<set-?>");
            this.sex = sex;
        }

        public final void setSign(@NotNull String sign) {
            Intrinsics.checkNotNullParameter(sign, "<set-?>");
            this.sign = sign;
        }

        public final void setSuccess(@NotNull String success) {
            Intrinsics.checkNotNullParameter(success, "<set-?>");
            this.success = success;
        }

        public final void setTransactionTime(@NotNull String transactionTime) {
            Intrinsics.checkNotNullParameter(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }

        public final void setWarning(@NotNull String warning) {
            Intrinsics.checkNotNullParameter(warning, "<set-?>");
            this.warning = warning;
        }
    }

    public static final class IdBackResult {
        @NotNull
        private String orderNo = "";
        @NotNull
        private String multiWarning = "";
        /**
         * Plain text with no date parsing, so checking its format or comparing it as a date is
         * left to the reader.
         */
        @NotNull
        private String validDate = "";
        @NotNull
        private String sign = "";
        @NotNull
        private String transactionTime = "";
        @NotNull
        private String oriCode = "";
        @NotNull
        private String ocrId = "";
        @NotNull
        private String clarity = "";
        @NotNull
        private String success = "";
        @NotNull
        private String authority = "";
        @NotNull
        private String warning = "";
        @NotNull
        private String bizSeqNo = "";
        @NotNull
        private String retry = "";

        @NotNull
        public final String getAuthority() {
            return this.authority;
        }

        @NotNull
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @NotNull
        public final String getClarity() {
            return this.clarity;
        }

        @NotNull
        public final String getMultiWarning() {
            return this.multiWarning;
        }

        @NotNull
        public final String getOcrId() {
            return this.ocrId;
        }

        @NotNull
        public final String getOrderNo() {
            return this.orderNo;
        }

        @NotNull
        public final String getOriCode() {
            return this.oriCode;
        }

        @NotNull
        public final String getRetry() {
            return this.retry;
        }

        @NotNull
        public final String getSign() {
            return this.sign;
        }

        @NotNull
        public final String getSuccess() {
            return this.success;
        }

        @NotNull
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        @NotNull
        public final String getValidDate() {
            return this.validDate;
        }

        @NotNull
        public final String getWarning() {
            return this.warning;
        }

        public final void setAuthority(@NotNull String authority) {
            Intrinsics.checkNotNullParameter(authority, "<set-?>");
            this.authority = authority;
        }

        public final void setBizSeqNo(@NotNull String bizSeqNo) {
            Intrinsics.checkNotNullParameter(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setClarity(@NotNull String clarity) {
            Intrinsics.checkNotNullParameter(clarity, "<set-?>");
            this.clarity = clarity;
        }

        public final void setMultiWarning(@NotNull String multiWarning) {
            Intrinsics.checkNotNullParameter(multiWarning, "<set-?>");
            this.multiWarning = multiWarning;
        }

        public final void setOcrId(@NotNull String ocrId) {
            Intrinsics.checkNotNullParameter(ocrId, "<set-?>");
            this.ocrId = ocrId;
        }

        public final void setOrderNo(@NotNull String orderNo) {
            Intrinsics.checkNotNullParameter(orderNo, "<set-?>");
            this.orderNo = orderNo;
        }

        public final void setOriCode(@NotNull String oriCode) {
            Intrinsics.checkNotNullParameter(oriCode, "<set-?>");
            this.oriCode = oriCode;
        }

        public final void setRetry(@NotNull String retry) {
            Intrinsics.checkNotNullParameter(retry, "<set-?>");
            this.retry = retry;
        }

        public final void setSign(@NotNull String sign) {
            Intrinsics.checkNotNullParameter(sign, "<set-?>");
            this.sign = sign;
        }

        /**
         * Any non-null text is stored as given; there is no mapping to a boolean, so "true", "1"
         * and "" are all kept verbatim.
         */
        public final void setSuccess(@NotNull String success) {
            Intrinsics.checkNotNullParameter(success, "<set-?>");
            this.success = success;
        }

        public final void setTransactionTime(@NotNull String transactionTime) {
            Intrinsics.checkNotNullParameter(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }

        public final void setValidDate(@NotNull String validDate) {
            Intrinsics.checkNotNullParameter(validDate, "<set-?>");
            this.validDate = validDate;
        }

        public final void setWarning(@NotNull String warning) {
            Intrinsics.checkNotNullParameter(warning, "<set-?>");
            this.warning = warning;
        }
    }
}
