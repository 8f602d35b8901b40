/*
 * Holds a parsed order-list reply: a numeric code and a list of per-order rows read through
 * getters alone. Nothing in the class assigns a field, so each keeps its Java default, 0 or null,
 * until filled from outside.
 */
package com.elbelio.mexicod.bean;

import java.util.List;

/**
 * Reply of loan/loanList read by the bill screens: one row per order. Times are in seconds.
 */
public class Mexico_Bill_Bean {
    private int code;
    /**
     * Stays null when not filled, so test it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderno;
        private int status;
        private String amount;
        private String pay_amount;
        /**
         * Second counts: multiply by 1000 before comparing with System.currentTimeMillis or
         * building a Date.
         */
        private long addtime;
        private long deadline;
        private long delay_time;

        public String getOrderno() {
            return orderno;
        }

        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public long getAddtime() {
            return addtime;
        }

        public long getDeadline() {
            return deadline;
        }

        public long getDelay_time() {
            return delay_time;
        }
    }
}
