/*
 * Holds the order reply: a text code and a data object carrying one pay-page address string, read
 * through getters only.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of loan/placeOrder with the order fields: the pay page address for the order.
 */
public class Mexico_PayResult_Bean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String h5pay_url;

        public String getH5pay_url() {
            return h5pay_url;
        }
    }
}
