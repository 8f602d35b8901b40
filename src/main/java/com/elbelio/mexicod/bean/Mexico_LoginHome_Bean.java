/*
 * Holds the home page's order reply: a numeric code and, when an order exists, one data object of
 * order fields. Amounts and rates stay as text, states and day counts are ints, and the three
 * times are long second counts; every field is read through getters only.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of loan/loan read by the home page: the member's current order, or null data for none.
 * Times are in seconds; amounts are text as the server sends them.
 */
public class Mexico_LoginHome_Bean {
    /**
     * An int here, while the countdown class reads the same reply's code as text, so the two
     * classes are not interchangeable.
     */
    private int code;
    /**
     * Check for null before calling any DataBean getter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderno;
        // 0 审核 1 通过 2 拒绝 4/7 放款 5 逾期 6 完成
        private int status;
        // 0 拒绝 1 通过 2 审核中
        private int checkstatus;
        private int confirmstatus;
        private String amount;
        private String damount;
        private String pay_amount;
        private String service_fee;
        private String interestrate;
        /**
         * A day count as sent; nothing here ties it to addtime or deadline.
         */
        private int days;
        private long addtime;
        private long deadline;
        private long delay_time;
        private int overdue_days;

        public String getOrderno() {
            return orderno;
        }

        public int getStatus() {
            return status;
        }

        public int getCheckstatus() {
            return checkstatus;
        }

        public int getConfirmstatus() {
            return confirmstatus;
        }

        public String getAmount() {
            return amount;
        }

        public String getDamount() {
            return damount;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getInterestrate() {
            return interestrate;
        }

        public int getDays() {
            return days;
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

        public int getOverdue_days() {
            return overdue_days;
        }
    }
}
