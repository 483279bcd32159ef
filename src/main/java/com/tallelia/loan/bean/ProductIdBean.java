/*
 * Carries a platform id and a product id as two nullable strings with no defaults, so both read as
 * null until set, and either may be missing.
 */
package com.tallelia.loan.bean;

import androidx.annotation.Nullable;

public final class ProductIdBean {
    @Nullable
    private String platformId;
    @Nullable
    private String productId;

    @Nullable
    public final String getPlatformId() {
        return this.platformId;
    }

    public final void setPlatformId(@Nullable String platformId) {
        this.platformId = platformId;
    }

    @Nullable
    public final String getProductId() {
        return this.productId;
    }

    public final void setProductId(@Nullable String productId) {
        this.productId = productId;
    }
}
