package com.tallelia.loan.bean;

import java.util.ArrayList;

import unnamed.dw2;

/**
 * Response wrapper for a repayment plan, made of a status, a message and a list of per-term rows.
 * A new instance has msg "" and status 0, but data stays null until setData runs, so readers must
 * handle a null list as well as an empty one.
 */
public final class GetRepaymentPlanBean {
    @dw2
    private ArrayList<GetRepaymentPlanModel> data;
    @dw2
    private String msg = "";
    @dw2
    private Integer status = 0;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result change this
     * bean.
     */
    public final @dw2 ArrayList<GetRepaymentPlanModel> getData() {
        return this.data;
    }

    public final @dw2 String getMsg() {
        return this.msg;
    }

    public final @dw2 Integer getStatus() {
        return this.status;
    }

    /**
     * Keeps the caller's list reference as given, and null is accepted.
     */
    public final void setData(@dw2 ArrayList<GetRepaymentPlanModel> data) {
        this.data = data;
    }

    public final void setMsg(@dw2 String msg) {
        this.msg = msg;
    }

    public final void setStatus(@dw2 Integer status) {
        this.status = status;
    }

    /**
     * One term of the plan. Amounts and dates are strings, so any arithmetic needs parsing first.
     * Unset string fields read as "" and unset number fields read as 0. Setters accept null, so a
     * reader may see null after a setter call.
     */
    public static final class GetRepaymentPlanModel {
        @dw2
        private Integer totalPhase = 0;
        @dw2
        private Integer repayTerm = 0;
        @dw2
        private Integer termStatus = 0;
        @dw2
        private String totalAmt = "";
        @dw2
        private String repayLastDay = "";
        @dw2
        private String termRetPrin = "";
        @dw2
        private String termRetInt = "";
        @dw2
        private String termRetFint = "";
        @dw2
        private String rightsCost = "";
        @dw2
        private String termServiceFee = "";
        @dw2
        private String lateFee = "";
        @dw2
        private String payOfDay = "";
        @dw2
        private Integer overdueDays = 0;

        public final @dw2 String getLateFee() {
            return this.lateFee;
        }

        public final @dw2 Integer getOverdueDays() {
            return this.overdueDays;
        }

        public final @dw2 String getPayOfDay() {
            return this.payOfDay;
        }

        public final @dw2 String getRepayLastDay() {
            return this.repayLastDay;
        }

        public final @dw2 Integer getRepayTerm() {
            return this.repayTerm;
        }

        public final @dw2 String getRightsCost() {
            return this.rightsCost;
        }

        public final @dw2 String getTermRetFint() {
            return this.termRetFint;
        }

        public final @dw2 String getTermRetInt() {
            return this.termRetInt;
        }

        public final @dw2 String getTermRetPrin() {
            return this.termRetPrin;
        }

        public final @dw2 String getTermServiceFee() {
            return this.termServiceFee;
        }

        public final @dw2 Integer getTermStatus() {
            return this.termStatus;
        }

        public final @dw2 String getTotalAmt() {
            return this.totalAmt;
        }

        public final @dw2 Integer getTotalPhase() {
            return this.totalPhase;
        }

        public final void setLateFee(@dw2 String lateFee) {
            this.lateFee = lateFee;
        }

        public final void setOverdueDays(@dw2 Integer overdueDays) {
            this.overdueDays = overdueDays;
        }

        public final void setPayOfDay(@dw2 String payOfDay) {
            this.payOfDay = payOfDay;
        }

        public final void setRepayLastDay(@dw2 String repayLastDay) {
            this.repayLastDay = repayLastDay;
        }

        public final void setRepayTerm(@dw2 Integer repayTerm) {
            this.repayTerm = repayTerm;
        }

        public final void setRightsCost(@dw2 String rightsCost) {
            this.rightsCost = rightsCost;
        }

        public final void setTermRetFint(@dw2 String termRetFint) {
            this.termRetFint = termRetFint;
        }

        public final void setTermRetInt(@dw2 String termRetInt) {
            this.termRetInt = termRetInt;
        }

        public final void setTermRetPrin(@dw2 String termRetPrin) {
            this.termRetPrin = termRetPrin;
        }

        public final void setTermServiceFee(@dw2 String termServiceFee) {
            this.termServiceFee = termServiceFee;
        }

        public final void setTermStatus(@dw2 Integer termStatus) {
            this.termStatus = termStatus;
        }

        public final void setTotalAmt(@dw2 String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public final void setTotalPhase(@dw2 Integer totalPhase) {
            this.totalPhase = totalPhase;
        }
    }
}
