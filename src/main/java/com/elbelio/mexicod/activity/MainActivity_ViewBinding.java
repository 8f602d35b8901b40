/*
 * Binds MainActivity's tab bar. The constructor finds frame_layout and the three tab labels,
 * stores them in the activity's public fields and sends clicks on each label to onViewClicked,
 * which maps the view id to a tab index. unbind clears the fields and detaches the listeners, and
 * it may run only once.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws.
     */
    public MainActivity target;

    /**
     * The tab views are kept so unbind can remove their listeners.
     */
    public View firstPageView;
    public View minePageView;
    public View personalPageView;

    public MainActivity_ViewBinding(final MainActivity activity, View source) {
        this.target = activity;

        // The container gets a field but no listener; fragments are placed in it by id.
        activity.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        firstPageView = Utils.findRequiredView(source, R.id.first_page, "field 'firstPage' and method 'onViewClicked'");
        activity.firstPage = Utils.castView(firstPageView, R.id.first_page, "field 'firstPage'", TextView.class);
        // Each tab uses a debouncing listener, so a burst of taps switches tabs only once.
        firstPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        minePageView = Utils.findRequiredView(source, R.id.mine_page, "field 'minePage' and method 'onViewClicked'");
        activity.minePage = Utils.castView(minePageView, R.id.mine_page, "field 'minePage'", TextView.class);
        minePageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        personalPageView = Utils.findRequiredView(source, R.id.personal_page, "field 'personalPage' and method 'onViewClicked'");
        activity.personalPage = Utils.castView(personalPageView, R.id.personal_page, "field 'personalPage'", TextView.class);
        personalPageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a repeated unbind fails at the guard.
        this.target = null;

        activity.frameLayout = null;
        activity.firstPage = null;
        activity.minePage = null;
        activity.personalPage = null;

        // Detaching the listeners removes their references to the activity.
        firstPageView.setOnClickListener(null);
        this.firstPageView = null;
        minePageView.setOnClickListener(null);
        this.minePageView = null;
        personalPageView.setOnClickListener(null);
        this.personalPageView = null;
    }
}
