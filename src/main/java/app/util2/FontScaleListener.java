/*
 * Keeps EmailHelper.scaledDensity in step with the application's current scaled density whenever a
 * configuration change reports a positive font scale; low-memory callbacks are ignored.
 */
package app.util2;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import app.base.ui.helper.EmailHelper;

public final class FontScaleListener implements ComponentCallbacks {
    public final Application application;

    public FontScaleListener(Application application) {
        this.application = application;
    }

    // Refreshes the stored scaled density when the font scale changes
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A null configuration or a non-positive fontScale leaves the stored value unchanged.
        if (newConfig != null && newConfig.fontScale > 0)
            EmailHelper.scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    public void onLowMemory() {
    }
}
