/*
 * Holds five int settings (ruleMatching, ruleType, showContent, showMark, showPosition) and one
 * showAttributes string, each behind a getter and setter. The only check is setShowAttributes
 * rejecting null. Ints start at 0 and showAttributes at "", so an untouched instance reads as all
 * zeros and an empty string. No range or meaning is enforced on any value.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class UserSmartMatchBean {
    private int ruleMatching;
    private int ruleType;
    /**
     * Kept as one string; any structure inside it is not parsed here.
     */
    @NotNull
    private String showAttributes = "";
    private int showContent;
    private int showMark;
    private int showPosition;

    public final int getRuleMatching() {
        return this.ruleMatching;
    }

    public final int getRuleType() {
        return this.ruleType;
    }

    @NotNull
    public final String getShowAttributes() {
        return this.showAttributes;
    }

    public final int getShowContent() {
        return this.showContent;
    }

    public final int getShowMark() {
        return this.showMark;
    }

    public final int getShowPosition() {
        return this.showPosition;
    }

    public final void setRuleMatching(int ruleMatching) {
        this.ruleMatching = ruleMatching;
    }

    public final void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public final void setShowAttributes(@NotNull String showAttributes) {
        Intrinsics.checkNotNullParameter(showAttributes, "<set-?>");
        this.showAttributes = showAttributes;
    }

    public final void setShowContent(int showContent) {
        this.showContent = showContent;
    }

    public final void setShowMark(int showMark) {
        this.showMark = showMark;
    }

    public final void setShowPosition(int showPosition) {
        this.showPosition = showPosition;
    }
}
