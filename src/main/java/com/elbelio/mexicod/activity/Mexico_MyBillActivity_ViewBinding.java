/*
 * Connects Mexico_MyBillActivity's view fields to the views in its layout and wires the back image
 * to onViewClicked. The constructor looks up each view by id in source; Utils.findRequiredView
 * throws when an id is missing and names the field in its message. unbind undoes this once: it
 * sets the fields to null and removes the click listener. A second call to unbind throws
 * IllegalStateException.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_MyBillActivity_ViewBinding implements Unbinder {
  public Mexico_MyBillActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View viewLogonBack;

  public Mexico_MyBillActivity_ViewBinding(final Mexico_MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty_linear, "field 'emptyLinear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.billRecycle = Utils.findRequiredViewAsType(source, R.id.bill_recycle, "field 'billRecycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    viewLogonBack = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    Mexico_MyBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLinear = null;
    target.title = null;
    target.billRecycle = null;
    target.refresh = null;
    target.logonBack = null;

    viewLogonBack.setOnClickListener(null);
    viewLogonBack = null;
  }
}
