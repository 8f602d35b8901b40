/*
 * Holds the support-contact reply: a numeric code and a data object with a whatsapp number and an
 * e-mail, both text; data stays null until filled.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of user/customer_service: the WhatsApp number and e-mail of customer service.
 */
public class PhonesMxBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String whatsapp;
        private String e_mail;

        public String getWhatsapp() {
            return whatsapp;
        }

        public String getE_mail() {
            return e_mail;
        }
    }
}
