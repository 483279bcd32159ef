/*
 * Response holder for a product's agreements, with a status, a message and a model that holds a
 * product name and a list of name/url agreement entries. Nothing has a default, so every unset
 * field is null.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

public final class PreSieveProductsAgreementsBean {

    private PreSieveProductsAgreementsModel data;
    private String msg;
    private Integer status;

    public PreSieveProductsAgreementsModel getData() {
        return data;
    }

    public void setData(PreSieveProductsAgreementsModel data) {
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

    public static final class PreSieveProductsAgreementsModel {

        private String productName;
        /**
         * Declared as the concrete ArrayList type, so a setter call needs an ArrayList and not
         * just any List.
         */
        private ArrayList<AgreementList> agreementList;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public ArrayList<AgreementList> getAgreementList() {
            return agreementList;
        }

        public void setAgreementList(ArrayList<AgreementList> agreementList) {
            this.agreementList = agreementList;
        }
    }

    /**
     * Declared directly under the outer bean rather than inside the model, though the model's list
     * is its only use here.
     */
    public static final class AgreementList {

        /**
         * A display name and an address for one agreement, both null until set.
         */
        private String agreementName;
        private String agreementUrl;

        public String getAgreementName() {
            return agreementName;
        }

        public void setAgreementName(String agreementName) {
            this.agreementName = agreementName;
        }

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public void setAgreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
        }

    }
}
