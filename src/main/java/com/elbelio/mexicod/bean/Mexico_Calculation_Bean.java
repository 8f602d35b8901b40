/*
 * Holds a fee quote: a text code and one data object of four amounts kept as text, so nothing here
 * parses, rounds or adds them.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of loan/trial: the fees for an amount and term. Values are shown as sent and posted back
 * with the order.
 */
public class Mexico_Calculation_Bean {
    /**
     * Text, unlike the numeric code in most other replies, so compare it as a string.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String interest;
        private String vat;
        private String damount;
        private String pay_amount;

        public String getInterest() {
            return interest;
        }

        public String getVat() {
            return vat;
        }

        public String getDamount() {
            return damount;
        }

        public String getPay_amount() {
            return pay_amount;
        }
    }
}
