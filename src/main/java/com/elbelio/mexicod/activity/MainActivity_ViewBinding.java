package com.elbelio.mexicod.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.india.products.R;

import d.c.b_2;
import d.c.c_2;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View firstPageView;
    public View minePageView;
    public View personalPageView;

    public MainActivity_ViewBinding(final MainActivity activity, View source) {
        this.target = activity;

        activity.frameLayout = c_2.b(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
        firstPageView = c_2.a(source, R.id.first_page, "field 'firstPage' and method 'onViewClicked'");
        activity.firstPage = c_2.a(firstPageView, R.id.first_page, "field 'firstPage'", TextView.class);
        firstPageView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                activity.onViewClicked(view);
            }
        });
        minePageView = c_2.a(source, R.id.mine_page, "field 'minePage' and method 'onViewClicked'");
        activity.minePage = c_2.a(minePageView, R.id.mine_page, "field 'minePage'", TextView.class);
        minePageView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                activity.onViewClicked(view);
            }
        });
        personalPageView = c_2.a(source, R.id.personal_page, "field 'personalPage' and method 'onViewClicked'");
        activity.personalPage = c_2.a(personalPageView, R.id.personal_page, "field 'personalPage'", TextView.class);
        personalPageView.setOnClickListener(new b_2() {
            @Override
            public void a(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    public void a() {
        MainActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        activity.frameLayout = null;
        activity.firstPage = null;
        activity.minePage = null;
        activity.personalPage = null;

        firstPageView.setOnClickListener(null);
        this.firstPageView = null;
        minePageView.setOnClickListener(null);
        this.minePageView = null;
        personalPageView.setOnClickListener(null);
        this.personalPageView = null;
    }
}
