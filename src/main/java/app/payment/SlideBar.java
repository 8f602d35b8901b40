/*
 * Draws a thin colored bar inside a parent ViewGroup and animates its width as a share of the
 * screen width. The constructor picks the color (the given hex, else the theme accent, else a
 * fixed fallback), builds a top-to-bottom gradient to a darker shade, and adds the bar at zero
 * width. animateWidth resizes it through WidthAnimation. collapse first stretches it to full width
 * in 200 ms, then animateOut shrinks it to zero in 10 ms.
 */
package app.payment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public final class SlideBar implements Animation.AnimationListener {
    public String hexColor;
    public Context context;
    public View bar;
    public ViewGroup parent;
    public int barHeight;
    public float screenWidthDp;

    public SlideBar(Context context, ViewGroup wrapper, String hexColor) {
        this.hexColor = hexColor;
        this.context = context;
        this.parent = wrapper;

        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        // Width in dp; for example, 1080 px at density 2.625 gives about 411 dp. animateWidth
        // takes its percentages of this value.
        screenWidthDp = (displaymetrics.widthPixels / displaymetrics.density);

        // 4 dp in pixels, truncated by the cast; for example, 4 × 2.625 = 10.5 becomes 10 px.
        barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());

        this.bar = new View(context);
        // Starts at zero width, so the bar stays invisible until the first animation.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, barHeight);
        bar.setLayoutParams(params);

        int colorFrom;

        if (TextUtils.isEmpty(this.hexColor)) {
            int colorAccentResId;

            // android.R.attr.colorAccent exists only from API 21, so older devices look up the
            // app's own "colorAccent" attribute by name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                colorAccentResId = android.R.attr.colorAccent;
            else
                colorAccentResId = context.getResources().getIdentifier("colorAccent", "attr", context.getPackageName());

            TypedValue typedValue = new TypedValue();

            // If the theme does not resolve the accent attribute, the fixed fallback color is
            // used.
            if (context.getTheme().resolveAttribute(colorAccentResId, typedValue, true)) {
                colorFrom = typedValue.data;
            } else {
                colorFrom = Color.parseColor("#4aa3df");
            }
        } else {
            // Color.parseColor throws IllegalArgumentException for a malformed string, so a
            // non-empty hexColor must be a valid color.
            colorFrom = Color.parseColor(this.hexColor);
        }

        // the gradient ends in a darker shade of the base color
        float[] hsv = new float[3];
        Color.colorToHSV(colorFrom, hsv);
        // Scales the HSV value channel to 80%; for example, a brightness of 1.0 becomes 0.8, while
        // hue and saturation stay the same.
        hsv[2] *= 0.8f;
        int colorTo = Color.HSVToColor(hsv);

        int[] colors = {colorFrom, colorTo};

        GradientDrawable background = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, colors);
        background.setCornerRadius(0f);

        bar.setBackgroundDrawable(background);

        this.parent.addView(bar);
    }

    public void animateWidth(int percent, int duration) {
        // Truncates the percentage of the dp width, then converts it to pixels; for example, 50%
        // of 411.4 dp is 205 dp, which is 538 px at density 2.625.
        int newWidth = (int) (screenWidthDp * percent / 100.0f);
        int newWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newWidth, context.getResources().getDisplayMetrics());

        Animation animation = new WidthAnimation(bar, newWidthPx);
        animation.setDuration(duration);
        bar.startAnimation(animation);
        animation.setAnimationListener(this);
    }

    public void collapse() {
        // Targets the full screen width; when that 200 ms animation ends, the listener shrinks the
        // bar back to zero.
        int newWidth = (int) screenWidthDp;
        int newWidthPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, newWidth, context.getResources().getDisplayMetrics());

        final Animation animation = new WidthAnimation(bar, newWidthPx);
        animation.setDuration(200);
        bar.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animateOut(SlideBar.this);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationStart(Animation animation) {}
        });
    }

    @Override
    public void onAnimationEnd(Animation animation) {}
    @Override
    public void onAnimationRepeat(Animation animation) {}
    @Override
    public void onAnimationStart(Animation animation) {}

    public static void animateOut(final SlideBar slideBar) {
        // A 10 ms shrink to zero width, which hides the bar almost at once.
        slideBar.animateWidth(0, 10);
    }
}
