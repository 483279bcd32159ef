/*
 * Holds a list of bank entries next to an int status and a message. BankListBean owns a nullable
 * ArrayList of BankListModel items, each carrying three non-null strings, so callers null-check
 * getData() before iterating it.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class BankListBean {
    /**
     * The getter returns the stored list itself, so adding or removing through it changes this
     * bean's contents.
     */
    @Nullable
    private ArrayList<BankListModel> data;
    private int status;
    @NonNull
    private String msg = "";

    @Nullable
    public final ArrayList<BankListModel> getData() {
        return this.data;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@Nullable ArrayList<BankListModel> data) {
        this.data = data;
    }

    public final void setMsg(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * id, name and code all start as "" and their setters reject null, so none of the getters
     * returns null.
     */
    public static final class BankListModel {
        @NonNull
        private String id = "";
        @NonNull
        private String name = "";
        @NonNull
        private String code = "";

        @NonNull
        public final String getCode() {
            return this.code;
        }

        @NonNull
        public final String getId() {
            return this.id;
        }

        @NonNull
        public final String getName() {
            return this.name;
        }

        public final void setCode(@NonNull String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            this.code = code;
        }

        public final void setId(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        public final void setName(@NonNull String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }
    }
}
