/*
 * Groups four text values (mobile, channelId, timestamp, sign) that start as empty strings and
 * change only through their setters, with no validation or derivation between them.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.Nullable;

public final class GetVerificationCodeBean {
    @Nullable
    private String mobile = "";
    @Nullable
    private String channelId = "";
    @Nullable
    private String timestamp = "";
    @Nullable
    private String sign = "";

    public final @Nullable String getChannelId() {
        return this.channelId;
    }

    public final @Nullable String getMobile() {
        return this.mobile;
    }

    public final @Nullable String getSign() {
        return this.sign;
    }

    public final @Nullable String getTimestamp() {
        return this.timestamp;
    }

    public final void setChannelId(@Nullable String channelId) {
        this.channelId = channelId;
    }

    public final void setMobile(@Nullable String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the sign as given; nothing here computes it from the other three fields or checks it
     * against them.
     */
    public final void setSign(@Nullable String sign) {
        this.sign = sign;
    }

    public final void setTimestamp(@Nullable String timestamp) {
        this.timestamp = timestamp;
    }
}
