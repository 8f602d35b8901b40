/*
 * Success screen shown after a submission. onCreate inflates the layout, makes the status bar
 * transparent, registers the activity with MyApplication and wires the home button to start
 * MainActivity.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.india.products.R;
import com.elbelio.mexicod.MyApplication;

public class Mexico_Submit_InfoSuccessActivity extends BaseActivity {
    public void setStatusBarTransparent() {
        // On API 21 and higher, content is drawn under a transparent status bar: the translucent
        // flag is cleared, the window draws the bar background, and the layout flags are OR'ed
        // into the existing visibility so other flags are kept. Older versions get only the
        // translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            int option = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.submitinfosuccesslayout);
        setStatusBarTransparent();
        MyApplication.getInstance().addActivity(this);
        findViewById(R.id.btn_jump_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here.
                startActivity(new Intent(Mexico_Submit_InfoSuccessActivity.this,MainActivity.class));
            }
        });
    }
}
