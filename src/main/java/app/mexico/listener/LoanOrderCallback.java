/*
 * Handles the current-order response for the loan confirmation screen, parsing a successful body
 * with Gson. Code 200 with status 1 starts a countdown to two hours after the payment time, and
 * other statuses hide the countdown row. Code 401 sends the user to login, and other codes leave
 * the screen unchanged. Failures of the call itself are ignored.
 */
package app.mexico.listener;

import android.view.View;

import com.google.gson.Gson;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.activity.Mexico_Sure_LoanActivity;
import com.elbelio.mexicod.bean.Mexico_CurrentOrder_Bean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanOrderCallback implements Callback<String> {
    public final Mexico_Sure_LoanActivity activity;

    public LoanOrderCallback(Mexico_Sure_LoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            Mexico_CurrentOrder_Bean currentOrderBean = new Gson().fromJson(response.body(), Mexico_CurrentOrder_Bean.class);
            // Integer.parseInt throws NumberFormatException on a non-numeric code, and nothing
            // here catches it.
            int code = Integer.parseInt(currentOrderBean.getCode());
            switch (code) {
                case 200:
                    if (currentOrderBean.getData() != null) {
                        if (currentOrderBean.getData().getStatus() == 1) {
                            long payTime = currentOrderBean.getData().getPay_time();
                            long nowTime = currentOrderBean.getData().getCurrent_time();
                            // 付款时间后两小时内的剩余毫秒数
                            long cutDownAllTime = payTime * 1000 + 60*60*2 * 1000 - nowTime * 1000;
                            if (cutDownAllTime > 0) {
                                // The running timer is cancelled first, so repeated responses
                                // never leave two timers updating the same view.
                                if (activity.countDownTimer != null) {
                                    activity.countDownTimer.cancel();
                                    activity.countDownTimer = null;
                                }
                                activity.countDownTimer = new LoanCountDownTimer(activity,cutDownAllTime,1000);
                                activity.countDownTimer.start();
                                activity.ll_cutDown_time.setVisibility(View.VISIBLE);
                            } else {
                                activity.ll_cutDown_time.setVisibility(View.GONE);
                            }
                        } else {
                            activity.ll_cutDown_time.setVisibility(View.GONE);
                        }
                    }
                    break;
                case 401:
                    MyApplication.getInstance().toLogin(activity);
                    break;
            }
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {

    }
}
