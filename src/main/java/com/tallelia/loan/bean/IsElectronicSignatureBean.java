/*
 * Response holder for an electronic signature check, with a status, a message and a nested model
 * of signature details. msg and status start at "" and 0 rather than null, but the setters still
 * accept null.
 */
package com.tallelia.loan.bean;

public final class IsElectronicSignatureBean {

    /**
     * Has no default, so it stays null until set, unlike the other two fields.
     */
    private IsElectronicSignatureModel data;
    private String msg = "";
    private Integer status = 0;

    public IsElectronicSignatureModel getData() {
        return data;
    }

    public void setData(IsElectronicSignatureModel data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static final class IsElectronicSignatureModel {

        /**
         * All three model fields start at 0 or "", so reading them before they are set gives those
         * defaults rather than null.
         */
        private Integer fadadaType = 0;
        private Integer signFlag = 0;
        private String signName = "";

        public Integer getFadadaType() {
            return fadadaType;
        }

        public void setFadadaType(Integer fadadaType) {
            this.fadadaType = fadadaType;
        }

        public Integer getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(Integer signFlag) {
            this.signFlag = signFlag;
        }

        public String getSignName() {
            return signName;
        }

        public void setSignName(String signName) {
            this.signName = signName;
        }
    }
}
