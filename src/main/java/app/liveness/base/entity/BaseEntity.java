/*
 * Public fields with no logic. Unset fields stay null, and success stays false.
 */
package app.liveness.base.entity;

/**
 * Common reply of the liveness SDK: result flag, code, message and a data string (JSON).
 */
public class BaseEntity {
    public boolean success;
    public String code;
    public String message;
    public String data;
}
