package com.tallelia.loan.bean;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * All Strings start as "". Except mobilePhone, their setters pass the value to ol1.p before
 * storing it.
 */
public final class UserInfoBean {
    @mu2
    private String age = "";
    /**
     * amount is a String, so any arithmetic needs a parse by the caller, and "" marks it as unset.
     */
    @mu2
    private String amount = "";
    @mu2
    private String applyId = "";
    @mu2
    private String baseSub = "";
    @mu2
    private String change = "";
    @mu2
    private String channelId = "";
    @mu2
    private String cnName = "";
    /**
     * isFaced and isOcr are ints that read 0 when unset. Their getters are isFaced and isOcr,
     * their setters setFaced and setOcr.
     */
    private int isFaced;
    private int isOcr;
    @mu2
    private String id = "";
    /**
     * idNumber and idNumberFull are independent fields, and setting one leaves the other as it
     * was.
     */
    @mu2
    private String idNumber = "";
    @mu2
    private String idNumberFull = "";
    /**
     * iosLoginTime, loanTime and regTimeStr are held as text, and nothing here parses them into
     * times.
     */
    @mu2
    private String iosLoginTime = "";
    @mu2
    private String loanSub = "";
    @mu2
    private String loanTime = "";
    @mu2
    private String loginModel = "";
    @dw2
    private String mobilePhone = "";
    @mu2
    private String regTimeStr = "";
    @mu2
    private String registerModel = "";
    @mu2
    private String sex = "";
    @mu2
    private String star = "";
    @mu2
    private String state = "";
    /**
     * strikeIds and unmatchedIds are single Strings, not lists. Any splitting into separate ids
     * happens outside this class.
     */
    @mu2
    private String strikeIds = "";
    @mu2
    private String system = "";
    @mu2
    private String token = "";
    @mu2
    private String unmatchedIds = "";

    @mu2
    public final String getAge() {
        return this.age;
    }

    @mu2
    public final String getAmount() {
        return this.amount;
    }

    @mu2
    public final String getApplyId() {
        return this.applyId;
    }

    @mu2
    public final String getBaseSub() {
        return this.baseSub;
    }

    @mu2
    public final String getChange() {
        return this.change;
    }

    @mu2
    public final String getChannelId() {
        return this.channelId;
    }

    @mu2
    public final String getCnName() {
        return this.cnName;
    }

    @mu2
    public final String getId() {
        return this.id;
    }

    @mu2
    public final String getIdNumber() {
        return this.idNumber;
    }

    @mu2
    public final String getIdNumberFull() {
        return this.idNumberFull;
    }

    @mu2
    public final String getIosLoginTime() {
        return this.iosLoginTime;
    }

    @mu2
    public final String getLoanSub() {
        return this.loanSub;
    }

    @mu2
    public final String getLoanTime() {
        return this.loanTime;
    }

    @mu2
    public final String getLoginModel() {
        return this.loginModel;
    }

    @dw2
    public final String getMobilePhone() {
        return this.mobilePhone;
    }

    @mu2
    public final String getRegTimeStr() {
        return this.regTimeStr;
    }

    @mu2
    public final String getRegisterModel() {
        return this.registerModel;
    }

    @mu2
    public final String getSex() {
        return this.sex;
    }

    @mu2
    public final String getStar() {
        return this.star;
    }

    @mu2
    public final String getState() {
        return this.state;
    }

    @mu2
    public final String getStrikeIds() {
        return this.strikeIds;
    }

    @mu2
    public final String getSystem() {
        return this.system;
    }

    @mu2
    public final String getToken() {
        return this.token;
    }

    @mu2
    public final String getUnmatchedIds() {
        return this.unmatchedIds;
    }

    public final int isFaced() {
        return this.isFaced;
    }

    public final int isOcr() {
        return this.isOcr;
    }

    public final void setAge(@mu2 String age) {
        ol1.p(age, "<set-?>");
        this.age = age;
    }

    public final void setAmount(@mu2 String amount) {
        ol1.p(amount, "<set-?>");
        this.amount = amount;
    }

    public final void setApplyId(@mu2 String applyId) {
        ol1.p(applyId, "<set-?>");
        this.applyId = applyId;
    }

    public final void setBaseSub(@mu2 String baseSub) {
        ol1.p(baseSub, "<set-?>");
        this.baseSub = baseSub;
    }

    public final void setChange(@mu2 String change) {
        ol1.p(change, "<set-?>");
        this.change = change;
    }

    public final void setChannelId(@mu2 String channelId) {
        ol1.p(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final void setCnName(@mu2 String cnName) {
        ol1.p(cnName, "<set-?>");
        this.cnName = cnName;
    }

    public final void setFaced(int isFaced) {
        this.isFaced = isFaced;
    }

    public final void setId(@mu2 String id) {
        ol1.p(id, "<set-?>");
        this.id = id;
    }

    public final void setIdNumber(@mu2 String idNumber) {
        ol1.p(idNumber, "<set-?>");
        this.idNumber = idNumber;
    }

    public final void setIdNumberFull(@mu2 String idNumberFull) {
        ol1.p(idNumberFull, "<set-?>");
        this.idNumberFull = idNumberFull;
    }

    public final void setIosLoginTime(@mu2 String iosLoginTime) {
        ol1.p(iosLoginTime, "<set-?>");
        this.iosLoginTime = iosLoginTime;
    }

    public final void setLoanSub(@mu2 String loanSub) {
        ol1.p(loanSub, "<set-?>");
        this.loanSub = loanSub;
    }

    public final void setLoanTime(@mu2 String loanTime) {
        ol1.p(loanTime, "<set-?>");
        this.loanTime = loanTime;
    }

    public final void setLoginModel(@mu2 String loginModel) {
        ol1.p(loginModel, "<set-?>");
        this.loginModel = loginModel;
    }

    public final void setMobilePhone(@dw2 String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public final void setOcr(int isOcr) {
        this.isOcr = isOcr;
    }

    public final void setRegTimeStr(@mu2 String regTimeStr) {
        ol1.p(regTimeStr, "<set-?>");
        this.regTimeStr = regTimeStr;
    }

    public final void setRegisterModel(@mu2 String registerModel) {
        ol1.p(registerModel, "<set-?>");
        this.registerModel = registerModel;
    }

    public final void setSex(@mu2 String sex) {
        ol1.p(sex, "<set-?>");
        this.sex = sex;
    }

    public final void setStar(@mu2 String star) {
        ol1.p(star, "<set-?>");
        this.star = star;
    }

    public final void setState(@mu2 String state) {
        ol1.p(state, "<set-?>");
        this.state = state;
    }

    public final void setStrikeIds(@mu2 String strikeIds) {
        ol1.p(strikeIds, "<set-?>");
        this.strikeIds = strikeIds;
    }

    public final void setSystem(@mu2 String system) {
        ol1.p(system, "<set-?>");
        this.system = system;
    }

    public final void setToken(@mu2 String token) {
        ol1.p(token, "<set-?>");
        this.token = token;
    }

    public final void setUnmatchedIds(@mu2 String unmatchedIds) {
        ol1.p(unmatchedIds, "<set-?>");
        this.unmatchedIds = unmatchedIds;
    }
}
