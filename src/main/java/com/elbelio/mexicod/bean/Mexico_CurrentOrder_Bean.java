/*
 * Order-state reply for a countdown: a text code, and data with a status and two second counts.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of loan/loan read by the loan screen for its payment countdown. The caller parses code
 * as text.
 */
public class Mexico_CurrentOrder_Bean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int status;
        // seconds
        private long pay_time;
        /**
         * Server clock in seconds, so the time left can be taken as pay_time − current_time, e.g.
         * 1700 − 1000 = 700 s, apart from the phone's clock.
         */
        private long current_time;

        public int getStatus() {
            return status;
        }

        public long getPay_time() {
            return pay_time;
        }

        public long getCurrent_time() {
            return current_time;
        }
    }
}
