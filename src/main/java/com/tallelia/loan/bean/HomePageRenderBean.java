package com.tallelia.loan.bean;

import java.util.ArrayList;

import unnamed.dw2;
import unnamed.mu2;
import unnamed.ol1;

/**
 * Page layout data made of a module key, template numbers, int flags and a list of components.
 * components starts null. moduleKey starts as "" and its setter calls ol1.p before storing.
 */
public final class HomePageRenderBean {
    @dw2
    private ArrayList<RenderPageModel> components;
    @mu2
    private String moduleKey = "";
    /**
     * These ints default to 0 when never set. The is* getters return these ints, so callers
     * compare against numbers rather than test a boolean.
     */
    private int templateId;
    private int templateProcess;
    private int isLoanPage;
    private int isMember;
    private int isRejectQuantity;
    private int isDistribute;

    /**
     * Settings for one component. Here componentAttributes holds OtherBanner entries, while
     * RenderPageModel.componentAttributes holds Attributes, so the same name carries two element
     * types. Both lists start null.
     */
    public static final class Attributes {
        @dw2
        private String image = "";
        @dw2
        private String name = "";
        @dw2
        private String size = "";
        @dw2
        private String link = "";
        @dw2
        private ArrayList<JumpAttributes> jumpAttributes;
        private int type;
        @dw2
        private String buttonText = "";
        @dw2
        private String creditLine = "";
        @dw2
        private String describe = "";
        @dw2
        private String title = "";
        @dw2
        private String icon = "";
        @dw2
        private String order = "";
        @dw2
        private ArrayList<OtherBanner> componentAttributes;
        /**
         * isRecommended is a String, while isConfig and isSupport are ints. The getters keep those
         * types.
         */
        @dw2
        private String isRecommended = "";
        @dw2
        private String tips = "";
        /**
         * Starts at 1, not 0, so an instance whose layout was never set reports 1. It is the only
         * int here with a non-zero default.
         */
        private int layout = 1;
        private int showQuantity;
        private int isConfig;
        @dw2
        private String productText = "";
        @dw2
        private String carLoanImage = "";
        @dw2
        private String roomLoanImage = "";
        @dw2
        private String firmLoanImage = "";
        private int isSupport;

        public final @dw2 String getButtonText() {
            return this.buttonText;
        }

        public final @dw2 String getCarLoanImage() {
            return this.carLoanImage;
        }

        public final @dw2 ArrayList<OtherBanner> getComponentAttributes() {
            return this.componentAttributes;
        }

        public final @dw2 String getCreditLine() {
            return this.creditLine;
        }

        public final @dw2 String getDescribe() {
            return this.describe;
        }

        public final @dw2 String getFirmLoanImage() {
            return this.firmLoanImage;
        }

        public final @dw2 String getIcon() {
            return this.icon;
        }

        public final @dw2 String getImage() {
            return this.image;
        }

        public final @dw2 ArrayList<JumpAttributes> getJumpAttributes() {
            return this.jumpAttributes;
        }

        public final int getLayout() {
            return this.layout;
        }

        public final @dw2 String getLink() {
            return this.link;
        }

        public final @dw2 String getName() {
            return this.name;
        }

        public final @dw2 String getOrder() {
            return this.order;
        }

        public final @dw2 String getProductText() {
            return this.productText;
        }

        public final @dw2 String getRoomLoanImage() {
            return this.roomLoanImage;
        }

        public final int getShowQuantity() {
            return this.showQuantity;
        }

        public final @dw2 String getSize() {
            return this.size;
        }

        public final @dw2 String getTips() {
            return this.tips;
        }

        public final @dw2 String getTitle() {
            return this.title;
        }

        public final int getType() {
            return this.type;
        }

        /**
         * Returns an int despite the is prefix. The matching setter is setConfig, not setIsConfig.
         */
        public final int isConfig() {
            return this.isConfig;
        }

        public final @dw2 String isRecommended() {
            return this.isRecommended;
        }

        public final int isSupport() {
            return this.isSupport;
        }

        public final void setButtonText(@dw2 String buttonText) {
            this.buttonText = buttonText;
        }

        public final void setCarLoanImage(@dw2 String carLoanImage) {
            this.carLoanImage = carLoanImage;
        }

