/*
 * Wraps an int status and a message around a list of DynamicInfoModel entries, each a set of ten
 * strings. Every string setter in the model runs the Intrinsics null check, so a model's getters
 * never return null, while the outer data list is null until setData is called. Number-like values
 * such as sort and maxLength stay text here, so any ordering or length limit has to be parsed and
 * applied by callers.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class DynamicInfoBean {
    @Nullable
    private ArrayList<DynamicInfoModel> data;
    private int status;
    @NonNull
    private String msg = "";

    @Nullable
    public final ArrayList<DynamicInfoModel> getData() {
        return data;
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }

    public final int getStatus() {
        return status;
    }

    public final void setData(@Nullable ArrayList<DynamicInfoModel> data) {
        this.data = data;
    }

    public final void setMsg(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    /**
     * All fields start as the empty string, so an entry built but not filled has blank id, key and
     * values rather than nulls.
     */
    public static final class DynamicInfoModel {
        @NonNull
        private String id = "";
        @NonNull
        private String category = "";
        @NonNull
        private String title = "";
        @NonNull
        private String key = "";
        /**
         * Sorting by this text with String.compareTo would put "10" before "2"; parse it to a
         * number first if numeric order is wanted.
         */
        @NonNull
        private String sort = "";
        @NonNull
        private String type = "";
        @NonNull
        private String hint = "";
        @NonNull
        private String form = "";
        /**
         * Text, not int: the empty default fails Integer.parseInt, so callers turning it into a
         * limit must handle that case.
         */
        @NonNull
        private String maxLength = "";
        /**
         * Kept as one string; nothing here splits it into separate values.
         */
        @NonNull
        private String values = "";

        @NonNull
        public final String getCategory() {
            return category;
        }

        @NonNull
        public final String getForm() {
            return form;
        }

        @NonNull
        public final String getHint() {
            return hint;
        }

        @NonNull
        public final String getId() {
            return id;
        }

        @NonNull
        public final String getKey() {
            return key;
        }

        @NonNull
        public final String getMaxLength() {
            return maxLength;
        }

        @NonNull
        public final String getSort() {
            return sort;
        }

        @NonNull
        public final String getTitle() {
            return title;
        }

        @NonNull
        public final String getType() {
            return type;
        }

        @NonNull
        public final String getValues() {
            return values;
        }

        /**
         * Like every setter in this class, throws on null before assigning, so the old value
         * survives a failed call.
         */
        public final void setCategory(@NonNull String category) {
            Intrinsics.checkNotNullParameter(category, "<set-?>");
            this.category = category;
        }

        public final void setForm(@NonNull String form) {
            Intrinsics.checkNotNullParameter(form, "<set-?>");
            this.form = form;
        }

        public final void setHint(@NonNull String hint) {
            Intrinsics.checkNotNullParameter(hint, "<set-?>");
            this.hint = hint;
        }

        public final void setId(@NonNull String id) {
            Intrinsics.checkNotNullParameter(id, "<set-?>");
            this.id = id;
        }

        public final void setKey(@NonNull String key) {
            Intrinsics.checkNotNullParameter(key, "<set-?>");
            this.key = key;
        }

        public final void setMaxLength(@NonNull String maxLength) {
            Intrinsics.checkNotNullParameter(maxLength, "<set-?>");
            this.maxLength = maxLength;
        }

        public final void setSort(@NonNull String sort) {
            Intrinsics.checkNotNullParameter(sort, "<set-?>");
            this.sort = sort;
        }

        public final void setTitle(@NonNull String title) {
            Intrinsics.checkNotNullParameter(title, "<set-?>");
            this.title = title;
        }

        public final void setType(@NonNull String type) {
            Intrinsics.checkNotNullParameter(type, "<set-?>");
            this.type = type;
        }

        public final void setValues(@NonNull String values) {
            Intrinsics.checkNotNullParameter(values, "<set-?>");
            this.values = values;
        }
    }
}
