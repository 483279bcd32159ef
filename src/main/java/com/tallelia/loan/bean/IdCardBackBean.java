/*
 * Holds a reply envelope with charge, code, message and trace id around an optional data model.
 * That model pairs an Info object of strings with a Validity object of booleans under the same two
 * names, authority and timelimit. Everything is plain storage: no method derives the booleans from
 * the strings or checks one against the other.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class IdCardBackBean {
    private int charge;
    /**
     * Starts null, so getData returns null until setData is called, and a caller must check it
     * before reading info or validity.
     */
    @Nullable
    private IdCardBackModel data;
    /**
     * The three envelope strings are non-null: each starts empty and its setter rejects null, so
     * the getters return either the empty default or the value last set.
     */
    @NotNull
    private String code = "";
    @NotNull
    private String msg = "";
    @NotNull
    private String trace_id = "";

    /**
     * Two text fields that share names with Validity's boolean fields; nothing links the text to
     * the matching boolean.
     */
    public static final class Info {
        @NotNull
        private String authority = "";
        @NotNull
        private String timelimit = "";

        public final @NotNull String getAuthority() {
            return this.authority;
        }

        public final @NotNull String getTimelimit() {
            return this.timelimit;
        }

        public final void setAuthority(@NotNull String authority) {
            Intrinsics.checkNotNullParameter(authority, "<set-?>");
            this.authority = authority;
        }

        public final void setTimelimit(@NotNull String timelimit) {
            Intrinsics.checkNotNullParameter(timelimit, "<set-?>");
            this.timelimit = timelimit;
        }
    }

    /**
     * Both flags start false and are stored as given.
     */
    public static final class Validity {
        private boolean authority;
        private boolean timelimit;

        public final boolean getAuthority() {
            return this.authority;
        }

        public final boolean getTimelimit() {
            return this.timelimit;
        }

        public final void setAuthority(boolean authority) {
            this.authority = authority;
        }

        public final void setTimelimit(boolean timelimit) {
            this.timelimit = timelimit;
        }
    }

    public static final class IdCardBackModel {
        /**
         * Both parts start null and may be set independently, so a model can hold info without
         * validity or the other way round.
         */
        @Nullable
        private Info info;
        @Nullable
        private Validity validity;

        public final @Nullable Info getInfo() {
            return this.info;
        }

        public final @Nullable Validity getValidity() {
            return this.validity;
        }

        public final void setInfo(@Nullable Info info) {
            this.info = info;
        }

        public final void setValidity(@Nullable Validity validity) {
            this.validity = validity;
        }
    }

    public final int getCharge() {
        return this.charge;
    }

    public final @NotNull String getCode() {
        return this.code;
    }

    public final @Nullable IdCardBackModel getData() {
        return this.data;
    }

    public final @NotNull String getMsg() {
        return this.msg;
    }

    public final @NotNull String getTrace_id() {
        return this.trace_id;
    }

    public final void setCharge(int charge) {
        this.charge = charge;
    }

    public final void setCode(@NotNull String code) {
        // checkNotNullParameter throws on a null code before the assignment, so a failed call
        // keeps the previous value.
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final void setData(@Nullable IdCardBackModel data) {
        this.data = data;
    }

    public final void setMsg(@NotNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setTrace_id(@NotNull String trace_id) {
        Intrinsics.checkNotNullParameter(trace_id, "<set-?>");
        this.trace_id = trace_id;
    }
}
