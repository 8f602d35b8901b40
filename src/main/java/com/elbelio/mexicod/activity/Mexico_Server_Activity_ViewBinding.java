/*
 * ButterKnife binder for Mexico_Server_Activity. The constructor finds each required view in
 * source, casts it and assigns it to the activity's public fields. It attaches debounced click
 * listeners that forward to onViewClicked, clickPhone and clickEmail, and keeps the clickable
 * views in fields so unbind can detach their listeners. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_Server_Activity_ViewBinding implements Unbinder {
  public Mexico_Server_Activity target;

  public View logonBackView;

  public View whatsAppView;

  public View emailView;

  public Mexico_Server_Activity_ViewBinding(final Mexico_Server_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    logonBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    // The phone and email views get no listener; only tv_whats_app, tv_email_address and the back
    // icon are clickable.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_whats_app, "field 'mTextViewWhatsApp' and method 'clickPhone'");
    target.mTextViewWhatsApp = Utils.castView(view, R.id.tv_whats_app, "field 'mTextViewWhatsApp'", TextView.class);
    whatsAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email_address, "field 'mTextViewEmail' and method 'clickEmail'");
    target.mTextViewEmail = Utils.castView(view, R.id.tv_email_address, "field 'mTextViewEmail'", TextView.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickEmail();
      }
    });
  }

  @Override
  public void unbind() {
    Mexico_Server_Activity target = this.target;
    // target doubles as the bound flag and is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logonBack = null;
    target.title = null;
    target.phone = null;
    target.email = null;
    target.mTextViewWhatsApp = null;
    target.mTextViewEmail = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    logonBackView.setOnClickListener(null);
    logonBackView = null;
    whatsAppView.setOnClickListener(null);
    whatsAppView = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
