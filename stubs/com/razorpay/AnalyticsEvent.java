// Stand-in for com.razorpay.AnalyticsEvent of the Razorpay checkout SDK (the served class is not
// public): only the events that app.payment logs.
package com.razorpay;

public enum AnalyticsEvent {
    SMS_PERMISSION_ALREADY_GRANTED,
    SMS_PERMISSION_ALREADY_NOT_GRANTED,
    WEB_VIEW_JS_ERROR
}
