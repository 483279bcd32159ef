package com.tallelia.loan.bean;

/**
 * Reply of /v2/platform/applyOnline: multiple 1 with an extraMallUrl sends the user to that page,
 * otherwise orderId names the order whose result is shown.
 */
public final class ApiApplyBean {
    private Integer status;
    private String msg;
    private ApiApplyModel data;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ApiApplyModel getData() {
        return data;
    }

    public static final class ApiApplyModel {
        private Integer multiple;
        private String extraMallUrl;
        private String orderId;

        public Integer getMultiple() {
            return multiple;
        }

        public String getExtraMallUrl() {
            return extraMallUrl;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
