/*
 * Holds one banner entry: image, name and link strings that start empty and reject null on set,
 * plus an int layout.
 */
package com.tallelia.loan.bean;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

/**
 * banner 圈图
 */


public final class LoopBannerBean {

    @NonNull private String image = "";
    @NonNull private String name = "";
    @NonNull private String link = "";
    /**
     * layout starts at 1 rather than 0, so a bean built with the constructor and never given a
     * layout reports 1.
     */
    private int layout = 1;

    public LoopBannerBean() {
    }

    @NonNull
    public final String getImage() {
        return image;
    }

    public final void setImage(@NonNull String image) {
        Intrinsics.checkNotNullParameter(image, "<set-?>");
        this.image = image;
    }

    @NonNull
    public final String getName() {
        return name;
    }

    public final void setName(@NonNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NonNull
    public final String getLink() {
        return link;
    }

    public final void setLink(@NonNull String link) {
        Intrinsics.checkNotNullParameter(link, "<set-?>");
        this.link = link;
    }

    public final int getLayout() {
        return layout;
    }

    public final void setLayout(int layout) {
        this.layout = layout;
    }
}
