/*
 * Shows the user's bill list with pull-to-refresh, scroll-to-end loading and a placeholder when
 * the list is empty. loadBills fetches with the stored token and either replaces or appends to
 * bills, handing the same list to the adapter each time. reloadBills resets page and noMoreData
 * before a replacing load and runs whenever the fragment is shown again. The scroll listener
 * appends until a response comes back shorter than pageSize. page, noMoreData and bills are shared
 * by all of these paths, and all of them run on the main thread through Retrofit callbacks and
 * view events.
 */
package com.elbelio.mexicod.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.activity.LoginActivity;
import com.elbelio.mexicod.bean.Mexico_Bill_Bean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.network.ApiClientHolder;
import app.util2.AppUtils;
import app.mexico.adapter.BillListAdapter;
import app.home.LoadingFragment;
import app.home.PersonalRefreshListener;
import app.home.PersonalStopRefresh;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonalFragment extends LoadingFragment implements BaseQuickAdapter.OnItemChildClickListener {

    public View rootView;
    public RecyclerView billRecycle;
    public SwipeRefreshLayout refresh;
    public LinearLayout emptyLinear;

    public TextView title;
    /**
     * Starts at 0 until reloadBills sets it to 1; each scroll-to-end load increments it.
     */
    public int page;
    /**
     * A response with fewer items than this sets noMoreData, which stops scroll loading until
     * reloadBills clears it.
     */
    public int pageSize = 10;
    /**
     * Created in onCreateView; the adapter receives this same list object on every successful
     * load.
     */
    public List<Mexico_Bill_Bean.DataBean> bills;
    public BillListAdapter billAdapter;
    public boolean noMoreData;


    /**
     * reload true clears bills before appending; false appends a page. The request is built from
     * the stored token and MyApplication.channel.
     */
    public void loadBills(final boolean reload) {
        ApiClientHolder.instance.getApiService().getLoanList(AppUtils.getString("token", ""), MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed request only stops the spinner; the list and the empty placeholder are
                // left unchanged.
                refresh.setRefreshing(false);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Stopped before parsing, so the spinner ends even if parsing throws.
                refresh.setRefreshing(false);
                // Any exception while parsing or updating the list is swallowed, and the
                // placeholder update below still runs.
                try {
                    if (response.isSuccessful()) {
                        Mexico_Bill_Bean mexicoBillBean = new Gson().fromJson(response.body(), Mexico_Bill_Bean.class);
                        if (mexicoBillBean.getCode() == 200) {
                            if (reload) {
                                bills.clear();
                            }
                            // E.g. 7 items (7 < 10) sets noMoreData; exactly 10 leaves it false,
                            // so the next scroll to the end starts another request.
                            if (mexicoBillBean.getData().size() < pageSize) {
                                noMoreData = true;
                            }
                            bills.addAll(mexicoBillBean.getData());
                            billAdapter.setNewData(bills);
                        } else if (mexicoBillBean.getCode() == 401) {
                            // Session expired: clear the stored login and go back to the login screen
                            AppUtils.putString("phone", "");
                            AppUtils.putString("token", "");
                            AppUtils.setLoggedIn(false);
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                }

                // Reflects the whole accumulated list after any response, including non-200 codes
                // and swallowed exceptions.
                if (bills.size() > 0) {
                    emptyLinear.setVisibility(View.GONE);

                } else {
                    emptyLinear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Resets to the first page, lets paging go on and replaces the list.
     */
    public void reloadBills() {
        page = 1;
        noMoreData = false;
        loadBills(true);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.center_loan_layout, container, false);
        ButterKnife.bind(this, rootView);
        title.setText("Cuenta");

        bills = new ArrayList<>();
        billAdapter = new BillListAdapter(getContext());
        refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refresh.setColorSchemeResources(R.color.theme);
        refresh.setRefreshing(false);
        // 24dp is converted to pixels with the display density, e.g. 72px at density 3.0, and used
        // as the spinner's end offset.
        refresh.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                        getResources().getDisplayMetrics()));
        refresh.setOnRefreshListener(
                new PersonalRefreshListener(PersonalFragment.this));
        // post queues the task on the view's message queue, so it runs after onCreateView has
        // returned.
        refresh.post(new PersonalStopRefresh(PersonalFragment.this));
        billRecycle.setAdapter(billAdapter);
        billRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Load the next page once the list has stopped at its bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically
                        (recyclerView, 1) && !noMoreData) {
                    // Incremented before the request and never rolled back when the request fails.
                    page++;
                    loadBills(false);
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            reloadBills();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // No case matches any id, so every child click falls through to the default.
        switch (view.getId()) {

            default:
                break;
        }
    }
}
