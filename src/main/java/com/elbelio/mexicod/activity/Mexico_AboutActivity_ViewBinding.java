/*
 * Binds Mexico_AboutActivity's views. The constructor assigns logon_back, title and the two rows
 * to the activity's public fields and routes clicks on the back button and both rows to
 * onViewClicked, which switches on the view id. unbind nulls the fields and detaches the
 * listeners, and it may run only once.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_AboutActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which makes a second unbind throw.
     */
    public Mexico_AboutActivity target;

    /**
     * Kept so unbind can detach the listeners.
     */
    public View logonBackView;
    public View aboutHideView;
    public View aboutServiceView;

    public Mexico_AboutActivity_ViewBinding(final Mexico_AboutActivity activity, View source) {
        this.target = activity;

        // Required lookup: a missing id or wrong view type throws at bind time.
        logonBackView = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
        activity.logonBack = Utils.castView(logonBackView, R.id.logon_back, "field 'logonBack'", ImageView.class);
        logonBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // The title is display-only, so it gets no click listener.
        activity.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        aboutHideView = Utils.findRequiredView(source, R.id.about_hide, "field 'aboutHide' and method 'onViewClicked'");
        activity.aboutHide = Utils.castView(aboutHideView, R.id.about_hide, "field 'aboutHide'", RelativeLayout.class);
        // The debouncing listener keeps a double tap from opening the web screen twice.
        aboutHideView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        aboutServiceView = Utils.findRequiredView(source, R.id.about_service, "field 'aboutService' and method 'onViewClicked'");
        activity.aboutService = Utils.castView(aboutServiceView, R.id.about_service, "field 'aboutService'", RelativeLayout.class);
        aboutServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        Mexico_AboutActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later call hits the guard.
        this.target = null;

        activity.logonBack = null;
        activity.title = null;
        activity.aboutHide = null;
        activity.aboutService = null;

        // Removing the listeners drops their references to the activity.
        logonBackView.setOnClickListener(null);
        this.logonBackView = null;
        aboutHideView.setOnClickListener(null);
        this.aboutHideView = null;
        aboutServiceView.setOnClickListener(null);
        this.aboutServiceView = null;
    }
}
