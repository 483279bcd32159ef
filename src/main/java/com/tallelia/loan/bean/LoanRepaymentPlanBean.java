/*
 * Carries a repayment-plan response with status, msg and data; data is a single
 * LoanRepaymentPlanModel, not a list. Each of the model's six fields, amounts and time included,
 * is a String whose setter rejects null. Any arithmetic, such as comparing repaymentAmount with
 * loanAmount, requires the caller to parse the text first. The empty default has to be handled
 * before that parsing.
 */
package com.tallelia.loan.bean;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 还款计划实体类
 */


public final class LoanRepaymentPlanBean {
    private int status;
    /**
     * data stays null until set; getData() callers must check it before reading any plan field.
     */
    @Nullable
    private LoanRepaymentPlanModel data;
    @NonNull private String msg = "";

    public LoanRepaymentPlanBean() {
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Nullable
    public final LoanRepaymentPlanModel getData() {
        return data;
    }

    public final void setData(@Nullable LoanRepaymentPlanModel data) {
        this.data = data;
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }

    public final void setMsg(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public static final class LoanRepaymentPlanModel {
        /**
         * Amounts are held as text. For example, an unset loanAmount is "", which new
         * BigDecimal("") rejects with a NumberFormatException, so callers must check for empty
         * before converting.
         */
        @NonNull private String loanAmount = "";
        /**
         * repaymentStage, repaymentTime and repaymentType are stored as raw strings; no format or
         * allowed set of values is enforced here.
         */
        @NonNull private String repaymentStage = "";
        @NonNull private String repaymentTime = "";
        @NonNull private String repaymentAmount = "";
        /**
         * bankCard here is separate from the one in LoanQueryBankBean; nothing keeps the two in
         * step.
         */
        @NonNull private String bankCard = "";
        @NonNull private String repaymentType = "";

        public LoanRepaymentPlanModel() {
        }

        @NonNull
        public final String getLoanAmount() {
            return loanAmount;
        }

        public final void setLoanAmount(@NonNull String loanAmount) {
            Intrinsics.checkNotNullParameter(loanAmount, "<set-?>");
            this.loanAmount = loanAmount;
        }

        @NonNull
        public final String getRepaymentStage() {
            return repaymentStage;
        }

        public final void setRepaymentStage(@NonNull String repaymentStage) {
            Intrinsics.checkNotNullParameter(repaymentStage, "<set-?>");
            this.repaymentStage = repaymentStage;
        }

        @NonNull
        public final String getRepaymentTime() {
            return repaymentTime;
        }

        public final void setRepaymentTime(@NonNull String repaymentTime) {
            Intrinsics.checkNotNullParameter(repaymentTime, "<set-?>");
            this.repaymentTime = repaymentTime;
        }

        @NonNull
        public final String getRepaymentAmount() {
            return repaymentAmount;
        }

        public final void setRepaymentAmount(@NonNull String repaymentAmount) {
            Intrinsics.checkNotNullParameter(repaymentAmount, "<set-?>");
            this.repaymentAmount = repaymentAmount;
        }

        @NonNull
        public final String getBankCard() {
            return bankCard;
        }

        public final void setBankCard(@NonNull String bankCard) {
            Intrinsics.checkNotNullParameter(bankCard, "<set-?>");
            this.bankCard = bankCard;
        }

        @NonNull
        public final String getRepaymentType() {
            return repaymentType;
        }

        public final void setRepaymentType(@NonNull String repaymentType) {
            Intrinsics.checkNotNullParameter(repaymentType, "<set-?>");
            this.repaymentType = repaymentType;
        }
    }

}
