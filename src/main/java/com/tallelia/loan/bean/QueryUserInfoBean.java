/*
 * Wraps a nullable UserInfoBean with an int status (0 until set) and a msg string that starts as
 * "" and rejects null in setMsg. Because data starts as null, callers must check it before reading
 * user fields, even after status and msg are set.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class QueryUserInfoBean {
    @Nullable
    private UserInfoBean data;
    private int status;
    @NotNull
    private String msg = "";

    @Nullable
    public final UserInfoBean getData() {
        return this.data;
    }

    @NotNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@Nullable UserInfoBean data) {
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
