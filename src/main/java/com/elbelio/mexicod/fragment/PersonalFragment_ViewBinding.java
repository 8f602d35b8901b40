package com.elbelio.mexicod.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.Utils;

/**
 * Assigns four required views. No listeners are set, so unbind only nulls fields.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
    public PersonalFragment target;

    public PersonalFragment_ViewBinding(PersonalFragment source, View view) {
        this.target = source;

        source.emptyLinear = Utils.findRequiredViewAsType(view, R.id.empty_linear, "field 'emptyLinear'", LinearLayout.class);
        // The title id comes from butterknife.R, not the app's R.
        source.title = Utils.findRequiredViewAsType(view, butterknife.R.id.title, "field 'title'", TextView.class);
        source.billRecycle = Utils.findRequiredViewAsType(view, R.id.bill_recycle, "field 'billRecycle'", RecyclerView.class);
        source.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);

    }

    @Override
    public void unbind() {
        PersonalFragment fragment = this.target;
        // A second unbind throws IllegalStateException.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.emptyLinear = null;
        fragment.title = null;
        fragment.billRecycle = null;
        fragment.refresh = null;
    }
}
