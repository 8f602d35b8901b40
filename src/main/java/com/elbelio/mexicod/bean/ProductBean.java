/*
 * Holds the home product reply: a numeric code and a list of rows, each with a name, logo, amount,
 * interest rate, package name and tp_url, all kept as text and read through getters only.
 */
package com.elbelio.mexicod.bean;

import java.util.List;

/**
 * Reply of home/product: the product rows of the home page.
 */
public class ProductBean {
    private int code;
    /**
     * Null when not filled, so test it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String logo;
        private String amount;
        private String interestrate;
        private String package_name;
        private String tp_url;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getAmount() {
            return amount;
        }

        public String getInterestrate() {
            return interestrate;
        }

        public String getPackage_name() {
            return package_name;
        }

        public String getTp_url() {
            return tp_url;
        }
    }
}
