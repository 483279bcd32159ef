/*
 * Describes a page to be built at run time. The root names a templateId and moduleKey and holds a
 * list of RenderPageModel components, each with a componentKey, a componentOrder and a list of
 * Attributes. Attributes carry display fields such as image, size, link, name and tip texts, plus
 * agreement data. That agreement data comes in two shapes: one flat
 * agreementLink/agreementName/agreeType trio, and a list of Agreements entries with the same three
 * fields. The lists start null, and nothing here sorts components by componentOrder, so a renderer
 * that relies on order must sort them itself.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 登录注册列表动态渲染
 */


public final class LoginRegisterRenderBean {
    /**
     * templateId reads 0 when never set; no value is checked here.
     */
    private int templateId;
    @NonNull private String moduleKey = "";
    /**
     * components starts null; the getter returns this same list object, so changes made through it
     * affect this bean.
     */
    @Nullable private ArrayList<RenderPageModel> components;

    public LoginRegisterRenderBean() {
    }

    public final int getTemplateId() {
        return templateId;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    @NonNull
    public final String getModuleKey() {
        return moduleKey;
    }

    public final void setModuleKey(@NonNull String moduleKey) {
        Intrinsics.checkNotNullParameter(moduleKey, "<set-?>");
        this.moduleKey = moduleKey;
    }

    @Nullable
    public final ArrayList<RenderPageModel> getComponents() {
        return components;
    }

    public final void setComponents(@Nullable ArrayList<RenderPageModel> components) {
        this.components = components;
    }

    public static final class RenderPageModel {
        @NonNull private String componentKey = "";
        /**
         * componentOrder is a plain int that allows duplicates and gaps. For example, two
         * components both at order 1 keep whatever list order they arrived in, since nothing here
         * resolves ties.
         */
        private int componentOrder;
        /**
         * Holds the per-component attribute entries; null until set, and possibly empty.
         */
        @Nullable private ArrayList<Attributes> componentAttributes;

        public RenderPageModel() {
        }

        @NonNull
        public final String getComponentKey() {
            return componentKey;
        }

        public final void setComponentKey(@NonNull String componentKey) {
            Intrinsics.checkNotNullParameter(componentKey, "<set-?>");
            this.componentKey = componentKey;
        }

        public final int getComponentOrder() {
            return componentOrder;
        }

        public final void setComponentOrder(int componentOrder) {
            this.componentOrder = componentOrder;
        }

        @Nullable
        public final ArrayList<Attributes> getComponentAttributes() {
            return componentAttributes;
        }

        public final void setComponentAttributes(@Nullable ArrayList<Attributes> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }
    }

    /**
     * All string fields are nullable though they start as "", so each may read as either. size is
     * text, so a value like "16" must be parsed before it can be used as a number.
     */
    public static final class Attributes {
        @Nullable private String image = "";
        @Nullable private String size = "";
        @Nullable private String link = "";
        @Nullable private String name = "";
        /**
         * isOpen holds a String, not a boolean, so it must be compared as text. Its accessors are
         * named isOpen() and setOpen() rather than following the getX/setX pattern of the other
         * fields.
         */
        @Nullable private String isOpen = "";
        @Nullable private String topTips = "";
        @Nullable private String bottomTips = "";
        /**
         * This flat agreementLink/agreementName/agreeType trio can coexist with the agreements
         * list. Nothing here decides which one a renderer should use or keeps the two consistent.
         */
        @Nullable private String agreementLink = "";
        @Nullable private String agreementName = "";
        /**
         * agreeType defaults to 0; no set of allowed values is enforced.
         */
        private int agreeType;
        @Nullable private ArrayList<Agreements> agreements;

        public Attributes() {
        }

        @Nullable
        public final String getImage() {
            return image;
        }

        public final void setImage(@Nullable String image) {
            this.image = image;
        }

        @Nullable
        public final String getSize() {
            return size;
        }

        public final void setSize(@Nullable String size) {
            this.size = size;
        }

        @Nullable
        public final String getLink() {
            return link;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }

        @Nullable
        public final String getName() {
            return name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Nullable
        public final String isOpen() {
            return isOpen;
        }

        public final void setOpen(@Nullable String isOpen) {
            this.isOpen = isOpen;
        }

        @Nullable
        public final String getTopTips() {
            return topTips;
        }

        public final void setTopTips(@Nullable String topTips) {
            this.topTips = topTips;
        }

        @Nullable
        public final String getBottomTips() {
            return bottomTips;
        }

        public final void setBottomTips(@Nullable String bottomTips) {
            this.bottomTips = bottomTips;
        }

        @Nullable
        public final String getAgreementLink() {
            return agreementLink;
        }

        public final void setAgreementLink(@Nullable String agreementLink) {
            this.agreementLink = agreementLink;
        }

        @Nullable
        public final String getAgreementName() {
            return agreementName;
        }

        public final void setAgreementName(@Nullable String agreementName) {
            this.agreementName = agreementName;
        }

        public final int getAgreeType() {
            return agreeType;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        @Nullable
        public final ArrayList<Agreements> getAgreements() {
            return agreements;
        }

        public final void setAgreements(@Nullable ArrayList<Agreements> agreements) {
            this.agreements = agreements;
        }
    }

    /**
     * Carries the same three fields as MyAgreementsBean, but this class is not Parcelable and so
     * cannot be put into a Parcel directly.
     */
    public static final class Agreements {
        @Nullable private String agreementLink = "";
        @Nullable private String agreementName = "";
        private int agreeType;

        public Agreements() {
        }

        @Nullable
        public final String getAgreementLink() {
            return agreementLink;
        }

        public final void setAgreementLink(@Nullable String agreementLink) {
            this.agreementLink = agreementLink;
        }

        @Nullable
        public final String getAgreementName() {
            return agreementName;
        }

        public final void setAgreementName(@Nullable String agreementName) {
            this.agreementName = agreementName;
        }

        public final int getAgreeType() {
            return agreeType;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }
    }

}
