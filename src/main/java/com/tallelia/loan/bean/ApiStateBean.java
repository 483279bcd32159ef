/*
 * Holds the apply-result reply as a read-only envelope, with status and msg at the top and the
 * order details nested in an ApiStateModel under data. Nothing in the class assigns its fields, so
 * each getter returns null or 0 until the fields are filled from outside the class.
 */
package com.tallelia.loan.bean;

/**
 * Reply of /v2/platform/applyResult: the state of an API product order (extraStatus), the page to
 * open when loanIgnore is 1, and the amount and terms offered.
 */
public final class ApiStateBean {
    private int status;
    private String msg;
    private ApiStateModel data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ApiStateModel getData() {
        return data;
    }

    public static final class ApiStateModel {
        /**
         * extraStatus and loanIgnore are boxed, so either can be null when the value is absent;
         * check for null before comparing against an int.
         */
        private Integer extraStatus;
        private Integer loanIgnore;
        private String extraMallUrl;
        private String orderId;
        /**
         * The amounts and the term are kept as strings, so they must be parsed before any
         * arithmetic.
         */
        private String extraCreditAmount;
        private String fixLoanAmount;
        private String loanTerm;

        public Integer getExtraStatus() {
            return extraStatus;
        }

        public Integer getLoanIgnore() {
            return loanIgnore;
        }

        public String getExtraMallUrl() {
            return extraMallUrl;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getExtraCreditAmount() {
            return extraCreditAmount;
        }

        public String getFixLoanAmount() {
            return fixLoanAmount;
        }

        public String getLoanTerm() {
            return loanTerm;
        }
    }
}
