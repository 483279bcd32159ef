/*
 * Carries a bank-card query response with status, msg and data, where data is a
 * LoanQueryBankModel. id and userId reject null on set. mobilePhone, bankCard and bankDeposit
 * accept null even though they start empty. A reader therefore has two forms of "absent" to handle
 * for those three fields: "" and null.
 */
package com.tallelia.loan.bean;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 查询用户银行卡信息
 */


public final class LoanQueryBankBean {
    /**
     * status defaults to 0; no meaning for any value is fixed here.
     */
    private int status;
    @Nullable
    private LoanQueryBankModel data;
    @NonNull
    private String msg = "";

    public LoanQueryBankBean() {
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Nullable
    public final LoanQueryBankModel getData() {
        return data;
    }

    public final void setData(@Nullable LoanQueryBankModel data) {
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

    /**
     * The identifiers are strict non-null strings, while the phone and card fields below are
     * nullable and are stored exactly as passed.
     */
    public static final class LoanQueryBankModel {
        @NonNull private String id = "";
        @NonNull private String userId = "";
        /**
         * These three setters store null without complaint, unlike setId and setUserId, which
         * throw.
         */
        @Nullable private String mobilePhone = "";
        @Nullable private String bankCard = "";
        @Nullable private String bankDeposit = "";

        public LoanQueryBankModel() {
        }

        @NonNull
        public final String getId() {
            return id;
        }

        public final void setId(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        @NonNull
        public final String getUserId() {
            return userId;
        }

        public final void setUserId(@NonNull String userId) {
            Intrinsics.checkNotNullParameter(userId, "<set-?>");
            this.userId = userId;
        }

        @Nullable
        public final String getMobilePhone() {
            return mobilePhone;
        }

        public final void setMobilePhone(@Nullable String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        @Nullable
        public final String getBankCard() {
            return bankCard;
        }

        public final void setBankCard(@Nullable String bankCard) {
            this.bankCard = bankCard;
        }

        @Nullable
        public final String getBankDeposit() {
            return bankDeposit;
        }

        public final void setBankDeposit(@Nullable String bankDeposit) {
            this.bankDeposit = bankDeposit;
        }
    }

}
