/*
 * Carries a single signFlowId string that starts empty and whose setter rejects null, so
 * getSignFlowId never returns null.
 */
package com.tallelia.loan.bean;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ESignIdBean {
    @NonNull
    private String signFlowId = "";

    @NonNull
    public final String getSignFlowId() {
        return signFlowId;
    }

    public final void setSignFlowId(@NonNull String signFlowId) {
        Intrinsics.checkNotNullParameter(signFlowId, "<set-?>");
        this.signFlowId = signFlowId;
    }
}
