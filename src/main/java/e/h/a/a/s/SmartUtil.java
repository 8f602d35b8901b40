/*
 * A static helper turning dp into whole pixels with the system display density, not a context's
 * resources.
 */
package e.h.a.a.s;

import android.content.res.Resources;

/**
 * 一些密度相关的工具，例如 dp、px 之间的转换，这是一个静态的工具类。
 */
public class SmartUtil {

    /**
     * dp值转成px值
     *
     * @param dp dp值
     * @return 屏幕上对应的像素值
     */
    public static int dp2px(float dp) {
        // Negative dp truncates toward zero: −1dp at density 2 gives −1.5, cast to −1.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest, e.g. 10dp at density 2.75 gives 28px.
        return (int) (dp * density + 0.5f);
    }

}
