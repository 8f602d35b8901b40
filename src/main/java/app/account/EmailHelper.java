/*
 * Looks up accounts of type "com.google" through AccountManager and returns the name of the first
 * one, or an empty string when the list is empty.
 */
package app.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Reads the device's Google account.
 */
public class EmailHelper {
    // The name of the first Google account, or "" when the device has none
    public static String getEmail(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
        return accounts.length > 0 ? accounts[0].name : "";
    }
}
