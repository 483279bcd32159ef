/*
 * Plain holder for a protocol to sign: a display name, a numeric type and a URL, all null until
 * set.
 */
package com.tallelia.loan.bean;

public final class SignProtocolBean {

    private String name;
    private Integer type;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