        public final void setComponentAttributes(@dw2 ArrayList<OtherBanner> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final void setConfig(int isConfig) {
            this.isConfig = isConfig;
        }

        public final void setCreditLine(@dw2 String creditLine) {
            this.creditLine = creditLine;
        }

        public final void setDescribe(@dw2 String describe) {
            this.describe = describe;
        }

        public final void setFirmLoanImage(@dw2 String firmLoanImage) {
            this.firmLoanImage = firmLoanImage;
        }

        public final void setIcon(@dw2 String icon) {
            this.icon = icon;
        }

        public final void setImage(@dw2 String image) {
            this.image = image;
        }

        public final void setJumpAttributes(@dw2 ArrayList<JumpAttributes> jumpAttributes) {
            this.jumpAttributes = jumpAttributes;
        }

        public final void setLayout(int layout) {
            this.layout = layout;
        }

        public final void setLink(@dw2 String link) {
            this.link = link;
        }

        public final void setName(@dw2 String name) {
            this.name = name;
        }

        public final void setOrder(@dw2 String order) {
            this.order = order;
        }

        public final void setProductText(@dw2 String productText) {
            this.productText = productText;
        }

        public final void setRecommended(@dw2 String isRecommended) {
            this.isRecommended = isRecommended;
        }

        public final void setRoomLoanImage(@dw2 String roomLoanImage) {
            this.roomLoanImage = roomLoanImage;
        }

        public final void setShowQuantity(int showQuantity) {
            this.showQuantity = showQuantity;
        }

        public final void setSize(@dw2 String size) {
            this.size = size;
        }

        public final void setSupport(int isSupport) {
            this.isSupport = isSupport;
        }

        public final void setTips(@dw2 String tips) {
            this.tips = tips;
        }

        public final void setTitle(@dw2 String title) {
            this.title = title;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Jump target data for a component. agreeType here is a String, while Agreements.agreeType is
     * an int, so moving a value between them needs a conversion. agreements starts null, and the
     * single agreementLink and agreementName sit beside that list.
     */
    public static final class JumpAttributes {
        @dw2
        private ArrayList<Agreements> agreements;
        @dw2
        private String agreementLink = "";
        @dw2
        private String agreementName = "";
        @dw2
        private String agreeType = "";
        @dw2
        private String isRecommended = "";
        /**
         * An int defaulting to 0, unlike the string-typed flags in this class.
         */
        private int type;
        @dw2
        private String name = "";
        @dw2
        private String icon = "";
        @dw2
        private String isPersonalPopup = "";
        @dw2
        private String popupText = "";
        @dw2
        private String jumpTips = "";
        @dw2
        private String bottomTips = "";
        @dw2
        private String image = "";
        @dw2
        private String buttonText = "";
        @dw2
        private String topTips = "";

        public final @dw2 String getAgreeType() {
            return this.agreeType;
        }

        public final @dw2 String getAgreementLink() {
            return this.agreementLink;
        }

        public final @dw2 String getAgreementName() {
            return this.agreementName;
        }

        public final @dw2 ArrayList<Agreements> getAgreements() {
            return this.agreements;
        }

        public final @dw2 String getBottomTips() {
            return this.bottomTips;
        }

        public final @dw2 String getButtonText() {
            return this.buttonText;
        }

        public final @dw2 String getIcon() {
            return this.icon;
        }

        public final @dw2 String getImage() {
            return this.image;
        }

        public final @dw2 String getJumpTips() {
            return this.jumpTips;
        }

        public final @dw2 String getName() {
            return this.name;
        }

        public final @dw2 String getPopupText() {
            return this.popupText;
        }

        public final @dw2 String getTopTips() {
            return this.topTips;
        }

        public final int getType() {
            return this.type;
        }

        public final @dw2 String isPersonalPopup() {
            return this.isPersonalPopup;
        }

        public final @dw2 String isRecommended() {
            return this.isRecommended;
        }

        public final void setAgreeType(@dw2 String agreeType) {
            this.agreeType = agreeType;
        }

        public final void setAgreementLink(@dw2 String agreementLink) {
            this.agreementLink = agreementLink;
        }

        public final void setAgreementName(@dw2 String agreementName) {
            this.agreementName = agreementName;
        }

        public final void setAgreements(@dw2 ArrayList<Agreements> agreements) {
            this.agreements = agreements;
        }

        public final void setBottomTips(@dw2 String bottomTips) {
            this.bottomTips = bottomTips;
        }

        public final void setButtonText(@dw2 String buttonText) {
            this.buttonText = buttonText;
        }

        public final void setIcon(@dw2 String icon) {
            this.icon = icon;
        }

        public final void setImage(@dw2 String image) {
            this.image = image;
        }

        public final void setJumpTips(@dw2 String jumpTips) {
            this.jumpTips = jumpTips;
        }

        public final void setName(@dw2 String name) {
            this.name = name;
        }

        public final void setPersonalPopup(@dw2 String isPersonalPopup) {
            this.isPersonalPopup = isPersonalPopup;
        }

        public final void setPopupText(@dw2 String popupText) {
            this.popupText = popupText;
        }

        public final void setRecommended(@dw2 String isRecommended) {
            this.isRecommended = isRecommended;
        }

        public final void setTopTips(@dw2 String topTips) {
            this.topTips = topTips;
        }

        public final void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A banner entry with image, name and link. All three start as "".
     */
    public static final class OtherBanner {
        @dw2
        private String image = "";
        @dw2
        private String name = "";
        @dw2
        private String link = "";

        public final @dw2 String getImage() {
            return this.image;
        }

        public final @dw2 String getLink() {
            return this.link;
        }

        public final @dw2 String getName() {
            return this.name;
        }

        public final void setImage(@dw2 String image) {
            this.image = image;
        }

        public final void setLink(@dw2 String link) {
            this.link = link;
        }

        public final void setName(@dw2 String name) {
            this.name = name;
        }
    }

    /**
     * One agreement entry. agreeType defaults to 0 when never set, and both strings start as "".
     */
    public static final class Agreements {
        @dw2
        private String agreementLink = "";
        @dw2
        private String agreementName = "";
        private int agreeType;

        public final int getAgreeType() {
            return this.agreeType;
        }

        public final @dw2 String getAgreementLink() {
            return this.agreementLink;
        }

        public final @dw2 String getAgreementName() {
            return this.agreementName;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        public final void setAgreementLink(@dw2 String agreementLink) {
            this.agreementLink = agreementLink;
        }

        public final void setAgreementName(@dw2 String agreementName) {
            this.agreementName = agreementName;
        }
    }

    /**
     * One component of the page. componentOrder defaults to 0, so components whose order was never
     * set all share 0, and sorting by it alone leaves them in no defined relative order.
     */
    public static final class RenderPageModel {
        @dw2
        private ArrayList<Attributes> componentAttributes;
        @mu2
        private String componentKey = "";
        private int componentOrder;

        public final @dw2 ArrayList<Attributes> getComponentAttributes() {
            return this.componentAttributes;
        }

        public final @mu2 String getComponentKey() {
            return this.componentKey;
        }

        public final int getComponentOrder() {
            return this.componentOrder;
        }

        public final void setComponentAttributes(@dw2 ArrayList<Attributes> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final void setComponentKey(@mu2 String componentKey) {
            // Runs before the assignment, so if this call throws, componentKey keeps its previous
            // value.
            ol1.p(componentKey, "<set-?>");
            this.componentKey = componentKey;
        }

        public final void setComponentOrder(int componentOrder) {
            this.componentOrder = componentOrder;
        }
    }

    /**
     * Returns the stored list, not a copy. It is null until setComponents runs.
     */
    public final @dw2 ArrayList<RenderPageModel> getComponents() {
        return this.components;
    }

    public final @mu2 String getModuleKey() {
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

    public final int isLoanPage() {
        return this.isLoanPage;
    }

    public final int isMember() {
        return this.isMember;
    }

    public final int isRejectQuantity() {
        return this.isRejectQuantity;
    }

    public final void setComponents(@dw2 ArrayList<RenderPageModel> components) {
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

    public final void setModuleKey(@mu2 String moduleKey) {
        // Runs before the assignment, so if this call throws, moduleKey keeps its previous value.
        ol1.p(moduleKey, "<set-?>");
        this.moduleKey = moduleKey;
    }

    public final void setRejectQuantity(int isRejectQuantity) {
        this.isRejectQuantity = isRejectQuantity;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final void setTemplateProcess(int templateProcess) {
        this.templateProcess = templateProcess;
    }
}
