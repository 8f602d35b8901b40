/*
 * Manages a single broadcast receiver for incoming SMS and tells each registered listener whether
 * receiving is active. registerIfGranted checks the RECEIVE_SMS permission, switches the listeners
 * on, registers the receiver and logs whether permission was already granted. unregister switches
 * the listeners off and removes the receiver. The receiver field doubles as the "registered"
 * marker, so repeated register calls add no second receiver.
 */
package app.payment;

import android.Manifest;
import android.app.Activity;
import android.content.IntentFilter;
import android.provider.Telephony;

import com.razorpay.AnalyticsEvent;

import java.util.ArrayList;

public final class SmsPermissionManager {
    public ArrayList<SmsReceivingListener> listeners = new ArrayList<>();
    public SmsBroadcastReceiver receiver;
    public static SmsPermissionManager instance;

    public void unregister(Activity context) {
        // Listeners are told receiving has stopped even when no receiver is registered.
        setReceiving(false);
        if (receiver == null) return;

        try {
            // A failure, such as a receiver not registered with this context, is logged rather
            // than thrown. The field is cleared either way so that register can run again.
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            Analytics.logError("critical", e.getMessage());
        }

        receiver = null;
    }

    public void setReceiving(boolean value) {
        for(SmsReceivingListener manager : listeners) {
            manager.setReceiving(value);
        }
    }

    public void register(Activity context) {
        if (receiver != null) return;

        IntentFilter intentFilter = new IntentFilter();
        // The highest allowed priority places this receiver early in the ordered SMS_RECEIVED
        // broadcast.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);

        receiver = new SmsBroadcastReceiver(this);

        intentFilter.addAction(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);

        context.registerReceiver(receiver, intentFilter);
    }

    public boolean registerIfGranted(Activity context) {
        if (Utils.hasPermission(context, Manifest.permission.RECEIVE_SMS)) {
            setReceiving(true);
            register(context);
            Analytics.logEvent(AnalyticsEvent.SMS_PERMISSION_ALREADY_GRANTED);
            return true;
        } else {
            Analytics.logEvent(AnalyticsEvent.SMS_PERMISSION_ALREADY_NOT_GRANTED);
        }

        return false;
    }
}
