/*
 * Counts down the loan confirmation screen. Each tick writes the remaining whole seconds, as
 * formatted by the activity, into its end-time text. On finish it cancels and clears the
 * activity's timer reference, then closes the activity.
 */
package app.mexico.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.elbelio.mexicod.activity.Mexico_Sure_LoanActivity;

public class LoanCountDownTimer extends CountDownTimer {

    public final Mexico_Sure_LoanActivity activity;

    public LoanCountDownTimer(Mexico_Sure_LoanActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
            activity.countDownTimer = null;
        }
        activity.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        try {
            // Integer division drops the fraction, so 5999 ms left shows as 5 seconds.
            activity.tvEndTime.setText(Mexico_Sure_LoanActivity.formatTime((int) (millisUntilFinished / 1000)));
        } catch (Exception e) {
            e.printStackTrace();
            activity.ll_cutDown_time.setVisibility(View.GONE);
        }
    }
}
