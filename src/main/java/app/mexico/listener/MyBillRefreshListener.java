/*
 * Handles pull-to-refresh on the bill screen. A second after the gesture it reloads the bills if
 * the user is logged in, and otherwise sends them to login.
 */
package app.mexico.listener;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util2.AppUtils;

import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.activity.Mexico_MyBillActivity;

public class MyBillRefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    public final Mexico_MyBillActivity activity;
    public MyBillRefreshListener(Mexico_MyBillActivity myBillActivity) {
        this.activity = myBillActivity;
    }

    @Override
    public void onRefresh() {
        // new Handler() binds to the looper of the thread calling onRefresh, so the delayed check
        // runs on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isLoggedIn()) {
                    activity.reloadBills();
                } else {
                    MyApplication.getInstance().toLogin(activity);
                }
            }
        }, 1000);
    }
}
