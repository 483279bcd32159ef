/*
 * Holds a login response. status, msg and the counters total, page and size surround data, a
 * LoginModel that carries the token fields and the logged-in user as a UserInfoBean. msg and the
 * token fields reject null on set, while data and user may be null. Reading the token needs a
 * check on data, and reading the user needs checks at both levels. All int fields default to 0.
 */
package com.tallelia.loan.bean;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 登录实体
 */

public final class LoginBean {

    private int status;
    @Nullable
    private LoginModel data;
    @NonNull
    private String msg = "";
    /**
     * total, page and size default to 0. Nothing here ties them to each other or to data, so they
     * are only as meaningful as whatever sets them.
     */
    private int total;
    private int page;
    private int size;

    public LoginBean() {
    }

    public final int getStatus() {
        return status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    @Nullable
    public final LoginModel getData() {
        return data;
    }

    public final void setData(@Nullable LoginModel data) {
        this.data = data;
    }

    @NonNull
    public final String getMsg() {
        return msg;
    }

    public final void setMsg(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final int getTotal() {
        return total;
    }

    public final void setTotal(int total) {
        this.total = total;
    }

    public final int getPage() {
        return page;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getSize() {
        return size;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public static final class LoginModel {

        /**
         * The four token strings start empty and reject null. An unset access_token is "", so
         * callers testing for a token must check for empty, not null.
         */
        @NonNull private String access_token = "";
        /**
         * user stays null until set, independently of the token fields.
         */
        @Nullable private UserInfoBean user;
        /**
         * expires_in is a String, not a number; turning it into a duration or expiry time is left
         * to the caller.
         */
        @NonNull private String expires_in = "";
        @NonNull private String scope = "";
        @NonNull private String token_type = "";

        public LoginModel() {
        }

        @NonNull
        public final String getAccess_token() {
            return access_token;
        }

        public final void setAccess_token(@NonNull String access_token) {
            Intrinsics.checkNotNullParameter(access_token, "<set-?>");
            this.access_token = access_token;
        }

        @Nullable
        public final UserInfoBean getUser() {
            return user;
        }

        public final void setUser(@Nullable UserInfoBean user) {
            this.user = user;
        }

        @NonNull
        public final String getExpires_in() {
            return expires_in;
        }

        public final void setExpires_in(@NonNull String expires_in) {
            Intrinsics.checkNotNullParameter(expires_in, "<set-?>");
            this.expires_in = expires_in;
        }

        @NonNull
        public final String getScope() {
            return scope;
        }

        public final void setScope(@NonNull String scope) {
            Intrinsics.checkNotNullParameter(scope, "<set-?>");
            this.scope = scope;
        }

        @NonNull
        public final String getToken_type() {
            return token_type;
        }

        public final void setToken_type(@NonNull String token_type) {
            Intrinsics.checkNotNullParameter(token_type, "<set-?>");
            this.token_type = token_type;
        }
    }

}
