/*
 * Holds the activity used for storage access and the most recently saved version string.
 */
package app.payment;

import android.app.Activity;

public final class VersionChecker {
    public String version;
    public Activity activity;

    public VersionChecker(Activity activity) {
        this.activity = activity;
    }
}
