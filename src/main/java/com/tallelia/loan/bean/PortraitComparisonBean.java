/*
 * Models a comparison reply: a string code, an integer charge, a message, a trace id and an
 * optional result model holding three ints and a double score. Only data may be null; the other
 * fields start as "" or 0.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

/**
 * 描述      画像比较
 */
public final class PortraitComparisonBean {
    /**
     * A string, unlike the integer status in the other reply beans here, so checks on it need
     * equals, not ==.
     */
    private @NotNull String code = "";
    private int charge;
    private @NotNull String msg = "";
    private @NotNull String trace_id = "";
    /**
     * Null until set, so reading score or result takes a null check on getData() first.
     */
    private @Nullable PortraitComparisonModel data;

    public static final class PortraitComparisonModel {
        /**
         * Like result and photo, a plain int that reads 0 when unset; the class gives no meaning
         * to its values.
         */
        private int id_name;
        private int result;
        private int photo;
        /**
         * Defaults to 0.0, so an unset score cannot be told apart from a real score of zero.
         */
        private double score;

        public final int getId_name() {
            return this.id_name;
        }

        public final void setId_name(int id_name) {
            this.id_name = id_name;
        }

        public final int getResult() {
            return this.result;
        }

        public final void setResult(int result) {
            this.result = result;
        }

        public final int getPhoto() {
            return this.photo;
        }

        public final void setPhoto(int photo) {
            this.photo = photo;
        }

        public final double getScore() {
            return this.score;
        }

        public final void setScore(double score) {
            this.score = score;
        }
    }

    public final @NotNull String getCode() {
        return this.code;
    }

    public final void setCode(@NotNull String code) {
        this.code = code;
    }

    public final int getCharge() {
        return this.charge;
    }

    public final void setCharge(int charge) {
        this.charge = charge;
    }

    public final @NotNull String getMsg() {
        return this.msg;
    }

    public final void setMsg(@NotNull String msg) {
        this.msg = msg;
    }

    public final @NotNull String getTrace_id() {
        return this.trace_id;
    }

    public final void setTrace_id(@NotNull String trace_id) {
        this.trace_id = trace_id;
    }

    public final @Nullable PortraitComparisonModel getData() {
        return this.data;
    }

    public final void setData(@Nullable PortraitComparisonModel data) {
        this.data = data;
    }
}
