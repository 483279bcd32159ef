/*
 * Holds the latest-version reply as status, msg and a VersionModel with version and description
 * under data, all read through getters only.
 */
package com.tallelia.loan.bean;

/**
 * Reply of /v2/user/appVersionManage/getLatestVersion: the newest version ("1.2.3") and what it
 * brings.
 */
public final class VersionBean {
    /**
     * status is boxed here, unlike the int status in the other replies, so it can be null and must
     * be checked before unboxing.
     */
    private Integer status;
    private String msg;
    private VersionModel data;

    public Integer getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public VersionModel getData() {
        return data;
    }

    public static final class VersionModel {
        private String version;
        private String description;

        public String getVersion() {
            return version;
        }

        public String getDescription() {
            return description;
        }
    }
}
