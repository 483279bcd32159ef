/*
 * Pairs an int status and a message with a list of OnlineProductsAgreementsModel entries, each an
 * int agreeType with a title and a link. The message, title and link start as "" and their setters
 * throw on null. The list starts null and is returned as the same instance, so callers must
 * null-check getData before iterating.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class ProductsAgreementsBean {
    @Nullable
    private ArrayList<OnlineProductsAgreementsModel> data;
    @NonNull
    private String msg = "";
    private int status;

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    @Nullable
    public final ArrayList<OnlineProductsAgreementsModel> getData() {
        return this.data;
    }

    public final void setData(@Nullable ArrayList<OnlineProductsAgreementsModel> data) {
        this.data = data;
    }

    public static final class OnlineProductsAgreementsModel {
        /**
         * An int defaulting to 0, so an unset agreeType cannot be distinguished from an explicit
         * 0.
         */
        private int agreeType;
        @NonNull
        private String title = "";
        @NonNull
        private String link = "";

        public final int getAgreeType() {
            return this.agreeType;
        }

        public final void setAgreeType(int agreeType) {
            this.agreeType = agreeType;
        }

        @NonNull
        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(@NonNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        @NonNull
        public final String getLink() {
            return this.link;
        }

        public final void setLink(@NonNull String link) {
            Intrinsics.checkNotNullParameter(link, "<set-?>");
            this.link = link;
        }
    }
}
