/*
 * Holds a three-level nested record shaped like CLOcrBean. The outer bean pairs an int status and
 * a guarded, non-null msg with a nullable CLPortraitContrastModel, which holds code, message, a
 * boxed chargeStatus and a CLPortraitContrastData of eight string fields. Only the outer msg
 * setter rejects null; every setter in the two nested classes stores null as given. Readers must
 * null-check getData() on both layers before reading any result string.
 */
package com.tallelia.loan.bean;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class CLPortraitContrastBean {
    @Nullable
    private CLPortraitContrastModel data;
    private int status;
    /**
     * Unlike CLOcrBean.msg, this field stays non-null: setMsg throws on null and keeps the old
     * text.
     */
    @NonNull
    private String msg = "";

    @Nullable
    public final CLPortraitContrastModel getData() {
        return this.data;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setData(@Nullable CLPortraitContrastModel data) {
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
     * Eight unguarded string fields, each starting as ""; result, photoResult and idcardResult are
     * separate values, and nothing here combines them into one outcome.
     */
    public static final class CLPortraitContrastData {
        @Nullable
        private String result = "";
        @Nullable
        private String photoResult = "";
        @Nullable
        private String orderNo = "";
        @Nullable
        private String handleTime = "";
        @Nullable
        private String photoMessage = "";
        @Nullable
        private String idcardMessage = "";
        @Nullable
        private String idcardResult = "";
        /**
         * photoScore is text rather than a number, so a caller comparing it against a threshold
         * must parse it first and handle a null or non-numeric value.
         */
        @Nullable
        private String photoScore = "";

        @Nullable
        public final String getHandleTime() {
            return this.handleTime;
        }

        @Nullable
        public final String getIdcardMessage() {
            return this.idcardMessage;
        }

        @Nullable
        public final String getIdcardResult() {
            return this.idcardResult;
        }

        @Nullable
        public final String getOrderNo() {
            return this.orderNo;
        }

        @Nullable
        public final String getPhotoMessage() {
            return this.photoMessage;
        }

        @Nullable
        public final String getPhotoResult() {
            return this.photoResult;
        }

        @Nullable
        public final String getPhotoScore() {
            return this.photoScore;
        }

        @Nullable
        public final String getResult() {
            return this.result;
        }

        /**
         * As in CLOcrData, each setter here replaces the "" default with whatever is passed,
         * including null.
         */
        public final void setHandleTime(@Nullable String handleTime) {
            this.handleTime = handleTime;
        }

        public final void setIdcardMessage(@Nullable String idcardMessage) {
            this.idcardMessage = idcardMessage;
        }

        public final void setIdcardResult(@Nullable String idcardResult) {
            this.idcardResult = idcardResult;
        }

        public final void setOrderNo(@Nullable String orderNo) {
            this.orderNo = orderNo;
        }

        public final void setPhotoMessage(@Nullable String photoMessage) {
            this.photoMessage = photoMessage;
        }

        public final void setPhotoResult(@Nullable String photoResult) {
            this.photoResult = photoResult;
        }

        public final void setPhotoScore(@Nullable String photoScore) {
            this.photoScore = photoScore;
        }

        public final void setResult(@Nullable String result) {
            this.result = result;
        }
    }

    public static final class CLPortraitContrastModel {
        @Nullable
        private CLPortraitContrastData data;
        @Nullable
        private String code = "";
        /**
         * Boxed like CLOcrModel.chargeStatus: it starts at 0 but may be set to null, so unboxing
         * getChargeStatus() needs a null check first.
         */
        @Nullable
        private Integer chargeStatus = 0;
        @Nullable
        private String message = "";

        @Nullable
        public final Integer getChargeStatus() {
            return this.chargeStatus;
        }

        @Nullable
        public final String getCode() {
            return this.code;
        }

        @Nullable
        public final CLPortraitContrastData getData() {
            return this.data;
        }

        @Nullable
        public final String getMessage() {
            return this.message;
        }

        public final void setChargeStatus(@Nullable Integer chargeStatus) {
            this.chargeStatus = chargeStatus;
        }

        public final void setCode(@Nullable String code) {
            this.code = code;
        }

        /**
         * Setting null puts the result strings out of reach, while code and message stay as they
         * were.
         */
        public final void setData(@Nullable CLPortraitContrastData data) {
            this.data = data;
        }

        public final void setMessage(@Nullable String message) {
            this.message = message;
        }
    }
}
