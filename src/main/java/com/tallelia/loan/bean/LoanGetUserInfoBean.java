/*
 * Carries a user-information response: an int status, a msg string and data holding idCard and
 * name. status defaults to 0 and data to null. msg rejects null, but the inner fields accept it,
 * so callers must null-check both levels.
 */
package com.tallelia.loan.bean;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 查询用户实名信息
 */

public final class LoanGetUserInfoBean {
    private int status;
    @Nullable
    private LoanGetUserInfoModel data;
    @NonNull
    private String msg = "";

    public LoanGetUserInfoBean() {
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Nullable
    public final LoanGetUserInfoModel getData() {
        return data;
    }

    public final void setData(@Nullable LoanGetUserInfoModel data) {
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

    public static final class LoanGetUserInfoModel {
        /**
         * idCard and name start as empty strings but are nullable. A null passed to their setters
         * is stored as is, so a reader can meet either "" or null for a missing value.
         */
        @Nullable private String idCard = "";
        @Nullable private String name = "";

        public LoanGetUserInfoModel() {
        }

        @Nullable
        public final String getIdCard() {
            return idCard;
        }

        public final void setIdCard(@Nullable String idCard) {
            this.idCard = idCard;
        }

        @Nullable
        public final String getName() {
            return name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }
    }

}
