/*
 * Pairs a heading string with a list of PersonalInfoBean ChildInfo entries. Both fields start as
 * null, and the setter keeps the given list reference without copying it.
 */
package com.tallelia.loan.bean;

import java.util.List;

public final class PersonalBean {

    private List<PersonalInfoBean.Data.ChildInfo> childBean;
    private String firstTitle;


    public List<PersonalInfoBean.Data.ChildInfo> getChildBean() {
        return childBean;
    }

    public void setChildBean(List<PersonalInfoBean.Data.ChildInfo> childBean) {
        this.childBean = childBean;
    }

    public String getFirstTitle() {
        return firstTitle;
    }

    public void setFirstTitle(String firstTitle) {
        this.firstTitle = firstTitle;
    }
}
