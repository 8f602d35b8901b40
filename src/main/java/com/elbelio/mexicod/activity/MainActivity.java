/*
 * Home screen hosting three tab fragments in frame_layout. onCreate adds all three in one
 * transaction with only the first shown. selectTab then switches by hiding the current fragment
 * and showing the chosen one, so each fragment keeps its state instead of being recreated.
 * currentIndex records the visible tab. A back press needs a second press within two seconds to
 * finish the activity.
 */
package com.elbelio.mexicod.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.fragment.FirstPageFragment;
import com.elbelio.mexicod.fragment.MinePageFragment;
import com.elbelio.mexicod.fragment.PersonalFragment;

import app.util2.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    public FrameLayout frameLayout;
    public TextView firstPage;
    public TextView minePage;
    public TextView personalPage;

    /**
     * List order fixes the tab indices (0 first page, 1 mine page, 2 personal page), which
     * selectTab and onViewClicked rely on.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public long lastBackPressTime = 0;
    public int currentIndex = 0;

    public void selectTab(int position) {
        // For the current index no transaction runs and only the selection highlight is refreshed;
        // this is the case for the selectTab(0) call in onCreate.
        if(currentIndex !=position){
            FragmentTransaction fragmentTransaction=getSupportFragmentManager().beginTransaction();
            fragmentTransaction.hide(fragments.get(currentIndex));
            // Adds a fragment on first use only; onCreate has already added all three, so this
            // matters only if the list changes.
            if(!fragments.get(position).isAdded()){
                fragmentTransaction.add(R.id.frame_layout,fragments.get(position));
            }
            fragmentTransaction.show(fragments.get(position)).commit();
        }

        // Any position other than 0 or 1 highlights the personal tab.
        if (position == 0) {
            firstPage.setSelected(true);
            minePage.setSelected(false);
            personalPage.setSelected(false);
        } else if (position == 1) {
            firstPage.setSelected(false);
            minePage.setSelected(true);
            personalPage.setSelected(false);
        } else {
            firstPage.setSelected(false);
            minePage.setSelected(false);
            personalPage.setSelected(true);
        }
        currentIndex=position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        MyApplication.getInstance().addActivity(this);
        fragments.add(new FirstPageFragment(this));
        fragments.add(new MinePageFragment());
        fragments.add(new PersonalFragment());
        // All three fragments are added in one commit and only index 0 is left visible, matching
        // currentIndex's initial value of 0.
        getSupportFragmentManager().beginTransaction().add(R.id.frame_layout,fragments.get(0)).add((R.id.frame_layout),fragments.get(1)).hide(fragments.get(1))
                .add(R.id.frame_layout,fragments.get(2)).hide(fragments.get(2)).show(fragments.get(0)).commit();
        selectTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, a press at 10000 ms stores that time, and a press at 11500 ms differs by
            // 1500, which is at most 2000, so the activity finishes.
            if ((currentTime - lastBackPressTime) > (2 * 1000)) {
                AppUtils.showToast(this, getString(R.string.exit_again));
                lastBackPressTime = currentTime;
                // Returning true consumes the key, so super does not finish the activity.
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.first_page:
                selectTab(0);
                break;
            case R.id.mine_page:
                selectTab(1);
                break;
            case R.id.personal_page:
                selectTab(2);
                break;
        }
    }
}
