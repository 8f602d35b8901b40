/*
 * Binds Mexico_Submit_LoanActivity's back icon and title, and forwards debounced back-icon clicks
 * to onViewClicked with the clicked view, whose id selects the action. unbind reverses this once;
 * a second call throws.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_Submit_LoanActivity_ViewBinding implements Unbinder {
  public Mexico_Submit_LoanActivity target;

  public View logonBackView;

  public Mexico_Submit_LoanActivity_ViewBinding(final Mexico_Submit_LoanActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    logonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // title gets no listener, so the back icon is the only clickable view here.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    Mexico_Submit_LoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logonBack = null;
    target.title = null;

    // Detaching the listener drops its reference to the activity before the stored view is
    // cleared.
    logonBackView.setOnClickListener(null);
    logonBackView = null;
  }
}
