/*
 * Copies the display's pixel width and height into static fields, which read 0 until init runs and
 * afterwards hold the values from the latest call.
 */
package app.liveness.base.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, filled by init.
 */
public class ScreenInfo {
    public static int width;
    public static int height;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }
}
