/*
 * Robolectric tests of the account page inside the main screen and of the settings screen. Each
 * test fakes a login in prefs, opens the activity with ScreenTest's helpers and lets TestServer
 * answer the page's requests. It then checks the shown texts, the intents that clicks start, and
 * what is left in prefs.
 */
package com.elbelio.mexicod;

import android.content.Intent;

import com.elbelio.mexicod.activity.MainActivity;
import com.elbelio.mexicod.activity.SettingActivity;
import com.elbelio.mexicod.fragment.MinePageFragment;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MineAndSettingsTest extends ScreenTest {

    @Test
    public void mineShowsMaskedPhoneContactsAndLinks() {
        // The phone stored here is the one the page masks below. For example, "5510000003" keeps
        // its first two digits and its digits from index 6 on, which gives "55****0003".
        login("t5510000003", "5510000003");
        MainActivity a = open(MainActivity.class);
        click(a.minePage);
        // Runs the main looper for 4000 ms in 100 ms steps, so the server's replies can reach the
        // page before its texts are read.
        TestServer.runFor(4000);
        while (next(a) != null) ;
        // Index 1 is the page that the click on minePage brought up.
        MinePageFragment mine = (MinePageFragment) a.fragments.get(1);
        assertEquals("55****0003", mine.phoneNumber.getText().toString());
        assertEquals("525512345678", mine.mTextViewWhatsApp.getText().toString());
        // The contact email is checked in prefs, where the page leaves it, rather than on a view.
        assertEquals("soporte@lending.example", AppUtils.getString("email", ""));

        click(mine.mTextViewWhatsApp);
        Intent whatsApp = next(a);
        assertEquals("com.whatsapp", whatsApp.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=525512345678", whatsApp.getDataString());
        click(mine.mTextViewEmail);
        assertEquals("mailto:soporte@lending.example", next(a).getDataString());

        // Links and expected screens are paired by index. nextScreen reduces each started intent
        // to its simple class name.
        int[] links = {R.id.question_linear, R.id.about_linear, R.id.service, R.id.per_feeds_layout};
        String[] screens = {"Mexico_MyBillActivity", "SettingActivity", "Mexico_Server_Activity", "Mexico_FeedBackActivity"};
        for (int i = 0; i < 4; i++) {
            click(mine.rootView.findViewById(links[i]));
            assertEquals(screens[i], nextScreen(a));
        }
    }

    @Test
    public void phoneIsMaskedOnlyPastSixDigits() {
        MainActivity a = open(MainActivity.class);
        // Each pair is a stored phone and its expected text. Seven characters "1234567" turn
        // characters 2 to 5 into four stars, giving "12****7". Six characters or fewer, and the
        // empty string, are shown unchanged.
        String[][] cases = {{"1234567", "12****7"}, {"123456", "123456"}, {"", ""}};
        for (String[] c : cases) {
            AppUtils.putString("phone", c[0]);
            // A new fragment for each case. commitNow builds its view at once, so the text is set
            // before the assertion reads it.
            MinePageFragment mine = new MinePageFragment();
            a.getSupportFragmentManager().beginTransaction().add(R.id.frame_layout, mine).commitNow();
            assertEquals(c[1], mine.phoneNumber.getText().toString());
        }
    }

    @Test
    public void settingsShowVersionAndLogoutClearsLogin() {
        login("t5510000003", "5510000003");
        SettingActivity s = open(SettingActivity.class);
        assertEquals("v1.0.0", s.version.getText().toString());
        assertEquals(s.getString(R.string.setting), s.title.getText().toString());
        click(s.logout);
        assertEquals("LoginActivity", nextScreen(s));
        // Logging out also finishes the settings screen, not only starts login.
        assertTrue(s.isFinishing());
        assertFalse(AppUtils.isLoggedIn());
        // With "x" as the default for both reads, the sum is empty only if both values read back
        // as empty strings.
        assertEquals("", AppUtils.getString("token", "x") + AppUtils.getString("phone", "x"));

        s = open(SettingActivity.class);
        click(s.logonBack);
        assertTrue(s.isFinishing());
        // The back button closes the screen without starting another one.
        assertNull(next(s));
    }
}
