/*
 * Swipe-to-refresh handler for the first page. After a one-second delay it rechecks the loan
 * status for a logged-in user, or opens login otherwise.
 */
package app.home;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.fragment.FirstPageFragment;

import app.util2.AppUtils;

public class FirstPageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FirstPageFragment fragment;

    public FirstPageRefreshListener(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The Handler is bound to the thread that calls onRefresh, so the delayed run lands there,
        // and login state is read when the delay ends rather than at swipe time.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isLoggedIn()) {
                    fragment.checkLoanStatus(false);
                } else {
                    MyApplication.getInstance().toLogin(fragment.getContext());
                }
            }
        }, 1000);
    }
}
