/*
 * Writes string values to the private SharedPreferences file "payment". apply() stores them
 * asynchronously, and Utils.loadValue reads them back under the same name.
 */
package app.payment;

import android.content.Context;

public final class Prefs {
    public static final String NAME = "payment";

    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
