/*
 * Connects the view fields of Mexico_cuponActivity to views looked up by id in the given root, and
 * sends clicks on the back view to onViewClicked. Each lookup fails if its view is missing or has
 * the wrong type. unbind reverses this by clearing the activity's view fields and the click
 * listener. A second unbind call throws IllegalStateException because target is already null.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.india.products.R;
import com.mingle.widget.LoadingView;

public class Mexico_cuponActivity_ViewBinding implements Unbinder{
    public Mexico_cuponActivity target;

    public Mexico_cuponActivity_ViewBinding(final Mexico_cuponActivity target, View source) {
        this.target=target;
        View view;

        view = Utils.findRequiredView(source, R.id.logon_back, "field 'logonBack' and method 'onViewClicked'");
        target.logonBack = Utils.castView(view, R.id.logon_back, "field 'logonBack'", ImageView.class);
        backView = view;
        // The listener's doClick forwards the tap to the activity, which finishes itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView=Utils.findRequiredViewAsType(source, R.id.bill_recycle, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout=Utils.findRequiredViewAsType(source, R.id.refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyLayout=Utils.findRequiredViewAsType(source, R.id.empty_linear, "field 'emptyLayout'", LinearLayout.class);
        target.loadingView=Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadingView'", LoadingView.class);
        target.dataLayout=Utils.findRequiredViewAsType(source, R.id.data_linear, "field 'dataLayout'", LinearLayout.class);
    }

    /**
     * Kept so that unbind can detach the click listener from the back view.
     */
    public View backView;


    @Override
    public void unbind() {
        Mexico_cuponActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first marks the binding as used, so a later unbind call fails at the
        // check above.
        this.target = null;

        target.logonBack = null;
        target.title = null;
        target.recyclerView=null;
        target.swipeRefreshLayout=null;
        target.emptyLayout=null;
        target.loadingView=null;
        target.dataLayout=null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
