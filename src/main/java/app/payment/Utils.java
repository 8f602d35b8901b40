/*
 * Static helpers around the checkout script: reading a JSON field, reading values saved by Prefs,
 * finding the version a script declares, turning that version into a file name, and checking
 * permissions.
 */
package app.payment;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Utils {
    // counters stepped by VersionSaveListener: with stateB odd its save path returns normally (and keeps stateB odd)
    public static int stateA = 0;
    public static int stateB = 1;

    // a script declares its version as version = "x", version: 'x' or "version": "x"
    public static final Pattern VERSION = Pattern.compile("version['\"]?\\s*[:=]\\s*['\"]([^'\"]+)['\"]");

    public static String extractValue(String json, String key) throws JSONException {
        // getString throws JSONException when the key is missing, and returns non-string values as
        // their text.
        return new JSONObject(json).getString(key);
    }

    // what Prefs.save stored, "" when none
    public static String loadValue(Context context, String key) {
        return context.getSharedPreferences(Prefs.NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static String readVersion(String body) {
        Matcher m = VERSION.matcher(body);
        // Only the first match counts. For the text version = "1.2.0", group 1 is 1.2.0. The
        // result is null when no declaration matches.
        return m.find() ? m.group(1) : null;
    }

    // file names hold no '/': version plus the last part of the path
    public static String buildFileName(String version, String path) {
        // For version 1.2.0 and path /checkout.js, lastIndexOf gives 0, so the name is
        // 1.2.0-checkout.js. A path with no '/' gives -1 + 1 = 0 and is used whole.
        return version + "-" + path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
