/*
 * Describes a module by key and template and holds a nullable list of RenderPageModel entries.
 * Each entry carries a key, an int order and a nullable list of Attributes, which hold two ints
 * plus a nullable title and link. Data is nested one way only, from this bean to components to
 * componentAttributes. No method walks the lists, sorts them by componentOrder or checks values.
 * The int flags isDistribute and isMember are read through isDistribute() and isMember() and
 * written through setDistribute and setMember.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class RetainedCapitalBean {
    /**
     * Null until set. The getter returns this same list object rather than a copy, so a caller
     * that adds to or removes from it changes this bean's contents.
     */
    @Nullable
    private ArrayList<RenderPageModel> components;
    private int isDistribute;
    private int isMember;
    @NotNull
    private String moduleKey = "";
    private int templateId;
    private int templateProcess;

    public static final class RenderPageModel {
        @Nullable
        private ArrayList<Attributes> componentAttributes;
        @NotNull
        private String componentKey = "";
        /**
         * Only stored here. Entries in components keep whatever order their list has, so ordering
         * them by this value is up to the reader.
         */
        private int componentOrder;

        @Nullable
        public final ArrayList<Attributes> getComponentAttributes() {
            return this.componentAttributes;
        }

        @NotNull
        public final String getComponentKey() {
            return this.componentKey;
        }

        public final int getComponentOrder() {
            return this.componentOrder;
        }

        public final void setComponentAttributes(@Nullable ArrayList<Attributes> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final void setComponentKey(@NotNull String componentKey) {
            Intrinsics.checkNotNullParameter(componentKey, "<set-?>");
            this.componentKey = componentKey;
        }

        public final void setComponentOrder(int componentOrder) {
            this.componentOrder = componentOrder;
        }
    }

    public static final class Attributes {
        private int agreeType;
        private int isOpen;
        /**
         * Starts as "" but setTitle accepts null, so readers must handle both values; link behaves
         * the same way.
         */
        @Nullable
        private String title = "";
        @Nullable
        private String link = "";

        public final int getAgreeType() {
            return this.agreeType;
        }

        @Nullable
        public final String getLink() {
            return this.link;
        }

        @Nullable
        public final String getTitle() {
            return this.title;
        }

        /**
         * The getter is named isOpen and the setter setOpen, both over the int field isOpen; there
         * is no getIsOpen or setIsOpen to search for.
         */
        public final int isOpen() {
            return this.isOpen;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }

        public final void setOpen(int isOpen) {
            this.isOpen = isOpen;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }

    @Nullable
    public final ArrayList<RenderPageModel> getComponents() {
        return this.components;
    }

    @NotNull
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

    public final void setComponents(@Nullable ArrayList<RenderPageModel> components) {
        this.components = components;
    }

    public final void setDistribute(int isDistribute) {
        this.isDistribute = isDistribute;
    }

    public final void setMember(int isMember) {
        this.isMember = isMember;
    }

    public final void setModuleKey(@NotNull String moduleKey) {
        Intrinsics.checkNotNullParameter(moduleKey, "<set-?>");
        this.moduleKey = moduleKey;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final void setTemplateProcess(int templateProcess) {
        this.templateProcess = templateProcess;
    }
}
