/*
 * Models a repayment-plan reply as an envelope (message text, status number and a list of term
 * rows), with each row held in the nested model class. Nothing here computes, sorts or validates:
 * every setter stores its argument as given and every getter returns the stored reference, so
 * callers can fill and read the envelope and its rows in any order. Amounts and dates stay as
 * strings, so any arithmetic or date comparison needs the caller to parse them first.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class GetRepaymentPlanBean {
    /**
     * msg and status start as an empty string and zero, but the list starts null. A bean whose
     * list was never set therefore returns null from getData, and callers must check before
     * iterating.
     */
    @Nullable
    private ArrayList<GetRepaymentPlanModel> data;
    @Nullable
    private String msg = "";
    @Nullable
    private Integer status = 0;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing rows through it
     * changes this bean's contents.
     */
    public final @Nullable ArrayList<GetRepaymentPlanModel> getData() {
        return this.data;
    }

    public final @Nullable String getMsg() {
        return this.msg;
    }

    public final @Nullable Integer getStatus() {
        return this.status;
    }

    public final void setData(@Nullable ArrayList<GetRepaymentPlanModel> data) {
        this.data = data;
    }

    public final void setMsg(@Nullable String msg) {
        this.msg = msg;
    }

    public final void setStatus(@Nullable Integer status) {
        this.status = status;
    }

    /**
     * One term of the plan. Counters are boxed Integers and money and day values are Strings. Each
     * starts at 0 or an empty string, but any setter may store null, so readers have to handle
     * null, the default and a real value alike.
     */
    public static final class GetRepaymentPlanModel {
        @Nullable
        private Integer totalPhase = 0;
        @Nullable
        private Integer repayTerm = 0;
        @Nullable
        private Integer termStatus = 0;
        /**
         * Kept as text, so no total is summed from the per-term amounts here; an empty string
         * means no value was ever set.
         */
        @Nullable
        private String totalAmt = "";
        @Nullable
        private String repayLastDay = "";
        @Nullable
        private String termRetPrin = "";
        @Nullable
        private String termRetInt = "";
        @Nullable
        private String termRetFint = "";
        @Nullable
        private String rightsCost = "";
        @Nullable
        private String termServiceFee = "";
        @Nullable
        private String lateFee = "";
        @Nullable
        private String payOfDay = "";
        /**
         * Boxed, so reading it into an int unboxes it and throws a NullPointerException if null
         * was stored.
         */
        @Nullable
        private Integer overdueDays = 0;

        public final @Nullable String getLateFee() {
            return this.lateFee;
        }

        public final @Nullable Integer getOverdueDays() {
            return this.overdueDays;
        }

        public final @Nullable String getPayOfDay() {
            return this.payOfDay;
        }

        public final @Nullable String getRepayLastDay() {
            return this.repayLastDay;
        }

        public final @Nullable Integer getRepayTerm() {
            return this.repayTerm;
        }

        public final @Nullable String getRightsCost() {
            return this.rightsCost;
        }

        public final @Nullable String getTermRetFint() {
            return this.termRetFint;
        }

        public final @Nullable String getTermRetInt() {
            return this.termRetInt;
        }

        public final @Nullable String getTermRetPrin() {
            return this.termRetPrin;
        }

        public final @Nullable String getTermServiceFee() {
            return this.termServiceFee;
        }

        public final @Nullable Integer getTermStatus() {
            return this.termStatus;
        }

        public final @Nullable String getTotalAmt() {
            return this.totalAmt;
        }

        public final @Nullable Integer getTotalPhase() {
            return this.totalPhase;
        }

        public final void setLateFee(@Nullable String lateFee) {
            this.lateFee = lateFee;
        }

        public final void setOverdueDays(@Nullable Integer overdueDays) {
            this.overdueDays = overdueDays;
        }

        public final void setPayOfDay(@Nullable String payOfDay) {
            this.payOfDay = payOfDay;
        }

        public final void setRepayLastDay(@Nullable String repayLastDay) {
            this.repayLastDay = repayLastDay;
        }

        public final void setRepayTerm(@Nullable Integer repayTerm) {
            this.repayTerm = repayTerm;
        }

        public final void setRightsCost(@Nullable String rightsCost) {
            this.rightsCost = rightsCost;
        }

        public final void setTermRetFint(@Nullable String termRetFint) {
            this.termRetFint = termRetFint;
        }

        public final void setTermRetInt(@Nullable String termRetInt) {
            this.termRetInt = termRetInt;
        }

        public final void setTermRetPrin(@Nullable String termRetPrin) {
            this.termRetPrin = termRetPrin;
        }

        public final void setTermServiceFee(@Nullable String termServiceFee) {
            this.termServiceFee = termServiceFee;
        }

        public final void setTermStatus(@Nullable Integer termStatus) {
            this.termStatus = termStatus;
        }

        public final void setTotalAmt(@Nullable String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public final void setTotalPhase(@Nullable Integer totalPhase) {
            this.totalPhase = totalPhase;
        }
    }
}
