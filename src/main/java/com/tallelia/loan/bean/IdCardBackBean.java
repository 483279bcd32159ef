package com.tallelia.loan.bean;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * Result of reading the back of an ID card. code, msg and trace_id start as "" and each setter
 * calls ol1.p before assigning. data starts null, and so do its info and validity, so each level
 * must be checked before use.
 */
public final class IdCardBackBean {
    private int charge;
    @dw2
    private IdCardBackModel data;
    @mu2
    private String code = "";
    @mu2
    private String msg = "";
    @mu2
    private String trace_id = "";

    /**
     * Holds authority and timelimit as strings. Validity holds booleans under the same two names.
     */
    public static final class Info {
        @mu2
        private String authority = "";
        @mu2
        private String timelimit = "";

        public final @mu2 String getAuthority() {
            return this.authority;
        }

        public final @mu2 String getTimelimit() {
            return this.timelimit;
        }

        public final void setAuthority(@mu2 String authority) {
            ol1.p(authority, "<set-?>");
            this.authority = authority;
        }

        public final void setTimelimit(@mu2 String timelimit) {
            ol1.p(timelimit, "<set-?>");
            this.timelimit = timelimit;
        }
    }

    /**
     * Both flags default to false, so a Validity whose fields were never set reads false for both.
     */
    public static final class Validity {
        private boolean authority;
        private boolean timelimit;

        public final boolean getAuthority() {
            return this.authority;
        }

        public final boolean getTimelimit() {
            return this.timelimit;
        }

        public final void setAuthority(boolean authority) {
            this.authority = authority;
        }

        public final void setTimelimit(boolean timelimit) {
            this.timelimit = timelimit;
        }
    }

    public static final class IdCardBackModel {
        @dw2
        private Info info;
        @dw2
        private Validity validity;

        public final @dw2 Info getInfo() {
            return this.info;
        }

        public final @dw2 Validity getValidity() {
            return this.validity;
        }

        public final void setInfo(@dw2 Info info) {
            this.info = info;
        }

        public final void setValidity(@dw2 Validity validity) {
            this.validity = validity;
        }
    }

    public final int getCharge() {
        return this.charge;
    }

    public final @mu2 String getCode() {
        return this.code;
    }

    public final @dw2 IdCardBackModel getData() {
        return this.data;
    }

    public final @mu2 String getMsg() {
        return this.msg;
    }

    public final @mu2 String getTrace_id() {
        return this.trace_id;
    }

    public final void setCharge(int charge) {
        this.charge = charge;
    }

    public final void setCode(@mu2 String code) {
        // Called before the assignment, so if it throws, code keeps its old value. The setters for
        // msg and trace_id follow the same order.
        ol1.p(code, "<set-?>");
        this.code = code;
    }

    public final void setData(@dw2 IdCardBackModel data) {
        this.data = data;
    }

    public final void setMsg(@mu2 String msg) {
        ol1.p(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setTrace_id(@mu2 String trace_id) {
        ol1.p(trace_id, "<set-?>");
        this.trace_id = trace_id;
    }
}
