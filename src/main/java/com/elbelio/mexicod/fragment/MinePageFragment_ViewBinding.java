/*
 * Connects MinePageFragment to its inflated layout: the constructor looks up each required view in
 * source, casts it into the matching fragment field and attaches a click listener that calls back
 * into the fragment. Each clickable view is also kept in a field of its own, so unbind can detach
 * the listeners after the fragment fields have been nulled. The constructor must run on the
 * inflated layout, and unbind may run only once, because it clears target and then throws on a
 * repeat call.
 */
package com.elbelio.mexicod.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MinePageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    public MinePageFragment target;

    /**
     * Held here rather than read from the fragment because unbind nulls the fragment's fields
     * before it removes the listeners; feedsView has no fragment field at all.
     */
    public View questionView;
    public View aboutView;
    public View serviceView;
    public View whatsAppView;
    public View emailView;
    public View feedsView;


    public MinePageFragment_ViewBinding(final MinePageFragment fragment, View source) {
        this.target = fragment;

        // Fails with an exception that quotes the description string if the id is missing or the
        // view has another type.
        fragment.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumber'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.question_linear, "field 'questionLinear' and method 'onViewClicked'");
        fragment.questionLinear = Utils.castView(view, R.id.question_linear, "field 'questionLinear'", LinearLayout.class);
        questionView = view;
        // DebouncingOnClickListener suppresses rapid repeat taps before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.about_linear, "field 'aboutLinear' and method 'onViewClicked'");
        fragment.aboutLinear = Utils.castView(view, R.id.about_linear, "field 'aboutLinear'", LinearLayout.class);
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });

        // R.id.service is bound to the field serviceLinear. onViewClicked dispatches on the view id,
        // not the field.
        view = Utils.findRequiredView(source, R.id.service, "field 'serviceLinear' and method 'onViewClicked'");
        fragment.serviceLinear = Utils.castView(view, R.id.service, "field 'serviceLinear'", LinearLayout.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });

        // Tapping the WhatsApp text calls clickPhone, which reads this same view's text as the
        // number to open.
        view = Utils.findRequiredView(source, R.id.tv_whats_app, "field 'mTextViewWhatsApp' and method 'clickPhone'");
        fragment.mTextViewWhatsApp = Utils.castView(view, R.id.tv_whats_app, "field 'mTextViewWhatsApp'", TextView.class);
        whatsAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.clickPhone();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_email_address, "field 'mTextViewEmail' and method 'clickEmail'");
        fragment.mTextViewEmail = Utils.castView(view, R.id.tv_email_address, "field 'mTextViewEmail'", TextView.class);
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.clickEmail();
            }
        });

        // Only a listener is attached here, so the feedback row has no field in the fragment.
        view = Utils.findRequiredView(source, R.id.per_feeds_layout, "method 'onViewClicked'");
        feedsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked(view);
            }
        });
    }

    /**
     * Fields are nulled first, then the listeners are detached through the views kept above.
     */
    @Override
    public void unbind() {
        MinePageFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.phoneNumber = null;
        fragment.questionLinear = null;
        fragment.aboutLinear = null;
        fragment.serviceLinear = null;
        fragment.mTextViewWhatsApp = null;
        fragment.mTextViewEmail = null;

        questionView.setOnClickListener(null);
        questionView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        whatsAppView.setOnClickListener(null);
        whatsAppView = null;
        emailView.setOnClickListener(null);
        emailView = null;
        feedsView.setOnClickListener(null);
        feedsView = null;
    }
}
