/*
 * Fixed defaults: flag off, limit 2, and maxLimit equal to defaultLimit.
 */
package app.payment;

public final class Defaults {
    public static final Boolean defaultFlag = false;

    public static final Integer defaultLimit = 2;
    public static final Integer maxLimit = defaultLimit;
}
