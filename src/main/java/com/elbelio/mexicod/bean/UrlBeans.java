/*
 * Holds the address reply: a numeric code and a data object with two address strings; getters
 * only, and data stays null until filled.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of user/h5_url: the product page and the H5 pay page addresses.
 */
public class UrlBeans {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String product_url;
        private String h5pay_url;

        public String getProduct_url() {
            return product_url;
        }

        public String getH5pay_url() {
            return h5pay_url;
        }
    }
}
