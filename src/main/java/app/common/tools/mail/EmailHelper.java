/*
 * Starts an ACTION_SENDTO intent with a mailto: uri. FLAG_ACTIVITY_NEW_TASK lets callers pass a
 * context that is not an activity.
 */
package app.common.tools.mail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a mail app with a new message to the given address.
 */
public class EmailHelper {
    public static void sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
