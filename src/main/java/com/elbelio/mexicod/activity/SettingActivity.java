/*
 * Shows a settings screen with the app version and a logout button. onCreate binds the views,
 * registers the activity with MyApplication and writes the version as "v" followed by the version
 * name. The back key and the back view finish it through MyApplication. Logout marks the user as
 * logged out, empties the stored token and phone, opens LoginActivity and then calls
 * MyApplication.finishAllActivities with this activity.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.StringUtils;
import app.util2.AppUtils;

import butterknife.ButterKnife;

import com.india.products.R;
import com.elbelio.mexicod.MyApplication;

public class SettingActivity extends BaseActivity {
    public ImageView logonBack;
    public TextView title;
    public TextView version;
    public Button logout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setTranslucentStatusBar();
        title.setText(getString(R.string.setting));
        MyApplication.getInstance().addActivity(this);
        version.setText(StringUtils.newBuilder("v").append(AppUtils.getVersionName(this)).toString());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.getInstance().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logon_back:
                MyApplication.getInstance().finishActivity(this);
                break;
            case R.id.logout:
                // Token and phone become empty strings, so a later read such as getString("token",
                // "") gets an empty token.
                AppUtils.setLoggedIn(false);
                AppUtils.putString("token", "");
                AppUtils.putString("phone", "");
                // LoginActivity is started before the other activities are finished.
                startActivity(new Intent(this, LoginActivity.class));
                MyApplication.getInstance().finishAllActivities(this);
                break;
        }
    }
}
