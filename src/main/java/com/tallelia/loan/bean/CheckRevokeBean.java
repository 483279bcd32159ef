/*
 * Mutable holder shaped like a server response: status, message, paging counters and a trace id
 * wrapped around a nested Data that carries one revocable value. Every field is boxed or Object
 * with no default, so any value that is never set stays null, and callers must check for null
 * before unboxing.
 */
package com.tallelia.loan.bean;

public final class CheckRevokeBean {

    /**
     * count and traceId are typed Object, so they hold whatever value is set, with no numeric type
     * enforced.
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

    public static final class Data {

        /**
         * Integer rather than int, so an unset value reads as null instead of 0.
         */
        private Integer revocable;

        public Integer getRevocable() {
            return revocable;
        }

        public void setRevocable(Integer revocable) {
            this.revocable = revocable;
        }
    }
}
