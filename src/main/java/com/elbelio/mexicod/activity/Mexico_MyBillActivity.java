/*
 * Shows the user's bills in a pull-to-refresh list and loads more rows when the list is scrolled
 * to its end. onCreate binds the views, sets up the refresh spinner and a scroll listener, then
 * calls reloadBills, which resets the paging state and asks loadBills to replace the list.
 * loadBills sends the stored token and the app channel, and parses the JSON body with Gson. On
 * code 200 it appends rows to billList, or replaces them, and hands the list to billAdapter. On
 * code 401 it clears the stored phone and token, marks the user logged out and opens
 * LoginActivity. After every reply, the empty-state layout is visible only when billList holds no
 * rows.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.core.view.ViewCompat;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.bean.Mexico_Bill_Bean;

import app.mexico.adapter.BillListAdapter;
import app.network.ApiClientHolder;
import app.mexico.listener.MyBillRefreshListener;
import app.mexico.listener.MyBillRefreshStopper;
import app.util2.AppUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Bill activity.
 */
public class Mexico_MyBillActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * View fields filled by ButterKnife.bind in onCreate through
     * Mexico_MyBillActivity_ViewBinding; they are null before that call and are set back to null
     * by its unbind.
     */
    public TextView title;
    public RecyclerView billRecycle;
    public SwipeRefreshLayout refresh;
    public ImageView logonBack;
    public LinearLayout emptyLinear;

    /**
     * Grows across pages and is cleared only when loadBills runs with replace set to true; this
     * list is passed to billAdapter.setNewData after each load that returns code 200.
     */
    public List<Mexico_Bill_Bean.DataBean> billList;
    public BillListAdapter billAdapter;

    /**
     * page starts at 1, goes up by one before each scroll-triggered load and is reset by
     * reloadBills; pageSize 10 is the threshold for loadedAll, so a reply of 7 rows marks the end.
     */
    public int page;
    public int pageSize;

    /**
     * Becomes true once a reply holds fewer than pageSize rows; after that, scrolling to the end
     * loads nothing more until reloadBills.
     */
    public boolean loadedAll;

    public Mexico_MyBillActivity() {
        page = 1;
        pageSize = 10;
        loadedAll = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // Must run before any view field is touched; title.setText below would throw
        // NullPointerException if the fields were still null.
        ButterKnife.bind(this);
        setTranslucentStatusBar();//Set the status bar to half transparent
        title.setText(getString(R.string.bill));
        MyApplication.getInstance().addActivity(this);
        billList=new ArrayList<>();
        billAdapter = new BillListAdapter(this);
        //Pull down to refresh related settings,For the background color of the rotation control,Color of sliding view layer
        refresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //Set the rotation control color
        refresh.setColorSchemeResources(R.color.theme);
        //Whether the rotation control is displayed
        refresh.setRefreshing(false);
        // Set the distance to slide down to start refreshing
        //setProgressViewOffset(boolean scale,int start,int end)
        refresh.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Both the refresh listener and the runnable get this activity; post queues the runnable
        // to run later on the UI thread instead of inside onCreate.
        refresh.setOnRefreshListener(new MyBillRefreshListener(this));
        refresh.post(new MyBillRefreshStopper(this));
        billRecycle.setAdapter(billAdapter);
        billRecycle.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//当屏幕停止滚动
                    if (!ViewCompat.canScrollVertically(recyclerView, 1)) {//当滑动到底部时
                        if (!loadedAll) {//加载下一页
                            // The next load passes replace as false, so the rows it returns are
                            // appended after those already in billList.
                            page++;
                            loadBills(false);
                        }
                    }
                }
            }
        });
        // First load: paging starts over and whatever billList holds is replaced.
        reloadBills();
    }
    //加载订单
    public void loadBills(final boolean replace) {
        String token =  AppUtils.getString("token","");
        String source = MyApplication.channel;
        // Retrofit runs enqueue off the main thread and delivers onFailure or onResponse on the
        // Android main thread, so the callbacks can touch views directly.
        ApiClientHolder.instance.getApiService().getLoanList(token,source).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only stops the spinner; billList and the empty layout keep
                // their previous state.
                refresh.setRefreshing(false);
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Stopped before parsing, so the spinner ends even when parsing throws.
                refresh.setRefreshing(false);
                // Any exception from parsing or from reading the data list is caught and ignored,
                // and control still reaches the empty-layout check below.
                try {
                    if (response.isSuccessful()) {
                        Gson gson = new Gson();
                        Mexico_Bill_Bean billBean=gson.fromJson(response.body(), Mexico_Bill_Bean.class);
                        if (billBean.getCode()==200){
                            if (replace)
                                billList.clear();

                            // Checked before addAll: a short page, for example 4 rows when
                            // pageSize is 10, sets loadedAll and stops further scroll loads.
                            if (billBean.getData().size()<pageSize) {
                                loadedAll = true;
                            }
                            billList.addAll(billBean.getData());
                            billAdapter.setNewData(billList);
                        }else if ( billBean.getCode()==401){
                            // A 401 wipes the stored phone, the token and the logged-in flag
                            // before opening login; this activity itself is not finished here.
                            AppUtils.putString("phone","");
                            AppUtils.putString("token","");
                            AppUtils.setLoggedIn( false);
                            Intent intent = new Intent(Mexico_MyBillActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {

                }
                // Runs after every response, whether or not it succeeded, so the empty layout
                // follows billList's current size.
                if (billList.size()>0)
                    emptyLinear.setVisibility(View.GONE);
                else
                    emptyLinear.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Full reload: resets page and loadedAll so the scroll listener may load again, then replaces
     * the list.
     */
    public void reloadBills() {
        page = 1;
        loadedAll = false;
        loadBills(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back removes this activity through MyApplication, and the key event still goes on to
            // the superclass.
            MyApplication.getInstance().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Called by Mexico_MyBillActivity_ViewBinding when the back image is clicked.
     */
    public void onViewClicked() {
        MyApplication.getInstance().finishActivity(this);
    }
}
