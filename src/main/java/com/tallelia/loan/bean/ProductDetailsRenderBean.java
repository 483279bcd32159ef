/*
 * Describes how a product page is put together. The outer object names a template by int id and a
 * module key, and holds a list of RenderPageModel components. Each component has a key, an int
 * order and a list of Attributes, and each Attributes may carry a list of Agreements. The types
 * are plain mutable holders with no logic: componentOrder is only stored, so nothing here sorts
 * components by it, and list position and order value can disagree. Every list reference starts
 * null, and each getter returns the stored list itself rather than a copy.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * A fresh instance has templateId 0, moduleKey "" and components null. Only moduleKey rejects null
 * when set.
 */
public final class ProductDetailsRenderBean {
    @Nullable
    private ArrayList<RenderPageModel> components;
    private int templateId;
    @NonNull
    private String moduleKey = "";

    public final int getTemplateId() {
        return this.templateId;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    @NonNull
    public final String getModuleKey() {
        return this.moduleKey;
    }

    public final void setModuleKey(@NonNull String moduleKey) {
        Intrinsics.checkNotNullParameter(moduleKey, "<set-?>");
        this.moduleKey = moduleKey;
    }

    @Nullable
    public final ArrayList<RenderPageModel> getComponents() {
        return this.components;
    }

    /**
     * Stores the list reference as given, so later changes through the caller's reference are
     * visible through getComponents.
     */
    public final void setComponents(@Nullable ArrayList<RenderPageModel> components) {
        this.components = components;
    }

    /**
     * componentKey always holds a string, since it starts as "" and its setter throws on null, but
     * componentAttributes may be null.
     */
    public static final class RenderPageModel {
        @NonNull
        private String componentKey = "";
        @Nullable
        private ArrayList<Attributes> componentAttributes;
        /**
         * Defaults to 0, so components whose order was never set all tie at 0, and any sorting by
         * it must break ties itself.
         */
        private int componentOrder;

        @NonNull
        public final String getComponentKey() {
            return this.componentKey;
        }

        public final void setComponentKey(@NonNull String componentKey) {
            Intrinsics.checkNotNullParameter(componentKey, "<set-?>");
            this.componentKey = componentKey;
        }

        @Nullable
        public final ArrayList<Attributes> getComponentAttributes() {
            return this.componentAttributes;
        }

        public final void setComponentAttributes(@Nullable ArrayList<Attributes> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final int getComponentOrder() {
            return this.componentOrder;
        }

        public final void setComponentOrder(int componentOrder) {
            this.componentOrder = componentOrder;
        }
    }

    /**
     * Flag-like fields such as isCheckedAgreement, isReturnPopup and isPersonalPopup are Strings,
     * not booleans, and start as "". Callers must compare them as text and also handle null, since
     * every setter here accepts it.
     */
    public static final class Attributes {
        @Nullable
        private String jumpTips = "";
        @Nullable
        private String bottomTips = "";
        @Nullable
        private String monthInterest = "";
        @Nullable
        private String isCheckedAgreement = "";
        @Nullable
        private String isReturnPopup = "";
        @Nullable
        private String jumpLink = "";
        @Nullable
        private String detailPageImage = "";
        @Nullable
        private String resultPageLink = "";
        @Nullable
        private String resultPageImage = "";
        @Nullable
        private String isPersonalPopup = "";
        @Nullable
        private String personalPopupName = "";
        /**
         * The three apply-flow image fields are stored side by side, and nothing here chooses
         * between them.
         */
        @Nullable
        private String applyFlowImage = "";
        @Nullable
        private String applyFlowHalfImage = "";
        @Nullable
        private String applyFlowAllImage = "";
        /**
         * Starts null rather than empty, so iterating getAgreements without a null check throws
         * for an Attributes that never received a list.
         */
        @Nullable
        private ArrayList<Agreements> agreements;

        @Nullable
        public final String getJumpTips() {
            return this.jumpTips;
        }

        public final void setJumpTips(@Nullable String jumpTips) {
            this.jumpTips = jumpTips;
        }

        @Nullable
        public final String getBottomTips() {
            return this.bottomTips;
        }

        public final void setBottomTips(@Nullable String bottomTips) {
            this.bottomTips = bottomTips;
        }

        @Nullable
        public final String getMonthInterest() {
            return this.monthInterest;
        }

        public final void setMonthInterest(@Nullable String monthInterest) {
            this.monthInterest = monthInterest;
        }

        /**
         * Accessor pairs for the is-prefixed fields are isX and setX returning String, so the
         * getter matches the field name while the setter drops the prefix.
         */
        @Nullable
        public final String isCheckedAgreement() {
            return this.isCheckedAgreement;
        }

        public final void setCheckedAgreement(@Nullable String isCheckedAgreement) {
            this.isCheckedAgreement = isCheckedAgreement;
        }

        @Nullable
        public final String isReturnPopup() {
            return this.isReturnPopup;
        }

        public final void setReturnPopup(@Nullable String isReturnPopup) {
            this.isReturnPopup = isReturnPopup;
        }

        @Nullable
        public final String getJumpLink() {
            return this.jumpLink;
        }

        public final void setJumpLink(@Nullable String jumpLink) {
            this.jumpLink = jumpLink;
        }

        @Nullable
        public final String getDetailPageImage() {
            return this.detailPageImage;
        }

        public final void setDetailPageImage(@Nullable String detailPageImage) {
            this.detailPageImage = detailPageImage;
        }

        @Nullable
        public final String getResultPageLink() {
            return this.resultPageLink;
        }

        public final void setResultPageLink(@Nullable String resultPageLink) {
            this.resultPageLink = resultPageLink;
        }

        @Nullable
        public final String getResultPageImage() {
            return this.resultPageImage;
        }

        public final void setResultPageImage(@Nullable String resultPageImage) {
            this.resultPageImage = resultPageImage;
        }

        @Nullable
        public final String isPersonalPopup() {
            return this.isPersonalPopup;
        }

        public final void setPersonalPopup(@Nullable String isPersonalPopup) {
            this.isPersonalPopup = isPersonalPopup;
        }

        @Nullable
        public final String getPersonalPopupName() {
            return this.personalPopupName;
        }

        public final void setPersonalPopupName(@Nullable String personalPopupName) {
            this.personalPopupName = personalPopupName;
        }

        @Nullable
        public final String getApplyFlowImage() {
            return this.applyFlowImage;
        }

        public final void setApplyFlowImage(@Nullable String applyFlowImage) {
            this.applyFlowImage = applyFlowImage;
        }

        @Nullable
        public final String getApplyFlowHalfImage() {
            return this.applyFlowHalfImage;
        }

        public final void setApplyFlowHalfImage(@Nullable String applyFlowHalfImage) {
            this.applyFlowHalfImage = applyFlowHalfImage;
        }

        @Nullable
        public final String getApplyFlowAllImage() {
            return this.applyFlowAllImage;
        }

        public final void setApplyFlowAllImage(@Nullable String applyFlowAllImage) {
            this.applyFlowAllImage = applyFlowAllImage;
        }

        @Nullable
        public final ArrayList<Agreements> getAgreements() {
            return this.agreements;
        }

        public final void setAgreements(@Nullable ArrayList<Agreements> agreements) {
            this.agreements = agreements;
        }
    }

    /**
     * agreeType is a primitive int, so an unset value reads as 0 and cannot be told apart from an
     * explicit 0. Both strings start as "" but accept null.
     */
    public static final class Agreements {
        private int agreeType;
        @Nullable
        private String agreementName = "";
        @Nullable
        private String agreementLink = "";

        public final int getAgreeType() {
            return this.agreeType;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        @Nullable
        public final String getAgreementName() {
            return this.agreementName;
        }

        public final void setAgreementName(@Nullable String agreementName) {
            this.agreementName = agreementName;
        }

        @Nullable
        public final String getAgreementLink() {
            return this.agreementLink;
        }

        public final void setAgreementLink(@Nullable String agreementLink) {
            this.agreementLink = agreementLink;
        }
    }
}
