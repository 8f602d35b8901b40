/*
 * Fills Mexico_Product_ListActivity's back image, title and recycler fields from its layout and
 * sends back-image clicks to onViewClicked. Lookups throw when a required id is missing. unbind
 * sets the three fields to null, removes the listener from the saved back view, and throws
 * IllegalStateException if called twice.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_Product_ListActivity_ViewBinding implements Unbinder {
  public Mexico_Product_ListActivity target;

  public View viewLogonBack;

  public Mexico_Product_ListActivity_ViewBinding(final Mexico_Product_ListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    viewLogonBack = view;
    // Debounced, so repeat taps in quick succession are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.productRecycle = Utils.findRequiredViewAsType(source, R.id.product_recycle, "field 'productRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Mexico_Product_ListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logonBack = null;
    target.title = null;
    target.productRecycle = null;

    viewLogonBack.setOnClickListener(null);
    viewLogonBack = null;
  }
}
