/*
 * Looks up an email address through EmailHelper for the welcome screen. On the UI thread it saves
 * the address under the GoogleID_ preference key when it is non-empty. Any exception from the
 * lookup is printed and nothing is stored.
 */
package app.mexico.listener;

import app.account.EmailHelper;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.util2.AppUtils;

import com.elbelio.mexicod.activity.Mexico_WelcomeLoading;

public class WelcomeLoadingTask implements Runnable{

    public final Mexico_WelcomeLoading loadingActivity;

    public WelcomeLoadingTask(Mexico_WelcomeLoading welcomeLoading) {
        this.loadingActivity = welcomeLoading;
    }
    @Override
    public void run() {
        try {
            final String email = EmailHelper.getEmail(this.loadingActivity);
            this.loadingActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(email)) {
                        SharedPreferences.Editor editor = AppUtils.getPrefs().edit();
                        editor.putString("GoogleID_", email);
                        // commit writes synchronously and returns a success flag that is ignored
                        // here.
                        editor.commit();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
