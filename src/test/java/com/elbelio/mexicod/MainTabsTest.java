/*
 * Tests the three tabs of the main screen, leaving the screen with two back presses, and that an
 * expired token on the mine tab or the bills tab ends at login. After each switch the tests check
 * which tab view is selected and which fragment is hidden.
 */
package com.elbelio.mexicod;

import android.view.KeyEvent;
import android.view.View;

import com.elbelio.mexicod.activity.MainActivity;
import com.elbelio.mexicod.fragment.MinePageFragment;
import com.elbelio.mexicod.fragment.PersonalFragment;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppUtils;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest extends ScreenTest {

    /**
     * Tab views and fragments share the index order 0, 1, 2, and exactly the shown index is
     * selected and not hidden.
     */
    static void assertTab(MainActivity a, int shown) {
        View[] tabs = {a.firstPage, a.minePage, a.personalPage};
        for (int i = 0; i < 3; i++) {
            assertEquals(i == shown, tabs[i].isSelected());
            assertEquals(i != shown, a.fragments.get(i).isHidden());
        }
    }

    @Test
    public void tabsSwitchFragmentsAndBackTwiceLeaves() {
        login("t5510000004", "5510000004");
        MainActivity a = open(MainActivity.class);
        assertTab(a, 0);
        click(a.minePage);
        assertTab(a, 1);
        click(a.personalPage);
        assertTab(a, 2);
        // Waits for the bills list to load after switching to the bills tab.
        TestServer.runFor(4000);
        PersonalFragment bills = (PersonalFragment) a.fragments.get(2);
        assertEquals("S4003", bills.bills.get(0).getOrderno());
        assertEquals(View.GONE, bills.emptyLinear.getVisibility());
        click(a.firstPage);
        assertTab(a, 0);

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and shows the exit hint instead of finishing.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(a.getString(R.string.exit_again), toast());
        assertFalse(a.isFinishing());
        // Moving the last press 2100 ms into the past makes the next press count as a first press
        // again.
        a.lastBackPressTime -= 2100; // the app reads the wall clock
        // The reset ensures that the toast read next is a new one, not the earlier hint.
        ShadowToast.reset();
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(a.getString(R.string.exit_again), toast());
        assertFalse(a.isFinishing());
        // A second press right after the last one closes the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void expiredTokenOnMineAndBillsOpensLogin() {
        login("expired", "5510000003");
        MainActivity a = open(MainActivity.class);
        // The loop after this wait drains the intents started on opening, so the next one read
        // comes from the reload below.
        TestServer.runFor(4000);
        while (next(a) != null) ;
        ((MinePageFragment) a.fragments.get(1)).loadContactInfo();
        TestServer.runFor(4000);
        assertEquals("LoginActivity", nextScreen(a));

        // Login is stored again because the first expiry cleared it.
        login("expired", "5510000003");
        click(a.personalPage);
        TestServer.runFor(4000);
        assertEquals("LoginActivity", nextScreen(a));
        // The joined string is empty only if both token and phone were set to empty rather than
        // removed.
        assertEquals("", AppUtils.getString("token", "x") + AppUtils.getString("phone", "x"));
        assertFalse(AppUtils.isLoggedIn());
    }
}
