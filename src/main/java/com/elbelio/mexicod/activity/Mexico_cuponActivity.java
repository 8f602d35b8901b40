/*
 * Shows the loans returned by the loan list request that are marked as coupons, with pull to
 * refresh and loading more when the list is scrolled to its end. onCreate sets up the refresh
 * control and the list, then calls reload, which resets currentPage and noMoreData and asks
 * loadCoupons for a first batch. loadCoupons enqueues the request, parses the JSON body into
 * MexicoBillingBean, keeps only entries whose isCoupon is true and hands the accumulated coupons
 * list to the adapter. The scroll listener, reload and the response callback all read or change
 * currentPage, noMoreData and coupons. The view fields are assigned by the ButterKnife binding, so
 * they are set only after ButterKnife.bind runs.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mexico.adapter.CouponListAdapter;
import app.network.ApiClientHolder;
import app.util2.AppUtils;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.india.products.R;
import com.mingle.widget.LoadingView;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.bean.MexicoBillingBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mexico_cuponActivity extends BaseActivity {
    /**
     * Coupon entries gathered across loads. Only a successful first-load response clears them, and
     * the whole list goes to the adapter after each successful response.
     */
    public List<MexicoBillingBean.DataBean> coupons;
    public CouponListAdapter adapter;
    /**
     * Page counter starting at 1. reload resets it, and the scroll listener raises it by one
     * before each further load.
     */
    public int currentPage = 1;
    /**
     * A response with fewer entries than this, counted before coupon filtering, marks the end of
     * the data.
     */
    public int pageSize = 10;
    public Handler handler = new Handler();
    public boolean noMoreData = false;

    public ImageView logonBack;
    public TextView title;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout emptyLayout;
    public LoadingView loadingView;
    public LinearLayout dataLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cupon_layout);
        ButterKnife.bind(this);
        title.setText("Cupón");
        coupons = new ArrayList<>();
        adapter = new CouponListAdapter();

        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshLayout.setColorSchemeResources(R.color.theme);
        swipeRefreshLayout.setRefreshing(false);
        // Places the spinner 24 dp from the top, converted to pixels for the screen density. For
        // example, at density 2.0 the end offset is 48 px.
        swipeRefreshLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits one second before reloading. The spinner stays on until a response or
                // failure callback turns it off.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reload();
                    }
                }, 1000);
            }
        });
        // Posted so that the refresh state is cleared once the view is attached and laid out.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Idle and unable to scroll further down: load the next page
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                    // noMoreData turns true after any page with fewer than pageSize entries.
                    // reload sets it back to false.
                    if (!noMoreData) {
                        currentPage++;
                        loadCoupons(false);
                    } else {
                        AppUtils.showToast(Mexico_cuponActivity.this, "Se ha obtenido todo el contenido");
                    }
                }
            }
        });
        // Starts the first load. loadingView stays visible until one of the callbacks hides it and
        // shows dataLayout.
        reload();
    }

    /**
     * Starts again from page 1 and clears the end flag, so the scroll listener may load again.
     * Passing true makes the next successful response replace the list instead of appending to it.
     */
    public void reload() {
        currentPage = 1;
        noMoreData = false;
        loadCoupons(true);
    }

    /**
     * When isFirst is true, a successful response replaces the contents of coupons. Otherwise the
     * response is appended to them.
     */
    public void loadCoupons(final boolean isFirst) {
        // The request carries the stored token, or an empty string if there is none, and the
        // channel.
        ApiClientHolder.instance.getApiService().getLoanList(AppUtils.getString("token", ""), MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        MexicoBillingBean billingBean = new Gson().fromJson(response.body(), MexicoBillingBean.class);
                        // Code 200 fills the list and 401 opens LoginActivity. Any other code
                        // leaves the list as it is, but the loading state is still ended below.
                        if (billingBean.getCode() == 200) {
                            if (isFirst) {
                                coupons.clear();
                            }
                            // Compares the raw size, not the filtered one. For example, a full
                            // batch of 10 entries with only 3 coupons still allows another load,
                            // while 9 entries of any kind end it.
                            if (billingBean.getData().size() < pageSize) {
                                noMoreData = true;
                            }
                            coupons.addAll(filterCoupons(billingBean.getData()));
                            adapter.setNewData(coupons);
                            // When no entry survives filtering, the empty layout replaces the
                            // refreshable list. Otherwise the list is shown.
                            if (coupons.size() <= 0) {
                                emptyLayout.setVisibility(View.VISIBLE);
                                swipeRefreshLayout.setVisibility(View.GONE);
                            }else {
                                emptyLayout.setVisibility(View.GONE);
                                swipeRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        } else if (billingBean.getCode() == 401) {
                            Intent intent = new Intent(Mexico_cuponActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }
                // Runs after every response, whether successful, rejected or thrown while parsing,
                // so the spinner and loading view are always cleared.
                swipeRefreshLayout.setRefreshing(false);
                loadingView.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Same cleanup as after a completed response. The list and the flags are left
                // unchanged.
                swipeRefreshLayout.setRefreshing(false);
                loadingView.setVisibility(View.GONE);
                dataLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called here, and the event is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called by the binding when the back view is tapped.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Returns a new list holding, in their original order, only the entries whose isCoupon is
     * true. An empty input gives an empty list.
     */
    public final List<MexicoBillingBean.DataBean> filterCoupons(List<MexicoBillingBean.DataBean> data) {
        List<MexicoBillingBean.DataBean> coupons = new ArrayList<>();
        for (MexicoBillingBean.DataBean dataBean : data) {
            if (dataBean.isCoupon()) {
                coupons.add(dataBean);
            }
        }
        return coupons;
    }
}
