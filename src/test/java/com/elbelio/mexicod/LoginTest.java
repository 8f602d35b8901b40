/*
 * Tests the login screen: fetching a code and its resend countdown, local checks on the phone and
 * code, a successful login, and server refusals. The open, click, toast, next and nextScreen
 * helpers are inherited from ScreenTest. Server answers arrive only while TestServer.runFor or the
 * main looper lets time pass.
 */
package com.elbelio.mexicod;

import android.os.Looper;

import com.elbelio.mexicod.activity.LoginActivity;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.util2.AppUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

    @Test
    public void sendCodeThenLoginOpensMain() {
        LoginActivity a = open(LoginActivity.class);
        a.phone.setText("5530000101");
        click(a.sendCode);
        // Two seconds in, the code is filled with six digits, and the button shows 56 to 58
        // seconds left and ignores clicks.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertTrue(a.phoneCode.getText().toString().matches("\\d{6}"));
        assertTrue(a.sendCode.getText().toString().matches("5[6-8]s"));
        assertFalse(a.sendCode.isClickable());
        // Sixty more seconds end the countdown, and the button gets its label back and takes
        // clicks again.
        shadowOf(Looper.getMainLooper()).idleFor(60, TimeUnit.SECONDS);
        assertEquals(a.getString(R.string.login_send), a.sendCode.getText().toString());
        assertTrue(a.sendCode.isClickable());

        click(a.loginSure);
        TestServer.runFor(4000);
        assertEquals("MainActivity", nextScreen(a));
        assertTrue(a.isFinishing());
        // A successful login stores the logged-in flag, the phone and a non-empty token.
        assertTrue(AppUtils.isLoggedIn());
        assertEquals("5530000101", AppUtils.getString("phone", ""));
        assertFalse(AppUtils.getString("token", "").isEmpty());
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeAnyRequest() {
        LoginActivity a = open(LoginActivity.class);
        // Each case gives a phone, a code and the expected message: empty phone, too-short phone,
        // missing code.
        Object[][] cases = {{"", "123456", R.string.login_phone_number},
                {"1234", "123456", R.string.correct_phone_number}, {"55123", "", R.string.login_phone_code}};
        for (Object[] c : cases) {
            a.phone.setText((String) c[0]);
            a.phoneCode.setText((String) c[1]);
            click(a.loginSure);
            assertEquals(a.getString((Integer) c[2]), toast());
            // The missing-code case is not tried on send code.
            if (c[1].equals("")) continue;
            click(a.sendCode);
            assertEquals(a.getString((Integer) c[2]), toast());
        }
        TestServer.runFor(4000);
        // No check let a request through, so no code was filled and nothing was started.
        assertEquals("", a.phoneCode.getText().toString());
        assertNull(next(a));
        assertFalse(AppUtils.isLoggedIn());
    }

    @Test
    public void serverRefusalsKeepTheUserHere() {
        LoginActivity a = open(LoginActivity.class);
        a.phone.setText("5510000009");
        // A five-digit code is refused by the server with its own message.
        a.phoneCode.setText("12345");
        click(a.loginSure);
        TestServer.runFor(3000);
        assertEquals("Código incorrecto", toast());

        // member whose information is incomplete
        a.phoneCode.setText("123456");
        click(a.loginSure);
        TestServer.runFor(4000);
        assertEquals(a.getString(R.string.login_failed), toast());
        assertNull(next(a));
        assertFalse(a.isFinishing() || AppUtils.isLoggedIn());

        // an empty answer
        TestServer.answer("login/login", 200, "");
        click(a.loginSure);
        TestServer.runFor(2000);
        assertFalse(a.isFinishing() || AppUtils.isLoggedIn());
    }
}
