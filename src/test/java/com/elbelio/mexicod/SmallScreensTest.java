/*
 * Tests of screens with little logic: agreement, about, the terms and privacy web pages, and the
 * two submitted screens. None needs a server reply. Each test opens the activity, clicks, and
 * checks the toast, the next screen started, the title, or whether the activity is finishing.
 */
package com.elbelio.mexicod;

import android.content.Intent;
import android.view.KeyEvent;

import com.elbelio.mexicod.activity.*;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest extends ScreenTest {

    @Test
    public void agreementMustBeTickedBeforeLogin() {
        Mexico_Protocol_Activity a = open(Mexico_Protocol_Activity.class);
        // With the box unticked, the button shows a toast and starts nothing.
        click(a.sureButton);
        assertEquals("Por favor verifique y acepte el acuerdo.", toast());
        assertNull(next(a));
        // Ticked directly on the box, without a click, so only the checked state matters to the
        // button.
        a.agreeCheckBox.setChecked(true);
        click(a.sureButton);
        assertEquals("LoginActivity", nextScreen(a));
        // Accepting also closes the agreement screen after login starts.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aboutOpensPrivacyAndServicePages() {
        Mexico_AboutActivity a = open(Mexico_AboutActivity.class);
        assertEquals("Tentang Kami", a.title.getText().toString());
        // aboutHide opens the web page without a "type" extra, which is the privacy page;
        // aboutService adds the extra, which is the terms page.
        click(a.aboutHide);
        Intent privacy = next(a);
        assertEquals(Mexico_Service_WebActivity.class.getName(), privacy.getComponent().getClassName());
        assertFalse(privacy.hasExtra("type"));
        click(a.aboutService);
        assertTrue(next(a).hasExtra("type"));
        click(a.logonBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageShowsTermsWithTypeElsePrivacy() {
        // open puts the extra "type" with the value "type". The second open below has no extra at
        // all and shows privacy instead.
        Mexico_Service_WebActivity a = open(Mexico_Service_WebActivity.class, "type", "type");
        assertEquals(a.getString(R.string.service_terms_title), a.title.getText().toString());
        // The shadow records the last URL given to loadUrl; both pages come from the app's assets.
        assertEquals("file:///android_asset/service.html", shadowOf(a.web).getLastLoadedUrl());
        a = open(Mexico_Service_WebActivity.class);
        assertEquals(a.getString(R.string.privacy_policy_title), a.title.getText().toString());
        assertEquals("file:///android_asset/privacy.html", shadowOf(a.web).getLastLoadedUrl());
        click(a.logonBack);
        assertTrue(a.isFinishing());
    }

    @Test
    public void infoSubmittedButtonOpensMain() {
        Mexico_Submit_InfoSuccessActivity info = open(Mexico_Submit_InfoSuccessActivity.class);
        click(info.findViewById(R.id.btn_jump_home));
        assertEquals("MainActivity", nextScreen(info));
    }

    @Test
    public void loanSubmittedShowsTitleAndBackCloses() {
        Mexico_Submit_LoanActivity loan = open(Mexico_Submit_LoanActivity.class);
        assertEquals("Solicitud enviada", loan.title.getText().toString());
        // Looked up by id rather than through a field of the activity.
        click(loan.findViewById(R.id.logon_back));
        assertTrue(loan.isFinishing());
        loan = open(Mexico_Submit_LoanActivity.class);
        // A back key press sent straight to onKeyDown closes the screen, just as the back button
        // did.
        loan.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(loan.isFinishing());
    }
}
