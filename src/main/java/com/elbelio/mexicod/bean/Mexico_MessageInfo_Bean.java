/*
 * Pairs a numeric code with data typed as Object, so no nested class has to match its shape.
 */
package com.elbelio.mexicod.bean;

/**
 * Reply of user/memberInfo. Null data means the member's information is complete; callers only
 * test data for null, so its shape is left open.
 */
public class Mexico_MessageInfo_Bean {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
