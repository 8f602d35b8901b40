/*
 * Splash screen that starts WelcomeLoadingTask on a background thread, shows the app version and
 * counts down four seconds. When the countdown ends it opens MainActivity if the user is logged
 * in, or LoginActivity if not, and then finishes. The skip view does the same at once and cancels
 * the timer first, so only one of the two paths opens a screen.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.india.products.R;

import app.mexico.listener.WelcomeLoadingTask;
import app.util2.AppUtils;

public class Mexico_WelcomeLoading extends BaseActivity {
    public TextView untilTime;
    public TextView tv_version;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loading);
        ButterKnife.bind(this);
        setTranslucentStatusBar();
        new Thread(new WelcomeLoadingTask(this)).start();
        tv_version.setText("v"+ AppUtils.getVersionName(Mexico_WelcomeLoading.this));
        // The timer runs 4000 ms in total and ticks every 1000 ms. Integer division drops the
        // fraction, so 2999 ms remaining shows as "2s".
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                untilTime.setClickable(false);
                untilTime.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // The login state is read when the timer finishes, not when the screen is created.
                if (AppUtils.isLoggedIn()) {
                    Intent intent = new Intent(Mexico_WelcomeLoading.this, MainActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent;
                    intent = new Intent(Mexico_WelcomeLoading.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        };
        countDownTimer.start();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaving the splash early opens no screen after it
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    public void onViewClicked() {
        if (AppUtils.isLoggedIn()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Setting the field to null after cancelling lets onDestroy skip its own cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        finish();
    }
}
