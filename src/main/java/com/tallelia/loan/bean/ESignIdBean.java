package com.tallelia.loan.bean;

import unnamed.NonNull;
import unnamed.Checks;

/**
 * Holds only a sign-flow id. It starts as "" so the getter never returns null.
 */
public final class ESignIdBean {
    @NonNull
    private String signFlowId = "";

    @NonNull
    public final String getSignFlowId() {
        return signFlowId;
    }

    public final void setSignFlowId(@NonNull String signFlowId) {
        Checks.checkParameterNotNull(signFlowId, "<set-?>");
        this.signFlowId = signFlowId;
    }
}
