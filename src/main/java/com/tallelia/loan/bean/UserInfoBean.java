/*
 * Flat record of one user, made of 24 string fields and two int fields (isFaced and isOcr), each
 * behind a getter and setter with no other logic. All strings start as "". The 23 @NotNull strings
 * reject null in their setters, while mobilePhone alone may hold null. No field is computed from
 * another, so related pairs such as idNumber and idNumberFull, or loanTime and loanSub, must each
 * be set separately.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoBean {
    @NotNull
    private String age = "";
    /**
     * Stored as text, not a number. Numeric work needs a parse, and parsing the initial "" with
     * Integer.parseInt or Double.parseDouble throws NumberFormatException.
     */
    @NotNull
    private String amount = "";
    @NotNull
    private String applyId = "";
    @NotNull
    private String baseSub = "";
    @NotNull
    private String change = "";
    @NotNull
    private String channelId = "";
    @NotNull
    private String cnName = "";
    /**
     * An int rather than a boolean, starting at 0. It is read through isFaced() and written
     * through setFaced, and isOcr follows the same naming.
     */
    private int isFaced;
    private int isOcr;
    @NotNull
    private String id = "";
    @NotNull
    private String idNumber = "";
    /**
     * Independent of idNumber: setting either one leaves the other as it was.
     */
    @NotNull
    private String idNumberFull = "";
    @NotNull
    private String iosLoginTime = "";
    @NotNull
    private String loanSub = "";
    /**
     * Time values in this class (loanTime, regTimeStr, iosLoginTime) are kept as text with no
     * parsing or time-zone handling.
     */
    @NotNull
    private String loanTime = "";
    @NotNull
    private String loginModel = "";
    @Nullable
    private String mobilePhone = "";
    @NotNull
    private String regTimeStr = "";
    @NotNull
    private String registerModel = "";
    @NotNull
    private String sex = "";
    @NotNull
    private String star = "";
    @NotNull
    private String state = "";
    /**
     * A single string, not a list; no splitting into separate ids happens here, and the same holds
     * for unmatchedIds.
     */
    @NotNull
    private String strikeIds = "";
    @NotNull
    private String system = "";
    @NotNull
    private String token = "";
    @NotNull
    private String unmatchedIds = "";

    @NotNull
    public final String getAge() {
        return this.age;
    }

    @NotNull
    public final String getAmount() {
        return this.amount;
    }

    @NotNull
    public final String getApplyId() {
        return this.applyId;
    }

    @NotNull
    public final String getBaseSub() {
        return this.baseSub;
    }

    @NotNull
    public final String getChange() {
        return this.change;
    }

    @NotNull
    public final String getChannelId() {
        return this.channelId;
    }

    @NotNull
    public final String getCnName() {
        return this.cnName;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getIdNumber() {
        return this.idNumber;
    }

    @NotNull
    public final String getIdNumberFull() {
        return this.idNumberFull;
    }

    @NotNull
    public final String getIosLoginTime() {
        return this.iosLoginTime;
    }

    @NotNull
    public final String getLoanSub() {
        return this.loanSub;
    }

    @NotNull
    public final String getLoanTime() {
        return this.loanTime;
    }

    @NotNull
    public final String getLoginModel() {
        return this.loginModel;
    }

    @Nullable
    public final String getMobilePhone() {
        return this.mobilePhone;
    }

    @NotNull
    public final String getRegTimeStr() {
        return this.regTimeStr;
    }

    @NotNull
    public final String getRegisterModel() {
        return this.registerModel;
    }

    @NotNull
    public final String getSex() {
        return this.sex;
    }

    @NotNull
    public final String getStar() {
        return this.star;
    }

    @NotNull
    public final String getState() {
        return this.state;
    }

    @NotNull
    public final String getStrikeIds() {
        return this.strikeIds;
    }

    @NotNull
    public final String getSystem() {
        return this.system;
    }

    @NotNull
    public final String getToken() {
        return this.token;
    }

    @NotNull
    public final String getUnmatchedIds() {
        return this.unmatchedIds;
    }

    public final int isFaced() {
        return this.isFaced;
    }

    public final int isOcr() {
        return this.isOcr;
    }

    public final void setAge(@NotNull String age) {
        // checkNotNullParameter throws on null before the assignment, so the previous age survives
        // a null argument; every @NotNull setter below follows this pattern.
        Intrinsics.checkNotNullParameter(age, "<set-?>");
        this.age = age;
    }

    public final void setAmount(@NotNull String amount) {
        Intrinsics.checkNotNullParameter(amount, "<set-?>");
        this.amount = amount;
    }

    public final void setApplyId(@NotNull String applyId) {
        Intrinsics.checkNotNullParameter(applyId, "<set-?>");
        this.applyId = applyId;
    }

    public final void setBaseSub(@NotNull String baseSub) {
        Intrinsics.checkNotNullParameter(baseSub, "<set-?>");
        this.baseSub = baseSub;
    }

    public final void setChange(@NotNull String change) {
        Intrinsics.checkNotNullParameter(change, "<set-?>");
        this.change = change;
    }

    public final void setChannelId(@NotNull String channelId) {
        Intrinsics.checkNotNullParameter(channelId, "<set-?>");
        this.channelId = channelId;
    }

    public final void setCnName(@NotNull String cnName) {
        Intrinsics.checkNotNullParameter(cnName, "<set-?>");
        this.cnName = cnName;
    }

    /**
     * Any int is stored; no range check limits it to 0 or 1, and setOcr behaves the same way.
     */
    public final void setFaced(int isFaced) {
        this.isFaced = isFaced;
    }

    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    /**
     * Does not touch idNumberFull, which has its own setter.
     */
    public final void setIdNumber(@NotNull String idNumber) {
        Intrinsics.checkNotNullParameter(idNumber, "<set-?>");
        this.idNumber = idNumber;
    }

    public final void setIdNumberFull(@NotNull String idNumberFull) {
        Intrinsics.checkNotNullParameter(idNumberFull, "<set-?>");
        this.idNumberFull = idNumberFull;
    }

    public final void setIosLoginTime(@NotNull String iosLoginTime) {
        Intrinsics.checkNotNullParameter(iosLoginTime, "<set-?>");
        this.iosLoginTime = iosLoginTime;
    }

    public final void setLoanSub(@NotNull String loanSub) {
        Intrinsics.checkNotNullParameter(loanSub, "<set-?>");
        this.loanSub = loanSub;
    }

    public final void setLoanTime(@NotNull String loanTime) {
        Intrinsics.checkNotNullParameter(loanTime, "<set-?>");
        this.loanTime = loanTime;
    }

    public final void setLoginModel(@NotNull String loginModel) {
        Intrinsics.checkNotNullParameter(loginModel, "<set-?>");
        this.loginModel = loginModel;
    }

    /**
     * The one setter in this class with no null check, so it is the only way a field here can
     * become null.
     */
    public final void setMobilePhone(@Nullable String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public final void setOcr(int isOcr) {
        this.isOcr = isOcr;
    }

    public final void setRegTimeStr(@NotNull String regTimeStr) {
        Intrinsics.checkNotNullParameter(regTimeStr, "<set-?>");
        this.regTimeStr = regTimeStr;
    }

    public final void setRegisterModel(@NotNull String registerModel) {
        Intrinsics.checkNotNullParameter(registerModel, "<set-?>");
        this.registerModel = registerModel;
    }

    public final void setSex(@NotNull String sex) {
        Intrinsics.checkNotNullParameter(sex, "<set-?>");
        this.sex = sex;
    }

    public final void setStar(@NotNull String star) {
        Intrinsics.checkNotNullParameter(star, "<set-?>");
        this.star = star;
    }

    public final void setState(@NotNull String state) {
        Intrinsics.checkNotNullParameter(state, "<set-?>");
        this.state = state;
    }

    public final void setStrikeIds(@NotNull String strikeIds) {
        Intrinsics.checkNotNullParameter(strikeIds, "<set-?>");
        this.strikeIds = strikeIds;
    }

    public final void setSystem(@NotNull String system) {
        Intrinsics.checkNotNullParameter(system, "<set-?>");
        this.system = system;
    }

    public final void setToken(@NotNull String token) {
        Intrinsics.checkNotNullParameter(token, "<set-?>");
        this.token = token;
    }

    public final void setUnmatchedIds(@NotNull String unmatchedIds) {
        Intrinsics.checkNotNullParameter(unmatchedIds, "<set-?>");
        this.unmatchedIds = unmatchedIds;
    }
}
