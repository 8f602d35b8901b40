/*
 * Holds the customer-service reply: a numeric code, a message and a data object with two text
 * fields, read through getters only; data stays null until filled.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of User/customer_service read by the home page: contact telephone and e-mail.
 */
public class Mexico_Contact_Been {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String telephone;
        private String e_mail;

        public String getTelephone() {
            return telephone;
        }

        public String getE_mail() {
            return e_mail;
        }
    }
}
