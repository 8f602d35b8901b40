/*
 * Receives incoming SMS broadcasts and keeps the full text of the latest one. Each broadcast
 * overwrites the previous text.
 */
package app.payment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

public final class SmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Stored for the owner. onReceive does not read it.
     */
    public SmsPermissionManager manager;
    // text of the last SMS received
    public String lastMessage;

    public SmsBroadcastReceiver(SmsPermissionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StringBuilder text = new StringBuilder();
        // A long SMS arrives as several SmsMessage parts, and appending their bodies in order
        // rebuilds the whole text.
        for (SmsMessage sms : Telephony.Sms.Intents.getMessagesFromIntent(intent)) {
            text.append(sms.getMessageBody());
        }
        lastMessage = text.toString();
    }
}
