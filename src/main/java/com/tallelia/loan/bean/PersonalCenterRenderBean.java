/*
 * Models a page built from components: a template id, a module key and a nullable list of
 * RenderPageModel entries. Each entry carries its own key, an integer order and a list of
 * Attributes. An Attributes item can in turn hold a nested list of OtherBanner entries under the
 * same property name, componentAttributes. The structure is therefore three levels deep, and every
 * list level starts null.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class PersonalCenterRenderBean {
    /**
     * Primitive int, so an unset template id reads 0.
     */
    private int templateId;
    /**
     * Starts as "", so the getter yields null only if null was passed to the setter.
     */
    private @NotNull String  moduleKey = "";
    private @Nullable ArrayList<RenderPageModel> components;

    public static final class RenderPageModel {
        private @Nullable ArrayList<Attributes> componentAttributes;
        /**
         * Stored only; this class never compares or sorts on it, so callers wanting that order
         * must sort the list themselves.
         */
        private int componentOrder;
        /**
         * Starts as "", so a component without a key still yields a non-null string to match
         * against.
         */
        private @NotNull String componentKey = "";

        /**
         * Returns Attributes items, a different element type from
         * Attributes.getComponentAttributes(), which returns OtherBanner items.
         */
        public final @Nullable ArrayList<Attributes> getComponentAttributes() {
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

        public final @NotNull String getComponentKey() {
            return this.componentKey;
        }

        public final void setComponentKey(@NotNull String componentKey) {
            this.componentKey = componentKey;
        }
    }

    /**
     * One flat class holds image, link, contact, log-off and banner fields together, so for a
     * given component most fields stay at their defaults: "" for strings, 0 for agreeType, 1 for
     * layout and null for the nested list.
     */
    public static final class Attributes {
        private @Nullable String image = "";
        private @Nullable String link = "";
        private @Nullable String email = "";
        private @Nullable String title = "";
        /**
         * Held as a string, not a boolean, and read through isShowEntrance(); the class does not
         * interpret its text.
         */
        private @Nullable String isShowEntrance = "";
        private @Nullable String logoffTipsImage = "";
        private @Nullable String logoffExplainImage = "";
        private @Nullable String logoffExplainLink = "";
        private @Nullable String logoffTipsLink = "";
        /**
         * A plain int that reads 0 when unset; the class assigns no meaning to its values.
         */
        private int agreeType;
        private @Nullable String size = "";
        private @Nullable String name = "";
        private @NotNull String describe = "";
        /**
         * Starts at 1, matching the OtherBannerBean constructor, rather than the int default 0.
         */
        private int layout = 1;
        /**
         * Same property name as RenderPageModel.componentAttributes but holds OtherBanner items,
         * forming a second nested level; null until set.
         */
        private @Nullable ArrayList<OtherBanner> componentAttributes;
        /**
         * These field names start with capitals while the setter parameters are lowercase; the
         * accessors getQRCode and getMPProcess keep the capitals.
         */
        private @Nullable String QRCode = "";
        private @Nullable String MPProcess = "";
        private @Nullable String telephone = "";
        private @Nullable String telephoneImage = "";

        public final @Nullable String getImage() {
            return this.image;
        }

        public final void setImage(@Nullable String image) {
            this.image = image;
        }

        public final @Nullable String getLink() {
            return this.link;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }

        public final @Nullable String getEmail() {
            return this.email;
        }

        public final void setEmail(@Nullable String email) {
            this.email = email;
        }

        public final @Nullable String getTitle() {
            return this.title;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }

        /**
         * Returns the stored string as is; a caller comparing it has to handle null as well as "".
         */
        public final @Nullable String isShowEntrance() {
            return this.isShowEntrance;
        }

        /**
         * Writes isShowEntrance; the setter name drops the "is" prefix.
         */
        public final void setShowEntrance(@Nullable String isShowEntrance) {
            this.isShowEntrance = isShowEntrance;
        }

        public final @Nullable String getLogoffTipsImage() {
            return this.logoffTipsImage;
        }

        public final void setLogoffTipsImage(@Nullable String logoffTipsImage) {
            this.logoffTipsImage = logoffTipsImage;
        }

        public final @Nullable String getLogoffExplainImage() {
            return this.logoffExplainImage;
        }

        public final void setLogoffExplainImage(@Nullable String logoffExplainImage) {
            this.logoffExplainImage = logoffExplainImage;
        }

        public final @Nullable String getLogoffExplainLink() {
            return this.logoffExplainLink;
        }

        public final void setLogoffExplainLink(@Nullable String logoffExplainLink) {
            this.logoffExplainLink = logoffExplainLink;
        }

        public final @Nullable String getLogoffTipsLink() {
            return this.logoffTipsLink;
        }

        public final void setLogoffTipsLink(@Nullable String logoffTipsLink) {
            this.logoffTipsLink = logoffTipsLink;
        }

        public final int getAgreeType() {
            return this.agreeType;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        public final @Nullable String getSize() {
            return this.size;
        }

        public final void setSize(@Nullable String size) {
            this.size = size;
        }

        public final @Nullable String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final @NotNull String getDescribe() {
            return this.describe;
        }

        public final void setDescribe(@NotNull String describe) {
            this.describe = describe;
        }

        public final int getLayout() {
            return this.layout;
        }

        public final void setLayout(int layout) {
            this.layout = layout;
        }

        /**
         * Returns the stored reference, so changes to the returned list change this Attributes.
         */
        public final @Nullable ArrayList<OtherBanner> getComponentAttributes() {
            return this.componentAttributes;
        }

        public final void setComponentAttributes(@Nullable ArrayList<OtherBanner> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final @Nullable String getQRCode() {
            return this.QRCode;
        }

        public final void setQRCode(@Nullable String qrCode) {
            this.QRCode = qrCode;
        }

        public final @Nullable String getMPProcess() {
            return this.MPProcess;
        }

        public final void setMPProcess(@Nullable String mpProcess) {
            this.MPProcess = mpProcess;
        }

        public final @Nullable String getTelephone() {
            return this.telephone;
        }

        public final void setTelephone(@Nullable String telephone) {
            this.telephone = telephone;
        }

        public final @Nullable String getTelephoneImage() {
            return this.telephoneImage;
        }

        public final void setTelephoneImage(@Nullable String telephoneImage) {
            this.telephoneImage = telephoneImage;
        }
    }

    public static final class OtherBanner {
        private @Nullable String image = "";
        private @Nullable String name = "";
        private @Nullable String link = "";

        public final @Nullable String getImage() {
            return this.image;
        }

        public final void setImage(@Nullable String image) {
            this.image = image;
        }

        public final @Nullable String getName() {
            return this.name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        public final @Nullable String getLink() {
            return this.link;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }
    }

    public final int getTemplateId() {
        return this.templateId;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final @NotNull String  getModuleKey() {
        return this.moduleKey;
    }

    public final void setModuleKey(@NotNull String moduleKey) {
        this.moduleKey = moduleKey;
    }

    /**
     * Returns the stored reference, null until set; edits to the returned list change this bean.
     */
    public final @Nullable ArrayList<RenderPageModel> getComponents() {
        return this.components;
    }

    /**
     * Stores the given list as is; it is neither copied nor reordered by componentOrder.
     */
    public final void setComponents(@Nullable ArrayList<RenderPageModel> components) {
        this.components = components;
    }
}
