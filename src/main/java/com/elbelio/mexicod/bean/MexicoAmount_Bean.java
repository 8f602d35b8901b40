/*
 * Nested reply shape: a code string and a data object holding two text lists. Any level is null
 * when the reply leaves it out.
 */
package com.elbelio.mexicod.bean;

import java.util.List;

/**
 * Reply of loan/amount: the amounts and terms on offer, as text. The caller compares code as
 * text.
 */
public class MexicoAmount_Bean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * The two lists are independent, and nothing here ties their lengths together.
     */
    public static class DataBean {
        private List<String> amount;
        private List<String> days;

        public List<String> getAmount() {
            return amount;
        }

        public List<String> getDays() {
            return days;
        }
    }
}
