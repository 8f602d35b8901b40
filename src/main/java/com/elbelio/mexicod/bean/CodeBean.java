/*
 * With no setters or constructor, the private fields can only be filled reflectively, as JSON
 * binding does.
 */
package com.elbelio.mexicod.bean;

/**
 * Plain server reply {"code":..,"msg":..} for calls whose data is not read (commit loan, cancel order).
 */
public class CodeBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
