package com.tallelia.loan.bean;

/**
 * The application an API product result page shows: platform name, loan use and time of applying.
 */
public final class ApiApplyInfoBean {
    private int status;
    private String msg;
    private ApiApplyInfoModel data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ApiApplyInfoModel getData() {
        return data;
    }

    public static final class ApiApplyInfoModel {
        private String platformName;
        private String loanFor;
        private String createTime;

        public String getPlatformName() {
            return platformName;
        }

        public String getLoanFor() {
            return loanFor;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
