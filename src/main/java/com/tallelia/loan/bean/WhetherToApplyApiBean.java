package com.tallelia.loan.bean;

/**
 * Reply of /v2/user/selectUserApplication: whether the user has applied (multiple) and the id of
 * the order when one exists.
 */
public final class WhetherToApplyApiBean {
    private int status;
    private String msg;
    private WhetherToApplyApiModel data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public WhetherToApplyApiModel getData() {
        return data;
    }

    public static final class WhetherToApplyApiModel {
        private Integer multiple;
        private String id;

        public Integer getMultiple() {
            return multiple;
        }

        public String getId() {
            return id;
        }
    }
}
