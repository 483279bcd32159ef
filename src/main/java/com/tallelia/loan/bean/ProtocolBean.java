package com.tallelia.loan.bean;

/**
 * One agreement as the agreement sheets list it: built in code from the page configs, never
 * parsed from a reply. agreeType says where it came from (8 an API agreement), agreementSign 2
 * that it must be e-signed, open whether its text is expanded.
 */
public final class ProtocolBean {
    private String name = "";
    private String title;
    private String link;
    private int agreeType;
    private Integer agreementSign;
    private boolean open;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getAgreeType() {
        return agreeType;
    }

    public void setAgreeType(int agreeType) {
        this.agreeType = agreeType;
    }

    public Integer getAgreementSign() {
        return agreementSign;
    }

    public void setAgreementSign(Integer agreementSign) {
        this.agreementSign = agreementSign;
    }

    public boolean getOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
