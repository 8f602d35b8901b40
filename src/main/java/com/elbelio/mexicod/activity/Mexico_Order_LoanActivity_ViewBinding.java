/*
 * Connects Mexico_Order_LoanActivity's view fields to the views in its layout. It routes five
 * clickable views to onViewClicked and passes the clicked view along, so the activity can choose
 * its action by id. Each lookup uses Utils.findRequiredView or findRequiredViewAsType, which throw
 * when the id is absent or the view has the wrong type and name the field in the message. The
 * clickable views are also kept in their own fields so unbind can detach their listeners. unbind
 * sets every bound field to null and throws IllegalStateException if called a second time.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_Order_LoanActivity_ViewBinding implements Unbinder {
  public Mexico_Order_LoanActivity target;

  /**
   * Views that carry click listeners, held for unbind; tv_cancel_order has only this reference and
   * no field on the activity.
   */
  public View viewLogonBack;

  public View viewChooseServe;

  public View viewService;

  public View viewJieqianBottom;

  public View viewCancelOrder;

  public Mexico_Order_LoanActivity_ViewBinding(final Mexico_Order_LoanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used where a view needs both a field and a listener;
    // display-only fields use findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    viewLogonBack = view;
    // Repeat clicks in quick succession are dropped, and clickedView is passed through so
    // onViewClicked can choose its action by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only fields: looked up and cast, with no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.moneyEdit = Utils.findRequiredViewAsType(source, R.id.money_edit, "field 'moneyEdit'", TextView.class);
    target.loanDay = Utils.findRequiredViewAsType(source, R.id.loan_day, "field 'loanDay'", TextView.class);
    target.jiekuanshu = Utils.findRequiredViewAsType(source, R.id.jiekuanshu, "field 'jiekuanshu'", TextView.class);
    target.allMoney = Utils.findRequiredViewAsType(source, R.id.all_money, "field 'allMoney'", TextView.class);
    target.fuwufei = Utils.findRequiredViewAsType(source, R.id.fuwufei, "field 'fuwufei'", TextView.class);
    target.lixi = Utils.findRequiredViewAsType(source, R.id.lixi, "field 'lixi'", TextView.class);
    // Terms toggle image; its clicks reach the choose_serve case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.choose_serve, "field 'chooseServe' and method 'onViewClicked'");
    target.chooseServe = Utils.castView(view, R.id.choose_serve, "field 'chooseServe'", ImageView.class);
    viewChooseServe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Service link; onViewClicked opens Mexico_Service_WebActivity for it.
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLoanDetails = Utils.findRequiredViewAsType(source, R.id.tvLoanDetails, "field 'tvLoanDetails'", TextView.class);
    // Confirm button; the activity toggles its selected state.
    view = Utils.findRequiredView(source, R.id.jieqian_bottom, "field 'jieqianBottom' and method 'onViewClicked'");
    target.jieqianBottom = Utils.castView(view, R.id.jieqian_bottom, "field 'jieqianBottom'", Button.class);
    viewJieqianBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Amount and fee fields that onCreate fills after binding.
    target.tv_mmp1 = Utils.findRequiredViewAsType(source, R.id.tv_mmp1, "field 'tv_mmp1'", TextView.class);
    target.tv_mmp2 = Utils.findRequiredViewAsType(source, R.id.tv_mmp2, "field 'tv_mmp2'", TextView.class);
    target.tv_platform_fee = Utils.findRequiredViewAsType(source, R.id.tv_platform_fee, "field 'tv_platform_fee'", TextView.class);
    target.tv_gst = Utils.findRequiredViewAsType(source, R.id.tv_gst, "field 'tv_gst'", TextView.class);
    target.tv_Inrerest_Fee = Utils.findRequiredViewAsType(source, R.id.tv_Inrerest_Fee, "field 'tv_Inrerest_Fee'", TextView.class);
    target.tv_Evalution_Fee = Utils.findRequiredViewAsType(source, R.id.tv_Evalution_Fee, "field 'tv_Evalution_Fee'", TextView.class);
    // Bound for its click only; the message names just the method because no field receives this
    // view.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked'");
    viewCancelOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Mexico_Order_LoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a second unbind fails the null check above.
    this.target = null;

    target.logonBack = null;
    target.title = null;
    target.moneyEdit = null;
    target.loanDay = null;
    target.jiekuanshu = null;
    target.allMoney = null;
    target.fuwufei = null;
    target.lixi = null;
    target.chooseServe = null;
    target.service = null;
    target.tvLoanDetails = null;
    target.jieqianBottom = null;
    target.tv_mmp1 = null;
    target.tv_mmp2 = null;
    target.tv_platform_fee = null;
    target.tv_gst = null;
    target.tv_Inrerest_Fee = null;
    target.tv_Evalution_Fee = null;

    // Each listener is removed from the saved view so that the view no longer references the
    // activity.
    viewLogonBack.setOnClickListener(null);
    viewLogonBack = null;
    viewChooseServe.setOnClickListener(null);
    viewChooseServe = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewJieqianBottom.setOnClickListener(null);
    viewJieqianBottom = null;
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
  }
}
