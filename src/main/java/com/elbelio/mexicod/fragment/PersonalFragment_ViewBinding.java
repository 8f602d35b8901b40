/*
 * Assigns PersonalFragment's four view fields from the inflated layout and clears them again on
 * unbind; no click listeners are attached. unbind clears target and then throws on a second call.
 */
package com.elbelio.mexicod.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.india.products.R;

import butterknife.internal.Utils;

public class PersonalFragment_ViewBinding implements Unbinder {
    public PersonalFragment target;

    public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
        this.target = target;

        target.emptyLinear = Utils.findRequiredViewAsType(source, R.id.empty_linear, "field 'emptyLinear'", LinearLayout.class);
        // This id comes from butterknife.R, not from the app's R class.
        target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
        target.billRecycle = Utils.findRequiredViewAsType(source, R.id.bill_recycle, "field 'billRecycle'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);

    }

    /**
     * Only the fields are nulled, because this binding holds no listeners to detach.
     */
    @Override
    public void unbind() {
        PersonalFragment fragment = this.target;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        fragment.emptyLinear = null;
        fragment.title = null;
        fragment.billRecycle = null;
        fragment.refresh = null;
    }
}
