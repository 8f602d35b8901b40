/*
 * Cycles a list of strings through a TextSwitcher. makeView builds each one-line view from the
 * style fields, setTextStyle updates those fields and the views already made, and the ticker shows
 * one string and reposts itself on the view's queue. Call setTextList before startAnimation,
 * because the ticker takes the index modulo the list size and an empty list throws
 * ArithmeticException. The chain ends only through removeCallbacks, in startAnimation or on
 * detach.
 */
package com.elbelio.mexicod.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical ticker: shows one line of the list, holds it for the still time, then slides it up and
 * the next line in from below, wrapping round to the first line after the last.
 */
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public List<String> textList = new ArrayList<>();
    /**
     * Counts lines shown; with three lines, a count of 5 shows index 5 % 3 = 2.
     */
    public int currentIndex = 0;
    /**
     * Milliseconds, read on every ticker run, so setTextStillTime applies from the next post.
     */
    public long stillTime = 3000L;
    public float textSize = 12.0F;
    public int padding = 0;
    /**
     * An ARGB value, not a resource id; setTextStyle stores the resolved colour here.
     */
    public int textColor = 0xFF333333;

    public Runnable ticker = new Runnable() {
        @Override
        public void run() {
            setText(textList.get(currentIndex % textList.size()));
            currentIndex++;
            postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The switcher makes its two line views now; setTextStyle restyles both.
        setFactory(this);
    }

    @Override
    public View makeView() {
        // setFactory runs after the field initialisers, so these reads see the defaults, not
        // zeros.
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextSize(textSize);
        t.setTextColor(textColor);
        t.setPadding(padding, padding, padding, padding);
        return t;
    }

    public void setTextList(List<String> list) {
        // Copies the entries, so later changes to the caller's list are not seen; currentIndex is
        // kept, so a running ticker goes on counting over the new list.
        textList.clear();
        textList.addAll(list);
    }

    /**
     * Size in sp, padding in px on every side, colour as a colour resource.
     */
    public void setTextStyle(float size, int padding, int colorRes) {
        this.textSize = size;
        this.padding = padding;
        this.textColor = ContextCompat.getColor(getContext(), colorRes);
        // makeView is not called again for existing views, so without this loop they keep the old
        // style.
        for (int i = 0; i < getChildCount(); i++) {
            TextView t = (TextView) getChildAt(i);
            t.setTextSize(size);
            t.setTextColor(textColor);
            t.setPadding(padding, padding, padding, padding);
        }
    }

    public void setTextStillTime(long time) {
        this.stillTime = time;
    }

    /**
     * The new line comes in from below while the old one leaves upwards, each over the given time.
     */
    public void setAnimTime(long animDuration) {
        // Y values are fractions of the view's own height: 1 is one height below, 0 is its place.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * Shows the first line at once and moves on every still time. Calling it again restarts the
     * round instead of running two.
     */
    public void startAnimation() {
        removeCallbacks(ticker);
        currentIndex = 0;
        // Runs at once on the calling thread, which must be the UI thread since it sets view text;
        // later runs come from the view's queue.
        ticker.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The round ends with the screen.
        removeCallbacks(ticker);
    }
}
