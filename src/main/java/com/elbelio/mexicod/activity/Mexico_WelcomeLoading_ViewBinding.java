/*
 * Binds the splash screen's countdown and version text views and sends clicks on the skip view to
 * onViewClicked. unbind sets both fields to null and removes the skip listener.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_WelcomeLoading_ViewBinding implements Unbinder {
  public Mexico_WelcomeLoading target;

  public View viewSkip;

  public Mexico_WelcomeLoading_ViewBinding(final Mexico_WelcomeLoading target, View source) {
    this.target = target;

    View view;
    target.untilTime = Utils.findRequiredViewAsType(source, R.id.until_time, "field 'untilTime'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // The skip view has no field in the activity; it is kept only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.skip, "method 'onViewClicked'");
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Mexico_WelcomeLoading target = this.target;
    // A second unbind call throws, because the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.untilTime = null;
    target.tv_version = null;

    viewSkip.setOnClickListener(null);
    viewSkip = null;
  }
}
