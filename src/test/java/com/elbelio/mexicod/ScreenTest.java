/*
 * Base of the screen tests. Before each test it starts TestServer again. Its static helpers fake a
 * login in prefs and open an activity through its full lifecycle. They also click and then settle
 * the main looper, and read the latest toast or the next intent an activity started.
 */
package com.elbelio.mexicod;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.india.products.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;

import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.network.ApiClientHolder;
import app.util2.AppUtils;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: the loan server, fresh prefs, clicks, toasts, started screens. */
public abstract class ScreenTest {
    @Before
    public void reset() throws Exception {
        // Runs before every test. Any routes that TestServer.answer overrode in one test are
        // therefore gone in the next.
        TestServer.start();
    }

    /**
     * Only prefs are written; the server is not asked. The token must already be one the server
     * knows, or its routes answer code 401.
     */
    static void login(String token, String phone) {
        AppUtils.putString("token", token);
        AppUtils.putString("phone", phone);
        AppUtils.setLoggedIn(true);
    }

    // Logs a new telephone in on the server: a member of its own, without orders
    static String freshToken(String phone) throws IOException {
        // execute() is synchronous, so no looper run is needed. The server accepts any six-digit
        // code for a telephone of five or more digits. Otherwise it replies with code 400 and null
        // data, and reading the token then fails.
        String body = ApiClientHolder.instance.getApiService().login(phone, "123456", "android").execute().body();
        return new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").get("token").getAsString();
    }

    /**
     * setup() takes the activity through create, start and resume. Only the first key and value
     * pair of extra is used, so extra must be empty or hold both a key and a value.
     */
    static <T extends Activity> T open(Class<T> type, String... extra) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extra.length > 0) intent.putExtra(extra[0], extra[1]);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Idles after the click so ButterKnife's debouncing lets the next click through
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app's custom toast layout with txtMsg takes precedence; otherwise the plain toast text
     * is returned. Call this only after a toast was shown.
     */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView custom = toast.getView() == null ? null : toast.getView().findViewById(R.id.txtMsg);
        return custom != null ? custom.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Each call takes the intent off Robolectric's queue of started activities. Repeated calls
     * return the following intents, then null.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String nextScreen(Activity activity) {
        Intent intent = next(activity);
        // Strips everything up to the last dot. For example, ".activity.LoginActivity" becomes
        // "LoginActivity". This is null when nothing was started.
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
