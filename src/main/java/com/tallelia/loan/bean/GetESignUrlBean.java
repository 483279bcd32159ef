/*
 * Wraps an int status and a message around an optional GetESignUrlModel holding a signFlowId and a
 * url. The outer data is null until set, and inside the model both strings default to empty text
 * but accept null, so callers need two null checks before using either value.
 */
package com.tallelia.loan.bean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class GetESignUrlBean {
    @Nullable
    private GetESignUrlModel data;
    private int status;
    @NonNull
    private String msg = "";

    @Nullable
    public final GetESignUrlModel getData() {
        return data;
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }

    public final int getStatus() {
        return status;
    }

    public final void setData(@Nullable GetESignUrlModel data) {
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
     * Unlike ESignIdBean.signFlowId, this signFlowId accepts null through its setter.
     */
    public static final class GetESignUrlModel {
        @Nullable
        private String signFlowId = "";
        @Nullable
        private String url = "";

        @Nullable
        public final String getSignFlowId() {
            return signFlowId;
        }

        @Nullable
        public final String getUrl() {
            return url;
        }

        public final void setSignFlowId(@Nullable String signFlowId) {
            this.signFlowId = signFlowId;
        }

        public final void setUrl(@Nullable String url) {
            this.url = url;
        }
    }
}
