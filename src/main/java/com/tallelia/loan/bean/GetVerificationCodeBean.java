package com.tallelia.loan.bean;

import unnamed.dw2;

/**
 * Request fields for a verification code. All four start as "". Setters store whatever they are
 * passed, null included, so a null can replace the empty default.
 */
public final class GetVerificationCodeBean {
    @dw2
    private String mobile = "";
    @dw2
    private String channelId = "";
    @dw2
    private String timestamp = "";
    @dw2
    private String sign = "";

    public final @dw2 String getChannelId() {
        return this.channelId;
    }

    public final @dw2 String getMobile() {
        return this.mobile;
    }

    public final @dw2 String getSign() {
        return this.sign;
    }

    public final @dw2 String getTimestamp() {
        return this.timestamp;
    }

    public final void setChannelId(@dw2 String channelId) {
        this.channelId = channelId;
    }

    public final void setMobile(@dw2 String mobile) {
        this.mobile = mobile;
    }

    public final void setSign(@dw2 String sign) {
        this.sign = sign;
    }

    public final void setTimestamp(@dw2 String timestamp) {
        this.timestamp = timestamp;
    }
}
