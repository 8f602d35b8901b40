/*
 * Loan list reply: an int code and a list of rows, each with an order number, a coupon flag and a
 * whole-number coupon amount.
 */
package com.elbelio.mexicod.bean;

import java.util.List;

/**
 * Reply of loan/loanList read by the coupon screen, which keeps only the rows marked as coupons.
 */
public class MexicoBillingBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderno;
        /**
         * Defaults to false when a row has no coupon key.
         */
        private boolean coupon;
        /**
         * The snake_case field name matches the JSON key, so binding by field name fills it.
         * Renaming the field would leave it 0.
         */
        private int coupon_amount;

        public String getOrderno() {
            return orderno;
        }

        public boolean isCoupon() {
            return coupon;
        }

        public int getCoupon_amount() {
            return coupon_amount;
        }
    }
}
