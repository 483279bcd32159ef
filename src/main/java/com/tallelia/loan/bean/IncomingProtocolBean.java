/*
 * Wraps a list of protocol entries, where each IncomingProtocolModel carries userId, content,
 * title, type and productId as strings. voList starts null and can stay null, which callers must
 * treat separately from an empty list. Inside each entry the setters reject null, so the fields
 * stay strings that default to empty.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 协议列表实体类
 */


public final class IncomingProtocolBean {
    /**
     * The getter hands back this same list object, so adding or removing items through it changes
     * this bean.
     */
    @Nullable private ArrayList<IncomingProtocolModel> voList;

    public IncomingProtocolBean() {
    }

    @Nullable
    public final ArrayList<IncomingProtocolModel> getVoList() {
        return voList;
    }

    public final void setVoList(@Nullable ArrayList<IncomingProtocolModel> voList) {
        this.voList = voList;
    }

    public static final class IncomingProtocolModel {

        @NonNull private String userId = "";
        @NonNull private String content = "";
        @NonNull private String title = "";
        /**
         * type and productId are free-form strings; nothing here restricts their values or checks
         * that productId matches any product.
         */
        @NonNull private String type = "";
        @NonNull private String productId = "";

        public IncomingProtocolModel() {
        }

        @NonNull
        public final String getUserId() {
            return userId;
        }

        public final void setUserId(@NonNull String userId) {
            Intrinsics.checkNotNullParameter(userId, "<set-?>");
            this.userId = userId;
        }

        @NonNull
        public final String getContent() {
            return content;
        }

        public final void setContent(@NonNull String content) {
            Intrinsics.checkNotNullParameter(content, "<set-?>");
            this.content = content;
        }

        @NonNull
        public final String getTitle() {
            return title;
        }

        public final void setTitle(@NonNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        @NonNull
        public final String getType() {
            return type;
        }

        public final void setType(@NonNull String type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
        }

        @NonNull
        public final String getProductId() {
            return productId;
        }

        public final void setProductId(@NonNull String productId) {
            Intrinsics.checkNotNullParameter(productId, "<set-?>");
            this.productId = productId;
        }
    }

}
