/*
 * Holds a product-list reply as status, msg and a list of ProductsListModel entries under data.
 * The class only exposes getters and never assigns its fields, so data stays null unless it is
 * filled from outside the class.
 */
package com.tallelia.loan.bean;

import java.util.ArrayList;

/**
 * A product list for the loan tabs. platformType picks the detail screen (1, 2, 5 offline; 3, 8
 * online; 4, 9 API); monthIds is a comma-separated list of terms; isRisk 1 marks a risky product.
 */
public final class ProductsListBean {
    private int status;
    private String msg;
    private ArrayList<ProductsListModel> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ArrayList<ProductsListModel> getData() {
        return data;
    }

    public static final class ProductsListModel {
        private String id;
        private String name;
        private String logo;
        /**
         * Quota and yearly-rate bounds are strings and must be parsed before they are compared or
         * computed with.
         */
        private String quotaMin;
        private String quotaMax;
        private String yearRateLow;
        private String yearRateHigh;
        /**
         * monthIds stays one raw string; splitting it on commas is left to the caller.
         */
        private String monthIds;
        /**
         * platformType is a primitive, so an absent value reads as 0, which matches none of the
         * screen codes. isRisk is boxed and can be null.
         */
        private int platformType;
        private Integer isRisk;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getQuotaMin() {
            return quotaMin;
        }

        public String getQuotaMax() {
            return quotaMax;
        }

        public String getYearRateLow() {
            return yearRateLow;
        }

        public String getYearRateHigh() {
            return yearRateHigh;
        }

        public String getMonthIds() {
            return monthIds;
        }

        public int getPlatformType() {
            return platformType;
        }

        public Integer getIsRisk() {
            return isRisk;
        }
    }
}
