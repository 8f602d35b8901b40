/*
 * Runnable that turns off the personal page's refresh spinner; fragment.refresh must already be
 * set when it runs.
 */
package app.home;

import com.elbelio.mexicod.fragment.PersonalFragment;

public class PersonalStopRefresh implements Runnable {

    public final PersonalFragment fragment;

    public PersonalStopRefresh(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refresh.setRefreshing(false);
    }
}
