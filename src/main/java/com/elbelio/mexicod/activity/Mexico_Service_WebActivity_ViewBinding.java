/*
 * Binds Mexico_Service_WebActivity's back icon, WebView and title into its public fields and
 * forwards debounced back-icon clicks to onViewClicked. unbind nulls the three fields and detaches
 * the listener, and it throws if called twice.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_Service_WebActivity_ViewBinding implements Unbinder {
  public Mexico_Service_WebActivity target;

  public View logonBackView;

  public Mexico_Service_WebActivity_ViewBinding(final Mexico_Service_WebActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    logonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because this target's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    Mexico_Service_WebActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logonBack = null;
    target.web = null;
    target.title = null;

    logonBackView.setOnClickListener(null);
    logonBackView = null;
  }
}
