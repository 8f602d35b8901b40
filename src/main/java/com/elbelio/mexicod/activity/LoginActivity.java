/*
 * Phone-and-code login screen. Tapping send_code validates the phone field, starts a 60-second
 * SendCodeTimer that locks the button and, after 1.5 seconds, fills the code field with a locally
 * generated six-digit string. Tapping login_sure validates both fields and calls loginWithCode. On
 * success that stores the token and phone through AppUtils and chains into loginByToken, which
 * fetches member info with that token and opens MainActivity. The view fields are assigned by
 * LoginActivity_ViewBinding when onCreate calls ButterKnife.bind.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.adjust.sdk.AdjustEvent;
import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.bean.Mexico_Login_Bean;
import com.elbelio.mexicod.bean.Mexico_MessageInfo_Bean;

import app.network.ApiClientHolder;
import app.util2.AppUtils;

import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    public EditText phone;
    public EditText phoneCode;
    public Button loginSure;
    public TextView sendCode;
    public LinearLayout linearLayoutPhone;
    public LinearLayout linearLayoutCode;

    /**
     * A single timer for the whole life of the activity: 60000 ms in total, ticking every 1000 ms;
     * restarting it in send_code resets the countdown.
     */
    public final SendCodeTimer mCountTime = new SendCodeTimer(60000, 1000);
    public CountDownTimer mTimer;

    // 生成6位随机验证码，不足6位时前面补0
    public static String getIntFixedLength() {
        String code = "";
        try {
            // nextInt(1000000) yields 0 to 999999, so the string has 1 to 6 digits; for example
            // 4217 has length 4, so the loop prepends two zeros to give 004217.
            code = String.valueOf(new Random().nextInt(1000000));
            int length = code.length();
            if (length < 6) {
                for (int i = 1; i <= 6 - length; i++) {
                    code = "0" + code;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Reads back the token that loginWithCode saved in AppUtils; showLoading lets a caller skip
     * showing the dialog.
     */
    public void loginByToken(boolean showLoading) {
        if(showLoading){
            loadingDialog.show();
        }
        ApiClientHolder.instance.getApiService().getMemberInfo(AppUtils.getString("token", ""),
                MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The dialog is dismissed on both the failure and the response path so it never
                // stays up; the isFinishing check avoids touching it while the activity closes. A
                // failure shows no message.
                if (!isFinishing()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!isFinishing()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                // Returns before parsing, so Gson is never handed a null body.
                if (response.body() == null) {
                    Toast.makeText(LoginActivity.this, "Login failed Body null", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    Mexico_MessageInfo_Bean bean = gson.fromJson(response.body(), Mexico_MessageInfo_Bean.class);
                    // Only code 200 is handled; any other code, and any unsuccessful HTTP status,
                    // ends silently.
                    switch (bean.getCode()) {
                        case 200:
                            // Success requires code 200 with a null data field; non-null data is
                            // treated as failure and shows login_failed.
                            if (bean.getData() == null) {
                                AppUtils.setLoggedIn(true);
                                AppUtils.putString("phone", phone.getText().toString().trim());
                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                startActivity(intent);

                                AdjustEvent adjustEvent = new AdjustEvent("YOUR_EVENT_TOKEN");
                                adjustEvent.addCallbackParameter("member_token", AppUtils.getString("token", ""));
                                adjustEvent.addCallbackParameter("gps_adid",AppUtils.getAdid());
                                // Finishing here means pressing back in MainActivity does not
                                // return to the login screen.
                                finish();
                            } else {
                                Toast.makeText(LoginActivity.this, getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }

            }
        });
    }

    public void loginWithCode() {
        loadingDialog.show();
        // Sends the trimmed phone and code together with MyApplication.channel.
        ApiClientHolder.instance.getApiService().login(phone.getText().toString().trim(),
                phoneCode.getText().toString().trim(), MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!isFinishing()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!isFinishing()) {
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                // An HTTP error or an empty body ends with nothing shown beyond dismissing the
                // dialog.
                if (response.isSuccessful() && !TextUtils.isEmpty(response.body())) {
                    Gson gson = new Gson();
                    Mexico_Login_Bean bean = gson.fromJson(response.body(), Mexico_Login_Bean.class);
                    switch (bean.getCode()) {
                        case 200:
                            // The token must be stored before loginByToken runs, because that
                            // method reads it back from AppUtils rather than taking it as a
                            // parameter.
                            AppUtils.putString("token", bean.getData().getToken());
                            AppUtils.putString("phone", phone.getText().toString().trim());
                            loginByToken(true);
                            break;
                        // Code 400 shows the server's own message; other codes are ignored.
                        case 400:
                            Toast.makeText(LoginActivity.this, bean.getMsg(), Toast.LENGTH_LONG).show();
                            break;
                    }
                }

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_logon_register);
        ButterKnife.bind(this);
        setTranslucentStatusBar();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from touching views after the activity
        // is destroyed.
        mCountTime.cancel();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Finishes on back and still passes the key to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_exit:
                finish();
                break;
            case R.id.login_sure:
                // Checks run in order (empty phone, phone shorter than 5 characters, empty code),
                // and the first failure shows its toast and stops.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    AppUtils.showToast(LoginActivity.this, getString(R.string.login_phone_number));
                    return;
                }
                if (phone.getText().toString().trim().length() < 5) {
                    AppUtils.showToast(LoginActivity.this, getString(R.string.correct_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(phoneCode.getText().toString().trim())) {
                    AppUtils.showToast(LoginActivity.this, getString(R.string.login_phone_code));
                    return;
                }
                loginWithCode();
                break;
            case R.id.send_code:
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    AppUtils.showToast(LoginActivity.this, getString(R.string.login_phone_number));
                    return;
                }
                if (phone.getText().toString().trim().length() < 5) {
                    AppUtils.showToast(LoginActivity.this, getString(R.string.correct_phone_number));
                    return;
                }
                if (mCountTime != null) {
                    mCountTime.start();
                    loadingDialog.show();
                    // The handler runs on the main thread, so after 1500 ms the runnable can set
                    // the code text and dismiss the dialog directly.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String code = getIntFixedLength();
                            if (!TextUtils.isEmpty(code)) {
                                phoneCode.setText(code);
                            } else {
                                phoneCode.setText("540956");
                            }
                            loadingDialog.dismiss();
                        }
                    }, 1500);
                }
                break;
        }
    }

    /**
     * 定时器类，继承CountDownTimer，倒计时中禁用发送按钮，结束后恢复
     */
    public class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the label and clickability when the full 60 s elapse; cancel does not trigger
         * this.
         */
        @Override
        public void onFinish() {//计时完成时触发
            sendCode.setText(getString(R.string.login_send));
            sendCode.setClickable(true);
        }

        /**
         * Clickability is disabled on every tick, so taps during the countdown do nothing; integer
         * division truncates, so 4500 ms left shows 4s.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            sendCode.setClickable(false);
            sendCode.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
