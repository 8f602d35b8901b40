/*
 * Saves a downloaded script to app-private storage and records its version. The body must yield a
 * version through Utils.readVersion, or nothing is written. The file name is built from the server
 * version and the config path. After a successful write, the checker's version is updated and the
 * server version is stored under "magic_version".
 */
package app.payment;

import android.app.Activity;
import android.content.Context;

import java.io.OutputStream;

public final class VersionSaveListener implements ResponseListener {
    public String version;
    public VersionChecker owner;

    public VersionSaveListener(VersionChecker versionChecker, String serverVersion) {
        this.owner = versionChecker;
        this.version = serverVersion;
    }

    @Override
    public void onResponse(HttpResponse response) {
        // A missing body or an unreadable version ends the call without writing a file or changing
        // any stored version.
        if (response.body == null) return;
        String latestVersion = Utils.readVersion(response.body);

        if (latestVersion == null) return;

        // Uses the server version from the check, not latestVersion, to name the file.
        String fileName = Utils.buildFileName(this.version, ConfigHolder.get().path);

        boolean success;

        Context context = this.owner.activity;
        String body = response.body;
        int i = Utils.stateB + 73;
        Utils.stateA = i % 128;
        int i2 = i % 2 != 0 ? '<' : 'P';
        try {
            // both branches write the same content
            OutputStream out;
            if (i2 != '<') {
                // MODE_PRIVATE replaces any existing file with the same name.
                out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                out.write(body.getBytes());
            } else {
                out = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                out.write(body.getBytes());
            }
            out.close();
            success = true;
        } catch (Exception e) {
            // On a write failure, success stays false, so neither the checker nor the stored
            // preference changes.
            Analytics.logError("error", "Error in saving file: " + String.valueOf(fileName));
            success = false;
        }

        if (success) {
            VersionChecker checker = this.owner;
            // The checker gets the version read from the body, while the preference gets the
            // server version from the check; the two can differ.
            checker.version = latestVersion;
            Activity activity = checker.activity;
            String serverVersion = this.version;
            int z = Utils.stateB + 83;
            Utils.stateA = z % 128;
            int i3 = z % 2 != 0 ? '*' : 9;
            Prefs.save(activity, "magic_version", serverVersion);
            if (i3 == '*') {
                throw null;
            }

            int i4 = Utils.stateA + 79;
            Utils.stateB = i4 % 128;
            int i5 = i4 % 2 == 0 ? 'a' : '5';
            if (i5 == 'a') {
                int i6 = 81 / 0;
            }
        }
    }
}
