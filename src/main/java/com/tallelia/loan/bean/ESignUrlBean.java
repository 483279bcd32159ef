/*
 * Holds signing data: a list of SignProtocolBean agreements, a list of key/value Rules, a platform
 * id and name, a title and two numeric settings. Defaults differ by field: platformName and both
 * lists start as null, platformId and title as empty text, and signType and belong as 1. Only
 * setTitle guards against null.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ESignUrlBean {
    @Nullable
    private ArrayList<SignProtocolBean> agreements;
    @Nullable
    private String platformName;
    @Nullable
    private ArrayList<Rules> rules;
    @Nullable
    private String platformId = "";
    @NonNull
    private String title = "";
    /**
     * Primitive int defaulting to 1, not 0, so an unset value reads as 1.
     */
    private int signType = 1;
    /**
     * Boxed and nullable, also defaulting to 1; unboxing after setBelong(null) throws
     * NullPointerException.
     */
    @Nullable
    private Integer belong = 1;

    @Nullable
    public final ArrayList<SignProtocolBean> getAgreements() {
        return agreements;
    }

    @Nullable
    public final Integer getBelong() {
        return belong;
    }

    @Nullable
    public final String getPlatformId() {
        return platformId;
    }

    @Nullable
    public final String getPlatformName() {
        return platformName;
    }

    @Nullable
    public final ArrayList<Rules> getRules() {
        return rules;
    }

    public final int getSignType() {
        return signType;
    }

    @NonNull
    public final String getTitle() {
        return title;
    }

    public final void setAgreements(@Nullable ArrayList<SignProtocolBean> agreements) {
        this.agreements = agreements;
    }

    public final void setBelong(@Nullable Integer belong) {
        this.belong = belong;
    }

    public final void setPlatformId(@Nullable String platformId) {
        this.platformId = platformId;
    }

    public final void setPlatformName(@Nullable String platformName) {
        this.platformName = platformName;
    }

    public final void setRules(@Nullable ArrayList<Rules> rules) {
        this.rules = rules;
    }

    public final void setSignType(int signType) {
        this.signType = signType;
    }

    public final void setTitle(@NonNull String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    /**
     * One key/value entry; both strings default to empty but accept null, and nothing prevents
     * duplicate keys in the rules list.
     */
    public static final class Rules {
        @Nullable
        private String key = "";
        @Nullable
        private String value = "";

        @Nullable
        public final String getKey() {
            return key;
        }

        @Nullable
        public final String getValue() {
            return value;
        }

        public final void setKey(@Nullable String key) {
            this.key = key;
        }

        public final void setValue(@Nullable String value) {
            this.value = value;
        }
    }
}
