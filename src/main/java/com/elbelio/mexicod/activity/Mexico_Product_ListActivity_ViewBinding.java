package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.india.products.R;

import d.c.b_2;
import d.c.c_2;

/**
 * Binds three views of Mexico_Product_ListActivity; only the back view gets a click listener.
 */
public class Mexico_Product_ListActivity_ViewBinding implements Unbinder {
  public Mexico_Product_ListActivity target;

  public View viewLogonBack;

  public Mexico_Product_ListActivity_ViewBinding(final Mexico_Product_ListActivity target,
      View source) {
    this.target = target;

    View view;
    view = c_2.a(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = c_2.a(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    viewLogonBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onViewClicked();
      }
    });
    target.title = c_2.b(source, R.id.title, "field 'title'", TextView.class);
    target.productRecycle = c_2.b(source, R.id.product_recycle, "field 'productRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Mexico_Product_ListActivity target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logonBack = null;
    target.title = null;
    target.productRecycle = null;

    viewLogonBack.setOnClickListener(null);
    viewLogonBack = null;
  }
}
