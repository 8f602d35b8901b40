/*
 * Binds FirstPageFragment's layout using ButterKnife. The constructor looks up each required view
 * in the inflated source, assigns it to the fragment's public fields, and attaches click listeners
 * that forward to onViewClicked, clickPhone or clickEmail. Every clickable view is also kept in a
 * field here, so unbind can remove its listener later. unbind clears the target reference first,
 * then nulls each bound fragment field and detaches each listener; a second call throws. The
 * fragment receives this object from ButterKnife.bind and holds it as unbinder until onDestroy.
 */
package com.elbelio.mexicod.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FirstPageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    public FirstPageFragment target;
    /**
     * Clickable views are held apart from the typed fragment fields, so unbind can still reach
     * them after those fields are nulled.
     */
    public View viewFirstBottom;
    public View viewShenhetongguoBottom;
    public View viewFangkuanhouBottmom;
    public View viewReJumpPhone;
    public View viewReClickEmail;
    public View viewJujueggBotton;

    /**
     * The required-view lookups fail with an exception carrying the given description when an id
     * is missing from source, so a layout without one of these ids cannot be bound.
     */
    public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
        this.target = target;

        target.tv_order_title1 = Utils.findRequiredViewAsType(source, R.id.tv_order_title1, "field 'tv_order_title1'", TextView.class);
        target.quota = Utils.findRequiredViewAsType(source, R.id.quota, "field 'quota'", TextView.class);

        // Looked up as a plain View first, so the same instance can be cast into the field and
        // also receive the listener.
        View firstBottomView = Utils.findRequiredView(source, R.id.first_bottom, "field 'firstBottom' and method 'onViewClicked'");
        target.firstBottom = Utils.castView(firstBottomView, R.id.first_bottom, "field 'firstBottom'", Button.class);
        this.viewFirstBottom = firstBottomView;
        // DebouncingOnClickListener ignores repeated taps until it re-enables itself on a later
        // main-thread pass, so a fast double tap calls onViewClicked once.
        firstBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The tapped view is passed through, so onViewClicked can switch on its id.
                target.onViewClicked(view);
            }
        });
        View shenhetongguoBottomView = Utils.findRequiredView(source, R.id.shenhetongguo_bottom, "field 'shenhetongguoBottom' and method 'onViewClicked'");
        target.shenhetongguoBottom = Utils.castView(shenhetongguoBottomView, R.id.shenhetongguo_bottom, "field 'shenhetongguoBottom'", Button.class);
        this.viewShenhetongguoBottom = shenhetongguoBottomView;
        shenhetongguoBottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.fangkuanCard = Utils.findRequiredViewAsType(source, R.id.fangkuan_card, "field 'fangkuanCard'", LinearLayout.class);
        target.shenhezhongCard = Utils.findRequiredViewAsType(source, R.id.shenhezhong_card, "field 'shenhezhongCard'", LinearLayout.class);
        target.jujueggCard = Utils.findRequiredViewAsType(source, R.id.jujuegg_card, "field 'jujueggCard'", LinearLayout.class);
        target.fangkuanhouDate = Utils.findRequiredViewAsType(source, R.id.fangkuanhou_date, "field 'fangkuanhouDate'", TextView.class);
        View fangkuanhouBottmomView = Utils.findRequiredView(source, R.id.fangkuanhou_bottmom, "field 'fangkuanhouBottmom' and method 'onViewClicked'");
        target.fangkuanhouBottmom = Utils.castView(fangkuanhouBottmomView, R.id.fangkuanhou_bottmom, "field 'fangkuanhouBottmom'", Button.class);
        this.viewFangkuanhouBottmom = fangkuanhouBottmomView;
        fangkuanhouBottmomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.yuqitext = Utils.findRequiredViewAsType(source, R.id.yuqitext, "field 'yuqitext'", TextView.class);
        target.fangkuanhouQuota = Utils.findRequiredViewAsType(source, R.id.fangkuanhou_quota, "field 'fangkuanhouQuota'", TextView.class);
        target.shenghetongguoQuota = Utils.findRequiredViewAsType(source, R.id.shenghetongguo_quota, "field 'shenghetongguoQuota'", TextView.class);
        target.fankuanMoney = Utils.findRequiredViewAsType(source, R.id.fankuan_money, "field 'fankuanMoney'", TextView.class);
        target.huankuanDate = Utils.findRequiredViewAsType(source, R.id.huankuan_date, "field 'huankuanDate'", TextView.class);
        target.shenhetongguoCard = Utils.findRequiredViewAsType(source, R.id.shenhetongguo_card, "field 'shenhetongguoCard'", LinearLayout.class);
        target.firstJoinCard = Utils.findRequiredViewAsType(source, R.id.first_join_card, "field 'firstJoinCard'", LinearLayout.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.mRelativeLayoutNormalOrderStatus = Utils.findRequiredViewAsType(source, R.id.re_order_normal_status, "field 'mRelativeLayoutNormalOrderStatus'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_huan_kuan_moeny = Utils.findRequiredViewAsType(source, R.id.tv_huan_kuan_moeny, "field 'tv_huan_kuan_moeny'", TextView.class);
        target.tv_shenhe_tongguo_money = Utils.findRequiredViewAsType(source, R.id.tv_shenhe_tongguo_money, "field 'tv_shenhe_tongguo_money'", TextView.class);
        target.tv_customer_phone = Utils.findRequiredViewAsType(source, R.id.tv_customer_phone, "field 'tv_customer_phone'", TextView.class);



        // These three click targets have no fragment field. The local reference is copied into a
        // member only so unbind can clear its listener.
        View view = Utils.findRequiredView(source, R.id.re_jump_phone, "method 'clickPhone'");
        viewReJumpPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.re_click_email, "method 'clickEmail'");
        viewReClickEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.clickEmail();
            }
        });
        // This view shares onViewClicked with the three buttons and is handled by that method's
        // jujuegg_botton case.
        view = Utils.findRequiredView(source, R.id.jujuegg_botton, "method 'onViewClicked'");
        viewJujueggBotton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        FirstPageFragment target = this.target;
        // A second unbind throws rather than running the clearing steps again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so even a failure partway through the clearing marks these
        // bindings as released.
        this.target = null;

        target.tv_order_title1 = null;
        target.quota = null;
        target.firstBottom = null;
        target.shenhetongguoBottom = null;
        target.fangkuanCard = null;
        target.shenhezhongCard = null;
        target.jujueggCard = null;
        target.fangkuanhouDate = null;
        target.fangkuanhouBottmom = null;
        target.yuqitext = null;
        target.fangkuanhouQuota = null;
        target.shenghetongguoQuota = null;
        target.fankuanMoney = null;
        target.huankuanDate = null;
        target.shenhetongguoCard = null;
        target.firstJoinCard = null;
        target.phone = null;
        target.email = null;
        target.refresh = null;
        target.mRelativeLayoutNormalOrderStatus = null;
        target.mRecyclerView = null;
        target.tv_huan_kuan_moeny = null;
        target.tv_shenhe_tongguo_money = null;
        target.tv_customer_phone = null;

        // Removing the listeners matters because each anonymous listener captures the fragment,
        // and the views would otherwise keep it reachable.
        viewFirstBottom.setOnClickListener(null);
        viewFirstBottom = null;
        viewShenhetongguoBottom.setOnClickListener(null);
        viewShenhetongguoBottom = null;
        viewFangkuanhouBottmom.setOnClickListener(null);
        viewFangkuanhouBottmom = null;
        viewReJumpPhone.setOnClickListener(null);
        viewReJumpPhone = null;
        viewReClickEmail.setOnClickListener(null);
        viewReClickEmail = null;
        viewJujueggBotton.setOnClickListener(null);
        viewJujueggBotton = null;
    }
}
