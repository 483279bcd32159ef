package com.tallelia.loan.bean;

import java.util.ArrayList;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * data is null until set and is returned as the same list, not a copy. Nothing stops two entries
 * having the same key, so a lookup by key has to decide which entry counts.
 */
public final class UserInfoApiBean {
    @dw2
    private ArrayList<UserInfoApiModel> data;
    @mu2
    private String msg = "";
    private int status;

    public static final class UserInfoApiModel {
        @mu2
        private String key = "";
        @mu2
        private String value = "";

        @mu2
        public final String getKey() {
            return this.key;
        }

        @mu2
        public final String getValue() {
            return this.value;
        }

        public final void setKey(@mu2 String key) {
            ol1.p(key, "<set-?>");
            this.key = key;
        }

        public final void setValue(@mu2 String value) {
            ol1.p(value, "<set-?>");
            this.value = value;
        }
    }

    @dw2
    public final ArrayList<UserInfoApiModel> getData() {
        return this.data;
    }

    @mu2
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@dw2 ArrayList<UserInfoApiModel> data) {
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
