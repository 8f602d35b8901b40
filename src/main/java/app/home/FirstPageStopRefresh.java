/*
 * Runnable that turns off the first page's refresh spinner; fragment.refresh must already be set
 * when it runs.
 */
package app.home;

import com.elbelio.mexicod.fragment.FirstPageFragment;

public class FirstPageStopRefresh implements Runnable {

    public final FirstPageFragment fragment;

    public FirstPageStopRefresh(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh.setRefreshing(false);
    }
}
