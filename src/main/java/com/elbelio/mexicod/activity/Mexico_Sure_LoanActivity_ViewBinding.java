/*
 * Binds the loan screen's view fields from a root view and connects two clickable views, the back
 * image and the bottom bar, to onViewClicked. Both are kept in fields so that unbind can clear
 * their listeners after it has set every bound field to null.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.india.products.R;
import com.elbelio.mexicod.utils.VerticalTextview;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Mexico_Sure_LoanActivity_ViewBinding implements Unbinder {
  public Mexico_Sure_LoanActivity target;

  public View viewLogonBack;

  public View viewJieqianBottom;

  /**
   * Each findRequired call throws if the id is missing or has the wrong type. The string argument
   * names the field or method in that error message.
   */
  public Mexico_Sure_LoanActivity_ViewBinding(final Mexico_Sure_LoanActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
    target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
    viewLogonBack = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap cannot place
    // two orders at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(clickedView);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.moneyRecycle = Utils.findRequiredViewAsType(source, R.id.money_recycle, "field 'moneyRecycle'", RecyclerView.class);
    target.dateRecycle = Utils.findRequiredViewAsType(source, R.id.date_recycle, "field 'dateRecycle'", RecyclerView.class);
    target.fistAccount = Utils.findRequiredViewAsType(source, R.id.fist_account, "field 'fistAccount'", TextView.class);
    target.secondAccount = Utils.findRequiredViewAsType(source, R.id.second_account, "field 'secondAccount'", TextView.class);
    target.thirdAccount1 = Utils.findRequiredViewAsType(source, R.id.third_account1, "field 'thirdAccount1'", TextView.class);
    target.forthAccount = Utils.findRequiredViewAsType(source, R.id.forth_account, "field 'forthAccount'", TextView.class);
    target.fiveAccount = Utils.findRequiredViewAsType(source, R.id.five_account, "field 'fiveAccount'", TextView.class);
    target.buttonAmount = Utils.findRequiredViewAsType(source, R.id.button_amount, "field 'buttonAmount'", TextView.class);
    // The same local variable is reused here, so the bottom bar's view is copied to its own field
    // before the next lookup.
    view = Utils.findRequiredView(source, R.id.jieqian_bottom, "field 'jieqianBottom' and method 'onViewClicked'");
    target.jieqianBottom = Utils.castView(view, R.id.jieqian_bottom, "field 'jieqianBottom'", LinearLayout.class);
    viewJieqianBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textViewAuto = Utils.findRequiredViewAsType(source, R.id.tv_auto, "field 'textViewAuto'", VerticalTextview.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'tvEndTime'", TextView.class);
    target.ll_cutDown_time = Utils.findRequiredViewAsType(source, R.id.ll_cutdown_time, "field 'll_cutDown_time'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Mexico_Sure_LoanActivity target = this.target;
    // The target field is set to null right after this check, so a second unbind call throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logonBack = null;
    target.title = null;
    target.moneyRecycle = null;
    target.dateRecycle = null;
    target.fistAccount = null;
    target.secondAccount = null;
    target.thirdAccount1 = null;
    target.forthAccount = null;
    target.fiveAccount = null;
    target.buttonAmount = null;
    target.jieqianBottom = null;
    target.textViewAuto = null;
    target.tvEndTime = null;
    target.ll_cutDown_time = null;

    // Removing the listeners drops the anonymous click handlers, which hold a reference to the
    // activity.
    viewLogonBack.setOnClickListener(null);
    viewLogonBack = null;
    viewJieqianBottom.setOnClickListener(null);
    viewJieqianBottom = null;
  }
}
