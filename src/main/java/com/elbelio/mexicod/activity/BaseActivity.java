/*
 * Shared base for the app's screens. Its onCreate registers each activity with MyApplication,
 * initialises EmailHelper and builds one preconfigured LoadingDialog, which subclasses show and
 * dismiss around their network calls. setTranslucentStatusBar is opt-in: subclasses call it after
 * setContentView when they want content drawn under a transparent status bar.
 */
package com.elbelio.mexicod.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.zyao89.view.zloading.Z_TYPE;

import app.base.ui.helper.EmailHelper;
import widget.loading.LoadingDialog;

public class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate, so it is null until super.onCreate has run; subclasses call show and
     * dismiss on it directly.
     */
    public LoadingDialog loadingDialog;

    public void setTranslucentStatusBar() {
        // From Lollipop on, the status bar colour can be set directly; older versions can only use
        // the translucent flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏
            Window window = getWindow();
            // setStatusBarColor only takes effect when the translucent flag is cleared and the
            // window draws the system bar backgrounds itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // ORs into the current flags so other visibility flags survive; LAYOUT_FULLSCREEN lets
            // content extend under the bar, and LAYOUT_STABLE keeps the insets from changing as
            // bars come and go.
            int option = window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(option);
        } else {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
        EmailHelper.init(this,this.getApplication());
        loadingDialog = new LoadingDialog(this);
        loadingDialog.loadingType = Z_TYPE.ROTATE_CIRCLE;//设置类型
        loadingDialog.loadingColor = Color.DKGRAY;//颜色
        loadingDialog.hintText = getString(R.string.data_loading);
        loadingDialog.hintTextSize = 16.0F;
        loadingDialog.hintTextColor = Color.DKGRAY;
        // Half-dims the screen behind the dialog.
        loadingDialog.dimAmount = 0.5;
        loadingDialog.backgroundColor = Color.parseColor("#CCffffff");//设置背景色
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
