package com.tallelia.loan.bean;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * Holds one IdBack result (idCF), one IdFront result (idCZ), two string fields and a client
 * number. Each setter replaces only its own field, so one result can be set while the other is
 * still unset.
 */
public final class QueryShelfIdentityInfoBean {
    /**
     * Plain int, so an unset client reads as 0 and cannot be told apart from an explicit 0.
     */
    private int client;
    @dw2
    private IdBack idCF;
    @dw2
    private IdFront idCZ;
    @dw2
    private String jpgZ = "";
    @dw2
    private String jpgF = "";

    public final int getClient() {
        return client;
    }

    @dw2
    public final IdBack getIdCF() {
        return idCF;
    }

    @dw2
    public final IdFront getIdCZ() {
        return idCZ;
    }

    @dw2
    public final String getJpgF() {
        return jpgF;
    }

    @dw2
    public final String getJpgZ() {
        return jpgZ;
    }

    public final void setClient(int client) {
        this.client = client;
    }

    public final void setIdCF(@dw2 IdBack idCF) {
        this.idCF = idCF;
    }

    public final void setIdCZ(@dw2 IdFront idCZ) {
        this.idCZ = idCZ;
    }

    public final void setJpgF(@dw2 String jpgF) {
        this.jpgF = jpgF;
    }

    public final void setJpgZ(@dw2 String jpgZ) {
        this.jpgZ = jpgZ;
    }

    /**
     * Pairs an IdBackResult with its own msg, code, bizSeqNo and transactionTime. IdBackResult has
     * its own bizSeqNo and transactionTime too. The two copies are set separately and nothing here
     * keeps them equal.
     */
    public static final class IdBack {
        /**
         * result has no initializer and its setter does no check, so it is null until assigned and
         * can be set back to null.
         */
        @dw2
        private IdBackResult result;
        @mu2
        private String msg = "";
        @mu2
        private String code = "";
        @mu2
        private String bizSeqNo = "";
        @mu2
        private String transactionTime = "";

        @mu2
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @mu2
        public final String getCode() {
            return this.code;
        }

        @mu2
        public final String getMsg() {
            return this.msg;
        }

        @dw2
        public final IdBackResult getResult() {
            return this.result;
        }

