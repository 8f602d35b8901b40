/*
 * Stops the bill screen's swipe-refresh spinner by turning off its refreshing flag.
 */
package app.mexico.listener;

import com.elbelio.mexicod.activity.Mexico_MyBillActivity;

public class MyBillRefreshStopper implements Runnable{

    public final Mexico_MyBillActivity activity;

    public MyBillRefreshStopper(Mexico_MyBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refresh.setRefreshing(false);
    }
}
