/*
 * Holds the login reply: numeric code, message and a data object carrying one token string.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of login/login; data carries the session token.
 */
public class Mexico_Login_Bean {
    private int code;
    private String msg;
    /**
     * Null when the reply carries no data, so check it before calling getToken.
     */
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
        private String token;

        public String getToken() {
            return token;
        }
    }
}
