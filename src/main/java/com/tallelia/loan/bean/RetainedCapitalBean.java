package com.tallelia.loan.bean;

import java.util.ArrayList;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * components is null until set, and getComponents returns the stored list itself, not a copy, so a
 * caller's changes show up in the bean. isDistribute, isMember, templateId and templateProcess are
 * ints that read 0 when unset.
 */
public final class RetainedCapitalBean {
    @dw2
    private ArrayList<RenderPageModel> components;
    private int isDistribute;
    private int isMember;
    @mu2
    private String moduleKey = "";
    private int templateId;
    private int templateProcess;

    /**
     * componentOrder is stored as given. Nothing here sorts by it, so the list position of a model
     * and its componentOrder can differ.
     */
    public static final class RenderPageModel {
        @dw2
        private ArrayList<Attributes> componentAttributes;
        @mu2
        private String componentKey = "";
        private int componentOrder;

        @dw2
        public final ArrayList<Attributes> getComponentAttributes() {
            return this.componentAttributes;
        }

        @mu2
        public final String getComponentKey() {
            return this.componentKey;
        }

        public final int getComponentOrder() {
            return this.componentOrder;
        }

        public final void setComponentAttributes(@dw2 ArrayList<Attributes> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final void setComponentKey(@mu2 String componentKey) {
            ol1.p(componentKey, "<set-?>");
            this.componentKey = componentKey;
        }

        public final void setComponentOrder(int componentOrder) {
            this.componentOrder = componentOrder;
        }
    }

    public static final class Attributes {
        private int agreeType;
        private int isOpen;
        @dw2
        private String title = "";
        @dw2
        private String link = "";

        public final int getAgreeType() {
            return this.agreeType;
        }

        @dw2
        public final String getLink() {
            return this.link;
        }

        @dw2
        public final String getTitle() {
            return this.title;
        }

        public final int isOpen() {
            return this.isOpen;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        public final void setLink(@dw2 String link) {
            this.link = link;
        }

        public final void setOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public final void setTitle(@dw2 String title) {
            this.title = title;
        }
    }

    @dw2
    public final ArrayList<RenderPageModel> getComponents() {
        return this.components;
    }

    @mu2
    public final String getModuleKey() {
        return this.moduleKey;
    }

    public final int getTemplateId() {
        return this.templateId;
    }

    public final int getTemplateProcess() {
        return this.templateProcess;
    }

    public final int isDistribute() {
        return this.isDistribute;
    }

    public final int isMember() {
        return this.isMember;
    }

    public final void setComponents(@dw2 ArrayList<RenderPageModel> components) {
        this.components = components;
    }

    public final void setDistribute(int isDistribute) {
        this.isDistribute = isDistribute;
    }

    public final void setMember(int isMember) {
        this.isMember = isMember;
    }

    public final void setModuleKey(@mu2 String moduleKey) {
        ol1.p(moduleKey, "<set-?>");
        this.moduleKey = moduleKey;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final void setTemplateProcess(int templateProcess) {
        this.templateProcess = templateProcess;
    }
}
