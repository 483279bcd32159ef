/*
 * Holds paging counters (page, size, total), an int status, a message and a data string,
 * defaulting to 0 or "". The class is not final, so other types may extend it, but every accessor
 * is final and cannot be overridden.
 */
package com.tallelia.loan.bean;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public class BaseBean {
    private int page;
    private int size;
    private int status;
    private int total;
    @NonNull
    private String msg = "";
    /**
     * data is a String rather than an object, so any structured payload stays as unparsed text
     * here; no check ties total to page and size either.
     */
    @NonNull
    private String data = "";

    @NonNull
    public final String getData() {
        return this.data;
    }

    @NonNull
    public final String getMsg() {
        return this.msg;
    }

    public final int getPage() {
        return this.page;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setData(@NonNull String data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setMsg(@NonNull String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final void setSize(int size) {
        this.size = size;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setTotal(int total) {
        this.total = total;
    }
}
