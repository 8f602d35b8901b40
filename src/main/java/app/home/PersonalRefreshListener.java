/*
 * Swipe-to-refresh handler for the personal page. After one second it reloads the bills for a
 * logged-in user, or opens login otherwise.
 */
package app.home;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.fragment.PersonalFragment;

import app.util2.AppUtils;

public class PersonalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final PersonalFragment fragment;

    public PersonalRefreshListener(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // Login state is checked when the delayed runnable fires, one second after the swipe, on
        // the thread that called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppUtils.isLoggedIn()) {
                    fragment.reloadBills();
                } else {
                    MyApplication.getInstance().toLogin(fragment.getContext());
                }
            }
        }, 1000);
    }
}
