/*
 * Holds one mutable pair of strings, a key and a value, through plain getters and setters.
 */
package com.tallelia.loan.bean;

import org.jetbrains.annotations.NotNull;

/**
 * 用于管理动态数据
 */
public final class MyDynamicBean {
    /**
     * 键
     */
    private @NotNull String key = "";
    /**
     * 值
     */
    private @NotNull String values = "";

    public final @NotNull String getKey() {
        return key;
    }

    public final @NotNull String getValues() {
        return values;
    }

    public final void setKey(@NotNull String key) {
        this.key = key;
    }

    public final void setValues(@NotNull String values) {
        this.values = values;
    }
}
