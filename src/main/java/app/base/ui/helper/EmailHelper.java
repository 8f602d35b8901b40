/*
 * Rewrites the density values of both the application's and the given activity's DisplayMetrics so
 * that a fixed number of dp spans the screen width, remembering the system values in static
 * fields.
 */
package app.base.ui.helper;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Screen density helper: scales the density so that every screen is 360 dp wide. scaledDensity
 * keeps the user's font scale; FontScaleListener refreshes it when that scale changes.
 */
public class EmailHelper {
    public static float density;
    public static float scaledDensity;

    public static void init(Activity activity, Application application) {
        DisplayMetrics appMetrics = application.getResources().getDisplayMetrics();
        // The system values are captured only on the first call, while density is still 0, because
        // later calls read metrics that this method has already rewritten.
        if (density == 0) {
            density = appMetrics.density;
            scaledDensity = appMetrics.scaledDensity;
        }
        // For a 1080 px wide screen, 1080 / 360 = 3.0. With system values 2.75 and 3.025 (ratio
        // 1.1), the scaled density becomes 3.3 and densityDpi becomes 160 × 3.0 = 480.
        float targetDensity = appMetrics.widthPixels / 360f;
        float targetScaledDensity = targetDensity * (scaledDensity / density);
        int targetDensityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * targetDensity);
        for (DisplayMetrics metrics : new DisplayMetrics[]{appMetrics, activity.getResources().getDisplayMetrics()}) {
            metrics.density = targetDensity;
            metrics.scaledDensity = targetScaledDensity;
            metrics.densityDpi = targetDensityDpi;
        }
    }
}
