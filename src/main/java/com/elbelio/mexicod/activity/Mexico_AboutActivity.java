/*
 * About screen with a back button and two rows that both open Mexico_Service_WebActivity; the
 * service row adds a "type" extra so the web screen can tell the two apart. Back, whether from the
 * key or from logon_back, goes through MyApplication.finishActivity.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.india.products.R;
import com.elbelio.mexicod.MyApplication;

public class Mexico_AboutActivity extends BaseActivity {
    public ImageView logonBack;
    public TextView title;
    public RelativeLayout aboutHide;
    public RelativeLayout aboutService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        // The title is a fixed literal, not a string resource.
        title.setText("Tentang Kami");
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key is still passed to super after finishing.
            MyApplication.getInstance().finishActivity(this);
        }
        return super
                .onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        // The intent is built for every click, including logon_back, where it goes unused.
        Intent intent = new Intent(Mexico_AboutActivity.this, Mexico_Service_WebActivity.class);
        switch (view.getId()) {
            case R.id.logon_back:
                MyApplication.getInstance().finishActivity(this);
                break;
            case R.id.about_hide:
                startActivity(intent);
                break;
            case R.id.about_service:
                // Only the presence of the "type" extra separates this launch from the about_hide
                // one.
                intent.putExtra("type", "type");
                startActivity(intent);
                break;
        }
    }
}
