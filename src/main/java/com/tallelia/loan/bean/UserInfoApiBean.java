/*
 * Carries a status int, a msg string and a nullable list of key/value pairs, each a
 * UserInfoApiModel whose key and value start as "" and reject null. Nothing indexes the list by
 * key, so a lookup is a linear scan. Duplicate keys sit side by side, with no rule here for which
 * one wins.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoApiBean {
    @Nullable
    private ArrayList<UserInfoApiModel> data;
    @NotNull
    private String msg = "";
    private int status;

    public static final class UserInfoApiModel {
        @NotNull
        private String key = "";
        @NotNull
        private String value = "";

        @NotNull
        public final String getKey() {
            return this.key;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        public final void setKey(@NotNull String key) {
            Intrinsics.checkNotNullParameter(key, "<set-?>");
            this.key = key;
        }

        public final void setValue(@NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.value = value;
        }
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setData has been called.
     */
    @Nullable
    public final ArrayList<UserInfoApiModel> getData() {
        return this.data;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@Nullable ArrayList<UserInfoApiModel> data) {
        this.data = data;
    }

    public final void setMsg(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
