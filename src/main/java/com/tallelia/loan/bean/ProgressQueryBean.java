/*
 * Holds a progress reply as status, msg and a list of ProgressQueryModel orders under data. Each
 * order carries identifiers, status codes and display values. The class only exposes them through
 * getters and never assigns them itself.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

/**
 * The user's orders for the progress tabs. orderStatus (and nodeType for platform type 7) picks
 * the card; amounts are shown from extraLoanAmount, then extraCreditAmount, then viewQuotaMin
 * (in ten thousands).
 */
public final class ProgressQueryBean {
    private int status;
    private String msg;
    private ArrayList<ProgressQueryModel> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ProgressQueryModel> getData() {
        return data;
    }

    public static final class ProgressQueryModel {
        private String orderId;
        private String platformId;
        private String platformName;
        /**
         * platformType, orderStatus and nodeType are primitives, so missing values read as 0
         * rather than null.
         */
        private int platformType;
        private int orderStatus;
        private int nodeType;
        private String orderCreateTime;
        private String viewLogo;
        /**
         * viewQuotaMin is a string, so scaling it to ten thousands first needs a parse.
         */
        private String viewQuotaMin;
        private String viewContactName;
        private String viewContactInfo;
        /**
         * extraCreditAmount is an int that reads 0 when absent, while extraLoanAmount is boxed and
         * can be null. A fallback chain must null-check extraLoanAmount before unboxing it, and it
         * can only tell a missing extraCreditAmount by the value 0.
         */
        private int extraCreditAmount;
        private Integer extraLoanAmount;
        /**
         * loanStage, loanAmount and unpaidAmount are kept as strings, and repayBill is a nullable
         * Integer.
         */
        private String loanStage;
        private String loanAmount;
        private Integer repayBill;
        private String unpaidAmount;

        public String getOrderId() {
            return orderId;
        }

        public String getPlatformId() {
            return platformId;
        }

        public String getPlatformName() {
            return platformName;
        }

        public int getPlatformType() {
            return platformType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getNodeType() {
            return nodeType;
        }

        public String getOrderCreateTime() {
            return orderCreateTime;
        }

        public String getViewLogo() {
            return viewLogo;
        }

        public String getViewQuotaMin() {
            return viewQuotaMin;
        }

        public String getViewContactName() {
            return viewContactName;
        }

        public String getViewContactInfo() {
            return viewContactInfo;
        }

        public int getExtraCreditAmount() {
            return extraCreditAmount;
        }

        public Integer getExtraLoanAmount() {
            return extraLoanAmount;
        }

        public String getLoanStage() {
            return loanStage;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public Integer getRepayBill() {
            return repayBill;
        }

        public String getUnpaidAmount() {
            return unpaidAmount;
        }
    }
}
