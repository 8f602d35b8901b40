/*
 * Animation that moves a view's layout width from its width at construction to a target width,
 * requesting a new layout on every frame.
 */
package app.payment;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class WidthAnimation extends Animation {
    public int targetWidth;
    public int startWidth;
    public View target;

    public WidthAnimation(View target, int targetWidth) {
        this.target = target;
        this.targetWidth = targetWidth;
        // Captured at construction, so a view that has not been laid out yet starts from 0.
        this.startWidth = target.getWidth();
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation; for example, start 0, target 500 and time 0.4 give a width of 200.
        int newWidth = startWidth + (int) ((targetWidth - startWidth) * interpolatedTime);
        target.getLayoutParams().width = newWidth;
        target.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Tells the framework that the view's bounds change during the animation.
        return true;
    }
}
