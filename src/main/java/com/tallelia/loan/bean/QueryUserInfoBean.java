package com.tallelia.loan.bean;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * data stays null until set. status is an int, so a status that was never set reads as 0.
 */
public final class QueryUserInfoBean {
    @dw2
    private UserInfoBean data;
    private int status;
    @mu2
    private String msg = "";

    @dw2
    public final UserInfoBean getData() {
        return this.data;
    }

    @mu2
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@dw2 UserInfoBean data) {
        this.data = data;
    }

    public final void setMsg(@mu2 String msg) {
        ol1.p(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}
