/*
 * Plain screen showing activity_submit_loan. onCreate binds views with ButterKnife and registers
 * the activity with MyApplication; the back key and the back icon both close it with finish().
 */
package com.elbelio.mexicod.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.india.products.R;
import com.elbelio.mexicod.MyApplication;

public class Mexico_Submit_LoanActivity extends BaseActivity {

    public ImageView logonBack;
    public TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_loan);
        ButterKnife.bind(this);

        MyApplication.getInstance().addActivity(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // finish() runs and the key event is still passed to super.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logon_back:
                finish();
                break;
        }
    }
}
