package com.elbelio.mexicod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelio.mexicod.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the loan server stand-in on 127.0.0.1, the launcher activity (or
 * -Dstart.screen=ClassName with -Dstart.extras=key=value,key:int=1,...; -Dstart.token=a member's
 * token to start logged in), the clock run past the splash; prints
 * the screen now shown with its visible texts and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void splashMovesOnToLoginWithoutAStoredLogin() throws Exception {
        TestServer.start();
        app.util2.AppUtils.prefs = null;
        String screen = System.getProperty("start.screen", "");
        Intent intent = new Intent();
        Class<? extends Activity> type = screen.isEmpty() ? com.elbelio.mexicod.activity.Mexico_WelcomeLoading.class
                : Class.forName("com.elbelio.mexicod.activity." + screen).asSubclass(Activity.class);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            String[] kv = extra.split("=", 2);
            if (kv.length < 2) continue;
            if (kv[0].endsWith(":int")) intent.putExtra(kv[0].replace(":int", ""), Integer.parseInt(kv[1]));
            else intent.putExtra(kv[0], kv[1]);
        }
        // -Dstart.token=t5510000004 starts logged in as that member of the loan server
        String token = System.getProperty("start.token", "");
        if (!token.isEmpty()) {
            app.util2.AppUtils.putString("token", token);
            app.util2.AppUtils.setLoggedIn(true);
        }
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity shown = Robolectric.buildActivity(type, intent).setup().get();
        // Follows each screen that the shown one starts, running the clock between
        for (int i = 0; i < 3; i++) {
            TestServer.runFor(5000);
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) break;
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        TestServer.runFor(1000);
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView());
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (screen.isEmpty() && token.isEmpty()) assertEquals(LoginActivity.class, shown.getClass());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
