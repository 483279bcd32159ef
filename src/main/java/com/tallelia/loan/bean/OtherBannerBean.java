/*
 * Models a banner carousel: an integer layout plus a nullable list of entries, each an image, a
 * name and a link string.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * 描述      轮播图
 */
public final class OtherBannerBean {
    /**
     * Null until set, so an absent banner list and an empty one are different states to callers.
     */
    private @Nullable ArrayList<OtherBannerModel> componentAttributes;
    private int layout;

    /**
     * Sets layout to 1 so that a fresh bean reports 1 rather than the int default 0;
     * componentAttributes stays null.
     */
    public OtherBannerBean() {
        this.layout = 1;
    }

    public final @Nullable ArrayList<OtherBannerModel> getComponentAttributes() {
        return this.componentAttributes;
    }

    public final void setComponentAttributes(@Nullable ArrayList<OtherBannerModel> componentAttributes) {
        this.componentAttributes = componentAttributes;
    }

    public final int getLayout() {
        return this.layout;
    }

    public final void setLayout(int layout) {
        this.layout = layout;
    }

    public static final class OtherBannerModel {
        private @NotNull String image = "";
        private @NotNull String name = "";
        private @NotNull String link = "";

        public final @NotNull String getImage() {
            return this.image;
        }

        public final void setImage(@NotNull String image) {
            this.image = image;
        }

        public final @NotNull String getName() {
            return this.name;
        }

        public final void setName(@NotNull String name) {
            this.name = name;
        }

        public final @NotNull String getLink() {
            return this.link;
        }

        public final void setLink(@NotNull String link) {
            this.link = link;
        }
    }
}
