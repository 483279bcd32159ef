/*
 * Mutable holder for a personal info response, with a status, a message, paging counters and a
 * trace id around a nested Data. Data groups ChildInfo key/value entries into seven separate
 * category lists. ChildInfo is also the element type that PersonalBean uses, so one entry type
 * serves both beans. No field has a default, so anything that is never set is null, including a
 * whole category list.
 */
package com.tallelia.loan.bean;

import java.util.List;

public final class PersonalInfoBean {

    /**
     * count and traceId are Object-typed and hold any value given to them; the Integer fields
     * below are null until set.
     */
    private Object count;
    private Data data;
    private String msg;
    private Integer page;
    private Integer size;
    private Integer status;
    private Integer total;
    private Object traceId;

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Object getTraceId() {
        return traceId;
    }

    public void setTraceId(Object traceId) {
        this.traceId = traceId;
    }

    /**
     * The seven lists are independent; an entry appears in whichever list it was placed in, and an
     * unset list is null rather than empty.
     */
    public static final class Data {

        /**
         * Getters and setters pass the list reference through unchanged, so changes made to a
         * returned list are seen by every holder of it.
         */
        private List<ChildInfo> assetInfo;
        private List<ChildInfo> contactInfo;
        private List<ChildInfo> creditInfo;
        private List<ChildInfo> identityInfo;
        private List<ChildInfo> loanInfo;
        private List<ChildInfo> otherInfo;
        private List<ChildInfo> personalInfo;

        public List<ChildInfo> getAssetInfo() {
            return assetInfo;
        }

        public void setAssetInfo(List<ChildInfo> assetInfo) {
            this.assetInfo = assetInfo;
        }

        public List<ChildInfo> getContactInfo() {
            return contactInfo;
        }

        public void setContactInfo(List<ChildInfo> contactInfo) {
            this.contactInfo = contactInfo;
        }

        public List<ChildInfo> getCreditInfo() {
            return creditInfo;
        }

        public void setCreditInfo(List<ChildInfo> creditInfo) {
            this.creditInfo = creditInfo;
        }

        public List<ChildInfo> getIdentityInfo() {
            return identityInfo;
        }

        public void setIdentityInfo(List<ChildInfo> identityInfo) {
            this.identityInfo = identityInfo;
        }

        public List<ChildInfo> getLoanInfo() {
            return loanInfo;
        }

        public void setLoanInfo(List<ChildInfo> loanInfo) {
            this.loanInfo = loanInfo;
        }

        public List<ChildInfo> getOtherInfo() {
            return otherInfo;
        }

        public void setOtherInfo(List<ChildInfo> otherInfo) {
            this.otherInfo = otherInfo;
        }

        public List<ChildInfo> getPersonalInfo() {
            return personalInfo;
        }

        public void setPersonalInfo(List<ChildInfo> personalInfo) {
            this.personalInfo = personalInfo;
        }

        /**
         * One displayable entry: a key and its description, plus a value and its description, all
         * plain strings that may be null.
         */
        public static final class ChildInfo {

            /**
             * key and value hold the raw pair, while keyDesc and valueDesc hold their descriptive
             * text.
             */
            private String key;
            private String keyDesc;
            private String value;
            private String valueDesc;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getKeyDesc() {
                return keyDesc;
            }

            public void setKeyDesc(String keyDesc) {
                this.keyDesc = keyDesc;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValueDesc() {
                return valueDesc;
            }

            public void setValueDesc(String valueDesc) {
                this.valueDesc = valueDesc;
            }
        }
    }
}
