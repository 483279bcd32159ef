/*
 * Response holder for an agreements query, nested three levels deep: the envelope holds a model,
 * the model holds a list of AgreementsList groups, and each group holds a list of SecondList
 * items. Scalar fields start at "" or 0, but every list field and the data field have no default
 * and stay null until set.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;
import java.util.List;

public final class QueryAgreementsBean {

    /**
     * The only envelope field without a default, so data can be null even when msg and status hold
     * values.
     */
    private QueryAgreementsModel data;
    private String msg = "";
    private Integer status = 0;

    public QueryAgreementsModel getData() {
        return data;
    }

    public void setData(QueryAgreementsModel data) {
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

    public static final class QueryAgreementsModel {

        /**
         * Top-level list of agreement groups; an ArrayList is required by the setter.
         */
        private ArrayList<AgreementsList> list;

        public ArrayList<AgreementsList> getList() {
            return list;
        }

        public void setList(ArrayList<AgreementsList> list) {
            this.list = list;
        }
    }

    /**
     * A group carries the same title, content, type and product fields as its items, plus the
     * nested item list.
     */
    public static final class AgreementsList {

        private String title = "";
        private String content = "";
        private Integer type = 0;
        private String productId = "";
        private String productName = "";
        /**
         * Null until set, so a group with no items has a null list rather than an empty one.
         */
        private ArrayList<SecondList> list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public ArrayList<SecondList> getList() {
            return list;
        }

        public void setList(ArrayList<SecondList> list) {
            this.list = list;
        }
    }

    /**
     * One agreement item: the group's fields plus a version, a numeric id and a history list.
     */
    public static final class SecondList {

        private String title = "";
        private String content = "";
        private Integer type = 0;
        private String productId = "";
        private String productName = "";
        /**
         * agreementVersion is a string and agreementId an Integer, defaulting to "" and 0.
         */
        private String agreementVersion = "";
        private Integer agreementId = 0;
        /**
         * Reuses the History type from UserAgreementsBean and, like the other lists, starts as
         * null.
         */
        private List<UserAgreementsBean.Data.LocalAgreement.History> history;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAgreementVersion() {
            return agreementVersion;
        }

        public void setAgreementVersion(String agreementVersion) {
            this.agreementVersion = agreementVersion;
        }

        public Integer getAgreementId() {
            return agreementId;
        }

        public void setAgreementId(Integer agreementId) {
            this.agreementId = agreementId;
        }

        public List<UserAgreementsBean.Data.LocalAgreement.History> getHistory() {
            return history;
        }

        public void setHistory(List<UserAgreementsBean.Data.LocalAgreement.History> history) {
            this.history = history;
        }
    }
}