        @mu2
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        public final void setBizSeqNo(@mu2 String bizSeqNo) {
            ol1.p(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setCode(@mu2 String code) {
            ol1.p(code, "<set-?>");
            this.code = code;
        }

        public final void setMsg(@mu2 String msg) {
            ol1.p(msg, "<set-?>");
            this.msg = msg;
        }

        public final void setResult(@dw2 IdBackResult result) {
            this.result = result;
        }

        public final void setTransactionTime(@mu2 String transactionTime) {
            ol1.p(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }
    }

    /**
     * Same shape as IdBack but holds an IdFrontResult. Nothing links the two classes, so a change
     * to one is not carried over to the other.
     */
    public static final class IdFront {
        @dw2
        private IdFrontResult result;
        @mu2
        private String msg = "";
        @mu2
        private String code = "";
        @mu2
        private String bizSeqNo = "";
        @mu2
        private String transactionTime = "";

        @mu2
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @mu2
        public final String getCode() {
            return this.code;
        }

        @mu2
        public final String getMsg() {
            return this.msg;
        }

        @dw2
        public final IdFrontResult getResult() {
            return this.result;
        }

        @mu2
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        public final void setBizSeqNo(@mu2 String bizSeqNo) {
            ol1.p(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setCode(@mu2 String code) {
            ol1.p(code, "<set-?>");
            this.code = code;
        }

        public final void setMsg(@mu2 String msg) {
            ol1.p(msg, "<set-?>");
            this.msg = msg;
        }

        public final void setResult(@dw2 IdFrontResult result) {
            this.result = result;
        }

        public final void setTransactionTime(@mu2 String transactionTime) {
            ol1.p(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }
    }

    /**
     * Every field is a String that starts as "", including success, retry and clarity. Checks on
     * them are text comparisons, and an unset field reads as empty, not null.
     */
    public static final class IdFrontResult {
        @mu2
        private String orderNo = "";
        @mu2
        private String address = "";
        @mu2
        private String multiWarning = "";
        @mu2
        private String nation = "";
        @mu2
        private String sex = "";
        @mu2
        private String sign = "";
        @mu2
        private String birth = "";
        @mu2
        private String transactionTime = "";
        @mu2
        private String oriCode = "";
        @mu2
        private String ocrId = "";
        @mu2
        private String clarity = "";
        @mu2
        private String success = "";
        @mu2
        private String idcard = "";
        @mu2
        private String name = "";
        @mu2
        private String warning = "";
        @mu2
        private String bizSeqNo = "";
        @mu2
        private String retry = "";

        @mu2
        public final String getAddress() {
            return this.address;
        }

        @mu2
        public final String getBirth() {
            return this.birth;
        }

        @mu2
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @mu2
        public final String getClarity() {
            return this.clarity;
        }

        @mu2
        public final String getIdcard() {
            return this.idcard;
        }

        @mu2
        public final String getMultiWarning() {
            return this.multiWarning;
        }

        @mu2
        public final String getName() {
            return this.name;
        }

        @mu2
        public final String getNation() {
            return this.nation;
        }

        @mu2
        public final String getOcrId() {
            return this.ocrId;
        }

        @mu2
        public final String getOrderNo() {
            return this.orderNo;
        }

        @mu2
        public final String getOriCode() {
            return this.oriCode;
        }

        @mu2
        public final String getRetry() {
            return this.retry;
        }

        @mu2
        public final String getSex() {
            return this.sex;
        }

        @mu2
        public final String getSign() {
            return this.sign;
        }

        @mu2
        public final String getSuccess() {
            return this.success;
        }

        @mu2
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        @mu2
        public final String getWarning() {
            return this.warning;
        }

        public final void setAddress(@mu2 String address) {
            ol1.p(address, "<set-?>");
            this.address = address;
        }

        public final void setBirth(@mu2 String birth) {
            ol1.p(birth, "<set-?>");
            this.birth = birth;
        }

        public final void setBizSeqNo(@mu2 String bizSeqNo) {
            ol1.p(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setClarity(@mu2 String clarity) {
            ol1.p(clarity, "<set-?>");
            this.clarity = clarity;
        }

        public final void setIdcard(@mu2 String idcard) {
            ol1.p(idcard, "<set-?>");
            this.idcard = idcard;
        }

        public final void setMultiWarning(@mu2 String multiWarning) {
            ol1.p(multiWarning, "<set-?>");
            this.multiWarning = multiWarning;
        }

        public final void setName(@mu2 String name) {
            ol1.p(name, "<set-?>");
            this.name = name;
        }

        public final void setNation(@mu2 String nation) {
            ol1.p(nation, "<set-?>");
            this.nation = nation;
        }

        public final void setOcrId(@mu2 String ocrId) {
            ol1.p(ocrId, "<set-?>");
            this.ocrId = ocrId;
        }

        public final void setOrderNo(@mu2 String orderNo) {
            ol1.p(orderNo, "<set-?>");
            this.orderNo = orderNo;
        }

        public final void setOriCode(@mu2 String oriCode) {
            ol1.p(oriCode, "<set-?>");
            this.oriCode = oriCode;
        }

        public final void setRetry(@mu2 String retry) {
            ol1.p(retry, "<set-?>");
            this.retry = retry;
        }

        public final void setSex(@mu2 String sex) {
            ol1.p(sex, "<set-?>");
            this.sex = sex;
        }

        public final void setSign(@mu2 String sign) {
            ol1.p(sign, "<set-?>");
            this.sign = sign;
        }

        public final void setSuccess(@mu2 String success) {
            ol1.p(success, "<set-?>");
            this.success = success;
        }

        public final void setTransactionTime(@mu2 String transactionTime) {
            ol1.p(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }

        public final void setWarning(@mu2 String warning) {
            ol1.p(warning, "<set-?>");
            this.warning = warning;
        }
    }

    /**
     * Shares most fields with IdFrontResult. In place of address, nation, sex, birth, idcard and
     * name it has validDate and authority. The two classes are separate types, so code that reads
     * both needs a branch for each.
     */
    public static final class IdBackResult {
        @mu2
        private String orderNo = "";
        @mu2
        private String multiWarning = "";
        @mu2
        private String validDate = "";
        @mu2
        private String sign = "";
        @mu2
        private String transactionTime = "";
        @mu2
        private String oriCode = "";
        @mu2
        private String ocrId = "";
        @mu2
        private String clarity = "";
        @mu2
        private String success = "";
        @mu2
        private String authority = "";
        @mu2
        private String warning = "";
        @mu2
        private String bizSeqNo = "";
        @mu2
        private String retry = "";

        @mu2
        public final String getAuthority() {
            return this.authority;
        }

        @mu2
        public final String getBizSeqNo() {
            return this.bizSeqNo;
        }

        @mu2
        public final String getClarity() {
            return this.clarity;
        }

        @mu2
        public final String getMultiWarning() {
            return this.multiWarning;
        }

        @mu2
        public final String getOcrId() {
            return this.ocrId;
        }

        @mu2
        public final String getOrderNo() {
            return this.orderNo;
        }

        @mu2
        public final String getOriCode() {
            return this.oriCode;
        }

        @mu2
        public final String getRetry() {
            return this.retry;
        }

        @mu2
        public final String getSign() {
            return this.sign;
        }

        @mu2
        public final String getSuccess() {
            return this.success;
        }

        @mu2
        public final String getTransactionTime() {
            return this.transactionTime;
        }

        @mu2
        public final String getValidDate() {
            return this.validDate;
        }

        @mu2
        public final String getWarning() {
            return this.warning;
        }

        public final void setAuthority(@mu2 String authority) {
            ol1.p(authority, "<set-?>");
            this.authority = authority;
        }

        public final void setBizSeqNo(@mu2 String bizSeqNo) {
            ol1.p(bizSeqNo, "<set-?>");
            this.bizSeqNo = bizSeqNo;
        }

        public final void setClarity(@mu2 String clarity) {
            ol1.p(clarity, "<set-?>");
            this.clarity = clarity;
        }

        public final void setMultiWarning(@mu2 String multiWarning) {
            ol1.p(multiWarning, "<set-?>");
            this.multiWarning = multiWarning;
        }

        public final void setOcrId(@mu2 String ocrId) {
            ol1.p(ocrId, "<set-?>");
            this.ocrId = ocrId;
        }

        public final void setOrderNo(@mu2 String orderNo) {
            ol1.p(orderNo, "<set-?>");
            this.orderNo = orderNo;
        }

        public final void setOriCode(@mu2 String oriCode) {
            ol1.p(oriCode, "<set-?>");
            this.oriCode = oriCode;
        }

        public final void setRetry(@mu2 String retry) {
            ol1.p(retry, "<set-?>");
            this.retry = retry;
        }

        public final void setSign(@mu2 String sign) {
            ol1.p(sign, "<set-?>");
            this.sign = sign;
        }

        public final void setSuccess(@mu2 String success) {
            ol1.p(success, "<set-?>");
            this.success = success;
        }

        public final void setTransactionTime(@mu2 String transactionTime) {
            ol1.p(transactionTime, "<set-?>");
            this.transactionTime = transactionTime;
        }

        public final void setValidDate(@mu2 String validDate) {
            ol1.p(validDate, "<set-?>");
            this.validDate = validDate;
        }

        public final void setWarning(@mu2 String warning) {
            ol1.p(warning, "<set-?>");
            this.warning = warning;
        }
    }
}
