/*
 * Describes a rendered home page as a tree of plain data holders. The page holds a list of
 * component models, each model holds a list of attribute blocks, and an attribute block can hold a
 * list of jump entries (each with its own agreement list) and a list of banner entries. The page
 * also carries a module key, a template id, a template progress value and several int flags. No
 * method walks, sorts or checks this tree: every getter returns the stored reference and every
 * setter stores its argument, so callers build and traverse the levels themselves, from components
 * down to agreements.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class HomePageRenderBean {
    /**
     * Starts null, unlike the string fields, so a page whose components were never set returns
     * null from getComponents and a caller must check before iterating.
     */
    @Nullable
    private ArrayList<RenderPageModel> components;
    /**
     * Declared non-null and started as an empty string. Its setter rejects null, so getModuleKey
     * returns either the empty default or the last non-null value set.
     */
    @NotNull
    private String moduleKey = "";
    /**
     * The int fields start at zero and have no range checks. The four with an is prefix are ints,
     * not booleans, so their getters return whatever number was stored.
     */
    private int templateId;
    private int templateProcess;
    private int isLoanPage;
    private int isMember;
    private int isRejectQuantity;
    private int isDistribute;

    /**
     * One attribute block of a component. It holds both a list of jump entries and a list of
     * banner entries, plus many optional strings that start empty and ints that start at zero,
     * except layout.
     */
    public static final class Attributes {
        @Nullable
        private String image = "";
        @Nullable
        private String name = "";
        @Nullable
        private String size = "";
        @Nullable
        private String link = "";
        /**
         * Starts null, so a block with no jump entries set returns null from getJumpAttributes,
         * not an empty list.
         */
        @Nullable
        private ArrayList<JumpAttributes> jumpAttributes;
        /**
         * Starts at zero; no values are defined or checked here, so callers decide what each
         * number means.
         */
        private int type;
        @Nullable
        private String buttonText = "";
        @Nullable
        private String creditLine = "";
        @Nullable
        private String describe = "";
        @Nullable
        private String title = "";
        @Nullable
        private String icon = "";
        /**
         * Kept as a string, while RenderPageModel's componentOrder is an int; nothing here orders
         * blocks by either value.
         */
        @Nullable
        private String order = "";
        /**
         * Shares its name with RenderPageModel's field but holds banner entries, not attribute
         * blocks. Code that reads both levels must use the type, not the name, to tell them apart.
         */
        @Nullable
        private ArrayList<OtherBanner> componentAttributes;
        @Nullable
        private String isRecommended = "";
        @Nullable
        private String tips = "";
        /**
         * The only int here that does not start at zero: a fresh block reports layout 1 until
         * setLayout is called.
         */
        private int layout = 1;
        private int showQuantity;
        private int isConfig;
        @Nullable
        private String productText = "";
        @Nullable
        private String carLoanImage = "";
        @Nullable
        private String roomLoanImage = "";
        @Nullable
        private String firmLoanImage = "";
        /**
         * Zero by default like showQuantity and isConfig; accessed as isSupport and setSupport.
         */
        private int isSupport;

        public final @Nullable String getButtonText() {
            return this.buttonText;
        }

        public final @Nullable String getCarLoanImage() {
            return this.carLoanImage;
        }

        public final @Nullable ArrayList<OtherBanner> getComponentAttributes() {
            return this.componentAttributes;
        }

        public final @Nullable String getCreditLine() {
            return this.creditLine;
        }

        public final @Nullable String getDescribe() {
            return this.describe;
        }

        public final @Nullable String getFirmLoanImage() {
            return this.firmLoanImage;
        }

        public final @Nullable String getIcon() {
            return this.icon;
        }

        public final @Nullable String getImage() {
            return this.image;
        }

        public final @Nullable ArrayList<JumpAttributes> getJumpAttributes() {
            return this.jumpAttributes;
        }

        public final int getLayout() {
            return this.layout;
        }

        public final @Nullable String getLink() {
            return this.link;
        }

        public final @Nullable String getName() {
            return this.name;
        }

        public final @Nullable String getOrder() {
            return this.order;
        }

        public final @Nullable String getProductText() {
            return this.productText;
        }

        public final @Nullable String getRoomLoanImage() {
            return this.roomLoanImage;
        }

        public final int getShowQuantity() {
            return this.showQuantity;
        }

        public final @Nullable String getSize() {
            return this.size;
        }

        public final @Nullable String getTips() {
            return this.tips;
        }

        public final @Nullable String getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * Accessors for is-prefixed fields keep the is in the getter and drop it in the setter. So
         * isConfig pairs with setConfig, isRecommended with setRecommended and isSupport with
         * setSupport.
         */
        public final int isConfig() {
            return this.isConfig;
        }

        /**
         * Returns a string flag, not a boolean, so callers compare text; the empty default is what
         * a fresh block holds.
         */
        public final @Nullable String isRecommended() {
            return this.isRecommended;
        }

        public final int isSupport() {
            return this.isSupport;
        }

        public final void setButtonText(@Nullable String buttonText) {
            this.buttonText = buttonText;
        }

        public final void setCarLoanImage(@Nullable String carLoanImage) {
            this.carLoanImage = carLoanImage;
        }

        public final void setComponentAttributes(@Nullable ArrayList<OtherBanner> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final void setConfig(int isConfig) {
            this.isConfig = isConfig;
        }

        public final void setCreditLine(@Nullable String creditLine) {
            this.creditLine = creditLine;
        }

        public final void setDescribe(@Nullable String describe) {
            this.describe = describe;
        }

        public final void setFirmLoanImage(@Nullable String firmLoanImage) {
            this.firmLoanImage = firmLoanImage;
        }

        public final void setIcon(@Nullable String icon) {
            this.icon = icon;
        }

        public final void setImage(@Nullable String image) {
            this.image = image;
        }

        public final void setJumpAttributes(@Nullable ArrayList<JumpAttributes> jumpAttributes) {
            this.jumpAttributes = jumpAttributes;
        }

        /**
         * Overwrites the default 1; any int is accepted, including zero or a negative.
         */
        public final void setLayout(int layout) {
            this.layout = layout;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setOrder(@Nullable String order) {
            this.order = order;
        }

        public final void setProductText(@Nullable String productText) {
            this.productText = productText;
        }

        public final void setRecommended(@Nullable String isRecommended) {
            this.isRecommended = isRecommended;
        }

        public final void setRoomLoanImage(@Nullable String roomLoanImage) {
            this.roomLoanImage = roomLoanImage;
        }

        public final void setShowQuantity(int showQuantity) {
            this.showQuantity = showQuantity;
        }

        public final void setSize(@Nullable String size) {
            this.size = size;
        }

        public final void setSupport(int isSupport) {
            this.isSupport = isSupport;
        }

        public final void setTips(@Nullable String tips) {
            this.tips = tips;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One jump entry in an attribute block. It carries a single agreement's link, name and type as
     * strings and also a list of Agreements, and nothing here keeps the two in step.
     */
    public static final class JumpAttributes {
        @Nullable
        private ArrayList<Agreements> agreements;
        @Nullable
        private String agreementLink = "";
        @Nullable
        private String agreementName = "";
        /**
         * A string here but an int in Agreements, so comparing the two needs a conversion by the
         * caller.
         */
        @Nullable
        private String agreeType = "";
        @Nullable
        private String isRecommended = "";
        /**
         * Starts at zero and is stored unchecked, like type in Attributes.
         */
        private int type;
        @Nullable
        private String name = "";
        @Nullable
        private String icon = "";
        @Nullable
        private String isPersonalPopup = "";
        @Nullable
        private String popupText = "";
        @Nullable
        private String jumpTips = "";
        @Nullable
        private String bottomTips = "";
        @Nullable
        private String image = "";
        @Nullable
        private String buttonText = "";
        @Nullable
        private String topTips = "";

        public final @Nullable String getAgreeType() {
            return this.agreeType;
        }

        public final @Nullable String getAgreementLink() {
            return this.agreementLink;
        }

        public final @Nullable String getAgreementName() {
            return this.agreementName;
        }

        /**
         * Starts null, so a jump entry with no list set returns null rather than an empty list.
         */
        public final @Nullable ArrayList<Agreements> getAgreements() {
            return this.agreements;
        }

        public final @Nullable String getBottomTips() {
            return this.bottomTips;
        }

        public final @Nullable String getButtonText() {
            return this.buttonText;
        }

        public final @Nullable String getIcon() {
            return this.icon;
        }

        public final @Nullable String getImage() {
            return this.image;
        }

        public final @Nullable String getJumpTips() {
            return this.jumpTips;
        }

        public final @Nullable String getName() {
            return this.name;
        }

        public final @Nullable String getPopupText() {
            return this.popupText;
        }

        public final @Nullable String getTopTips() {
            return this.topTips;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * String-valued despite the is prefix; its setter is setPersonalPopup.
         */
        public final @Nullable String isPersonalPopup() {
            return this.isPersonalPopup;
        }

        public final @Nullable String isRecommended() {
            return this.isRecommended;
        }

        public final void setAgreeType(@Nullable String agreeType) {
            this.agreeType = agreeType;
        }

        public final void setAgreementLink(@Nullable String agreementLink) {
            this.agreementLink = agreementLink;
        }

        public final void setAgreementName(@Nullable String agreementName) {
            this.agreementName = agreementName;
        }

        public final void setAgreements(@Nullable ArrayList<Agreements> agreements) {
            this.agreements = agreements;
        }

        public final void setBottomTips(@Nullable String bottomTips) {
            this.bottomTips = bottomTips;
        }

        public final void setButtonText(@Nullable String buttonText) {
            this.buttonText = buttonText;
        }

        public final void setIcon(@Nullable String icon) {
            this.icon = icon;
        }

        public final void setImage(@Nullable String image) {
            this.image = image;
        }

        public final void setJumpTips(@Nullable String jumpTips) {
            this.jumpTips = jumpTips;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final void setPersonalPopup(@Nullable String isPersonalPopup) {
            this.isPersonalPopup = isPersonalPopup;
        }

        public final void setPopupText(@Nullable String popupText) {
            this.popupText = popupText;
        }

        public final void setRecommended(@Nullable String isRecommended) {
            this.isRecommended = isRecommended;
        }

        public final void setTopTips(@Nullable String topTips) {
            this.topTips = topTips;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A banner entry with image, name and link strings, all starting empty and stored as given.
     */
    public static final class OtherBanner {
        @Nullable
        private String image = "";
        @Nullable
        private String name = "";
        @Nullable
        private String link = "";

        public final @Nullable String getImage() {
            return this.image;
        }

        public final @Nullable String getLink() {
            return this.link;
        }

        public final @Nullable String getName() {
            return this.name;
        }

        public final void setImage(@Nullable String image) {
            this.image = image;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }
    }

    /**
     * One agreement in a jump entry's list; agreeType is an int starting at zero, while the string
     * fields start empty.
     */
    public static final class Agreements {
        @Nullable
        private String agreementLink = "";
        @Nullable
        private String agreementName = "";
        private int agreeType;

        public final int getAgreeType() {
            return this.agreeType;
        }

        public final @Nullable String getAgreementLink() {
            return this.agreementLink;
        }

        public final @Nullable String getAgreementName() {
            return this.agreementName;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        public final void setAgreementLink(@Nullable String agreementLink) {
            this.agreementLink = agreementLink;
        }

        public final void setAgreementName(@Nullable String agreementName) {
            this.agreementName = agreementName;
        }
    }

    /**
     * One component of the page: its key, its order number and its list of attribute blocks.
     */
    public static final class RenderPageModel {
        /**
         * Starts null; a model with no attribute blocks set returns null from
         * getComponentAttributes.
         */
        @Nullable
        private ArrayList<Attributes> componentAttributes;
        /**
         * Non-null like moduleKey: it starts empty and its setter rejects null, so getComponentKey
         * does not return null through these accessors.
         */
        @NotNull
        private String componentKey = "";
        /**
         * Starts at zero for every new model, so models whose order was never set compare equal on
         * it; this class does not sort by it.
         */
        private int componentOrder;

        public final @Nullable ArrayList<Attributes> getComponentAttributes() {
            return this.componentAttributes;
        }

        public final @NotNull String getComponentKey() {
            return this.componentKey;
        }

        public final int getComponentOrder() {
            return this.componentOrder;
        }

        public final void setComponentAttributes(@Nullable ArrayList<Attributes> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final void setComponentKey(@NotNull String componentKey) {
            // checkNotNullParameter throws if componentKey is null, before the field is changed,
            // so a failed call leaves the previous key in place.
            Intrinsics.checkNotNullParameter(componentKey, "<set-?>");
            this.componentKey = componentKey;
        }

        public final void setComponentOrder(int componentOrder) {
            this.componentOrder = componentOrder;
        }
    }

    /**
     * Returns the stored list, not a copy, so changes made through it change this page.
     */
    public final @Nullable ArrayList<RenderPageModel> getComponents() {
        return this.components;
    }

    public final @NotNull String getModuleKey() {
        return this.moduleKey;
    }

    public final int getTemplateId() {
        return this.templateId;
    }

    public final int getTemplateProcess() {
        return this.templateProcess;
    }

    /**
     * Returns the stored int flag. The getters for isDistribute, isLoanPage, isMember and
     * isRejectQuantity keep the is while their setters drop it, for example setDistribute.
     */
    public final int isDistribute() {
        return this.isDistribute;
    }

    public final int isLoanPage() {
        return this.isLoanPage;
    }

    public final int isMember() {
        return this.isMember;
    }

    public final int isRejectQuantity() {
        return this.isRejectQuantity;
    }

    public final void setComponents(@Nullable ArrayList<RenderPageModel> components) {
        this.components = components;
    }

    public final void setDistribute(int isDistribute) {
        this.isDistribute = isDistribute;
    }

    public final void setLoanPage(int isLoanPage) {
        this.isLoanPage = isLoanPage;
    }

    public final void setMember(int isMember) {
        this.isMember = isMember;
    }

    public final void setModuleKey(@NotNull String moduleKey) {
        // Same guard as setComponentKey: a null moduleKey throws before assignment and the old
        // value is kept.
        Intrinsics.checkNotNullParameter(moduleKey, "<set-?>");
        this.moduleKey = moduleKey;
    }

    public final void setRejectQuantity(int isRejectQuantity) {
        this.isRejectQuantity = isRejectQuantity;
    }

    /**
     * Stored as given with no range check; templateProcess is independent and is not updated
     * alongside.
     */
    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final void setTemplateProcess(int templateProcess) {
        this.templateProcess = templateProcess;
    }
}
