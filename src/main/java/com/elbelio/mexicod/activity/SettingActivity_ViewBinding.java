/*
 * Binds the four view fields of SettingActivity from the root view by id. Clicks on the back view
 * and on the logout button both go to onViewClicked, which tells them apart by view id. unbind
 * clears the fields and removes both click listeners. It throws IllegalStateException if called a
 * second time.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.india.products.R;

public class SettingActivity_ViewBinding implements Unbinder {
    public SettingActivity target;

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
        target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so that onViewClicked can switch on its id.
                target.onViewClicked(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);

        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onViewClicked'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Held so that unbind can remove the two click listeners.
     */
    public View backView, logoutView;

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.logonBack = null;
        target.title = null;
        target.version = null;
        target.logout = null;

        backView.setOnClickListener(null);
        backView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;

    }
}
