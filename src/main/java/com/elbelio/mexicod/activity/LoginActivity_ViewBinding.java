/*
 * Binds LoginActivity's views. The constructor looks up each id in source, assigns the view to the
 * activity's public field and routes clicks on login_sure, send_code and iv_login_exit to
 * onViewClicked. unbind reverses all of this. It can run only once per binding; a second call
 * throws IllegalStateException.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public LoginActivity target;

    /**
     * Kept so that unbind can detach the click listeners.
     */
    public View loginSureView;
    public View sendCodeView;
    public View exitView;

    public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
        this.target = activity;

        // The required lookups throw an exception naming the field when an id is missing or has
        // the wrong type, so layout mismatches fail at bind time.
        activity.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        activity.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", EditText.class);
        loginSureView = Utils.findRequiredView(source, R.id.login_sure, "field 'loginSure' and method 'onViewClicked'");
        activity.loginSure = Utils.castView(loginSureView, R.id.login_sure, "field 'loginSure'", Button.class);
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // logins.
        loginSureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        sendCodeView = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onViewClicked'");
        activity.sendCode = Utils.castView(sendCodeView, R.id.send_code, "field 'sendCode'", TextView.class);
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.linearLayoutPhone = Utils.findRequiredViewAsType(source, R.id.lay_login_phone, "field 'linearLayoutPhone'", LinearLayout.class);
        activity.linearLayoutCode = Utils.findRequiredViewAsType(source, R.id.lay_login_code, "field 'linearLayoutCode'", LinearLayout.class);

        // The exit view gets only a listener; the activity has no field for it.
        exitView = Utils.findRequiredView(source, R.id.iv_login_exit, "method 'onViewClicked'");
        exitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the guard above.
        this.target = null;

        activity.phone = null;
        activity.phoneCode = null;
        activity.loginSure = null;
        activity.sendCode = null;

        activity.linearLayoutPhone = null;
        activity.linearLayoutCode=null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        loginSureView.setOnClickListener(null);
        this.loginSureView = null;
        sendCodeView.setOnClickListener(null);
        this.sendCodeView = null;

        exitView.setOnClickListener(null);
        exitView=null;
    }
}
