package com.zyao89.view.zloading;

/**
 * Stand-in for ZLoading's Z_TYPE: the spinner styles. Only the one the app picks is here.
 */
public enum Z_TYPE {
    ROTATE_CIRCLE
}
