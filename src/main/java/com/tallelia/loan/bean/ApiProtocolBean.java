/*
 * Gson model of the agreement query reply: status and msg, plus data with the audit and detailed
 * agreement names and URLs, a sign flag and a list of Agreement entries, each carrying its own
 * name, URL and read time.
 */
package com.tallelia.loan.bean;

import java.util.List;

/**
 * Reply of /v2/platform/queryApiAgreement. Names and URLs come as comma-separated lists matched
 * by index; agreements lists those that must be read for readSecond seconds.
 */
public final class ApiProtocolBean {
    private int status;
    private String msg;
    private ApiProtocolModel data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ApiProtocolModel getData() {
        return data;
    }

    public static final class ApiProtocolModel {
        private String auditAgreementName;
        private String auditAgreementUrl;
        private String detailedAgreementName;
        private String detailedAgreementUrl;
        /**
         * Boxed, so an absent field stays null; callers must check before unboxing.
         */
        private Integer agreementSign;
        /**
         * Null when the reply carries no list.
         */
        private List<Agreement> agreements;

        public String getAuditAgreementName() {
            return auditAgreementName;
        }

        public String getAuditAgreementUrl() {
            return auditAgreementUrl;
        }

        public String getDetailedAgreementName() {
            return detailedAgreementName;
        }

        public String getDetailedAgreementUrl() {
            return detailedAgreementUrl;
        }

        public Integer getAgreementSign() {
            return agreementSign;
        }

        public List<Agreement> getAgreements() {
            return agreements;
        }
    }

    public static final class Agreement {
        private String detailedAgreementName;
        private String detailedAgreementUrl;
        /**
         * Boxed as well: null when the entry gives no read time.
         */
        private Integer readSecond;

        public String getDetailedAgreementName() {
            return detailedAgreementName;
        }

        public String getDetailedAgreementUrl() {
            return detailedAgreementUrl;
        }

        public Integer getReadSecond() {
            return readSecond;
        }
    }
}
