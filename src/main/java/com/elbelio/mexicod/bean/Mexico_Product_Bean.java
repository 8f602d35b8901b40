/*
 * Holds the product grid reply as a list of entries with five text fields each. Unlike the other
 * replies it has no code field, so only the list itself shows what came back.
 */
package com.elbelio.mexicod.bean;

import java.util.List;

/**
 * Reply of User/product; the product grid shows its DataBean entries.
 */
public class Mexico_Product_Bean {
    /**
     * Null when not filled; check before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String app_name;
        private String fraction;
        private String app_money;
        private String app_interest;
        private String app_img;

        public String getApp_name() {
            return app_name;
        }

        public String getFraction() {
            return fraction;
        }

        public String getApp_money() {
            return app_money;
        }

        public String getApp_interest() {
            return app_interest;
        }

        public String getApp_img() {
            return app_img;
        }
    }
}
