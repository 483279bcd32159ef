/*
 * Pairs a non-null name with an int value; a new instance holds "" and 0, and setName throws on
 * null, so the name stays non-null.
 */
package com.tallelia.loan.bean;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class FormBean {
    private int value;
    @NonNull
    private String name = "";

    @NonNull
    public final String getName() {
        return name;
    }

    public final int getValue() {
        return value;
    }

    public final void setName(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setValue(int value) {
        this.value = value;
    }
}
