/*
 * Describes a page layout as a tree of plain holders: the top class keeps template numbers, two
 * int flags and a list of RenderPageModel components, each component keeps a list of Attributes,
 * and each Attributes keeps a list of Interests. Every link is a mutable ArrayList stored and
 * handed out by reference with no copying, so a caller that edits a list returned by a getter
 * changes the bean itself. Nothing sorts components by componentOrder or checks the int values,
 * which default to 0.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class CreditAllocationBean {
    @Nullable
    private ArrayList<RenderPageModel> components;
    /**
     * These flags are ints, not booleans: any int is stored and returned unchanged, so a value
     * like 2 is kept as is.
     */
    private int isDistribute;
    private int isMember;
    private int templateId;
    private int templateProcess;
    @NonNull
    private String moduleKey = "";

    @Nullable
    public final ArrayList<RenderPageModel> getComponents() {
        return components;
    }

    @NonNull
    public final String getModuleKey() {
        return moduleKey;
    }

    public final int getTemplateId() {
        return templateId;
    }

    public final int getTemplateProcess() {
        return templateProcess;
    }

    /**
     * The getter keeps the field's name while the setter drops the "is" prefix (setDistribute), so
     * the pair does not follow the usual getX/setX naming; the same holds for isMember.
     */
    public final int isDistribute() {
        return isDistribute;
    }

    public final int isMember() {
        return isMember;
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

    public final void setModuleKey(@NonNull String moduleKey) {
        Intrinsics.checkNotNullParameter(moduleKey, "<set-?>");
        this.moduleKey = moduleKey;
    }

    public final void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public final void setTemplateProcess(int templateProcess) {
        this.templateProcess = templateProcess;
    }

    /**
     * One attribute entry of a component; link and title default to empty text but accept null,
     * and interests stays null until set.
     */
    public static final class Attributes {
        private int agreeType;
        private int creditLine;
        @Nullable
        private ArrayList<Interests> interests;
        @Nullable
        private String link = "";
        @Nullable
        private String title = "";

        public final int getAgreeType() {
            return agreeType;
        }

        public final int getCreditLine() {
            return creditLine;
        }

        @Nullable
        public final ArrayList<Interests> getInterests() {
            return interests;
        }

        @Nullable
        public final String getLink() {
            return link;
        }

        @Nullable
        public final String getTitle() {
            return title;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        public final void setCreditLine(int creditLine) {
            this.creditLine = creditLine;
        }

        public final void setInterests(@Nullable ArrayList<Interests> interests) {
            this.interests = interests;
        }

        public final void setLink(@Nullable String link) {
            this.link = link;
        }

        public final void setTitle(@Nullable String title) {
            this.title = title;
        }
    }

    /**
     * One pair of strings; both setters reject null, so these getters never return null.
     */
    public static final class Interests {
        @NonNull
        private String creditCycle = "";
        @NonNull
        private String yearInterest = "";

        @NonNull
        public final String getCreditCycle() {
            return creditCycle;
        }

        @NonNull
        public final String getYearInterest() {
            return yearInterest;
        }

        public final void setCreditCycle(@NonNull String creditCycle) {
            Intrinsics.checkNotNullParameter(creditCycle, "<set-?>");
            this.creditCycle = creditCycle;
        }

        public final void setYearInterest(@NonNull String yearInterest) {
            Intrinsics.checkNotNullParameter(yearInterest, "<set-?>");
            this.yearInterest = yearInterest;
        }
    }

    /**
     * One component in the tree; componentOrder is only stored, and nothing here orders the
     * components list by it.
     */
    public static final class RenderPageModel {
        @Nullable
        private ArrayList<Attributes> componentAttributes;
        private int componentOrder;
        @NonNull
        private String componentKey = "";

        @Nullable
        public final ArrayList<Attributes> getComponentAttributes() {
            return componentAttributes;
        }

        @NonNull
        public final String getComponentKey() {
            return componentKey;
        }

        public final int getComponentOrder() {
            return componentOrder;
        }

        public final void setComponentAttributes(@Nullable ArrayList<Attributes> componentAttributes) {
            this.componentAttributes = componentAttributes;
        }

        public final void setComponentKey(@NonNull String componentKey) {
            Intrinsics.checkNotNullParameter(componentKey, "<set-?>");
            this.componentKey = componentKey;
        }

        public final void setComponentOrder(int componentOrder) {
            this.componentOrder = componentOrder;
        }
    }
}
