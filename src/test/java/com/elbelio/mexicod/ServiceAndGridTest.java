/*
 * Tests of the product grid and the customer service screen against TestServer. Each test logs in
 * through BillsTest's helper, builds the activity and runs the looper so the server's replies are
 * bound. It then checks the row texts, the shown contacts, the prefs they are saved under and the
 * intents that clicks start. An unknown token leads to the login screen.
 */
package com.elbelio.mexicod;

import android.content.Intent;
import android.view.View;

import com.elbelio.mexicod.activity.LoginActivity;
import com.elbelio.mexicod.activity.Mexico_Product_ListActivity;
import com.elbelio.mexicod.activity.Mexico_Server_Activity;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util2.AppUtils;

import static com.elbelio.mexicod.BillsTest.started;
import static com.elbelio.mexicod.BillsTest.text;
import static org.junit.Assert.assertEquals;

/** Product grid and customer service. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAndGridTest extends ScreenTest {

    @Test
    public void productGridShowsTheServersProducts() {
        BillsTest.login("t5510000004");
        // Built without extras, through the full lifecycle, like ScreenTest.open.
        Mexico_Product_ListActivity a = Robolectric.buildActivity(Mexico_Product_ListActivity.class).setup().get();
        // Gives the product request 1000 ms of looper time, in 100 ms steps, to fill the adapter.
        TestServer.runFor(1000);
        assertEquals(2, a.productAdapter.getItemCount());
        // Reads texts from the laid-out row at position 0, the first product the server sent.
        View first = BillsTest.row(a.productRecycle, 0);
        assertEquals("Préstamo Uno", text(first, R.id.product_name));
        assertEquals("4.8", text(first, R.id.product_start));
        assertEquals("$5000", text(first, R.id.product_money));
        assertEquals("0.5%", text(first, R.id.product_interest));
    }

    @Test
    public void serviceShowsWhatsAppAndEmailAndOpensThem() {
        BillsTest.login("t5510000004");
        Mexico_Server_Activity a = Robolectric.buildActivity(Mexico_Server_Activity.class).setup().get();
        TestServer.runFor(1000);
        assertEquals("525512345678", a.mTextViewWhatsApp.getText().toString());
        assertEquals("soporte@lending.example", a.mTextViewEmail.getText().toString());
        // Both contacts are also stored in prefs under these keys.
        assertEquals("525512345678", AppUtils.getString("wathsApp", ""));
        assertEquals("soporte@lending.example", AppUtils.getString("email", ""));
        // A direct performClick does not idle the looper, unlike ScreenTest.click.
        a.mTextViewWhatsApp.performClick();
        Intent chat = started(a);
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("https://api.whatsapp.com/send?phone=525512345678", chat.getDataString());
        // Idling the looper here lets ButterKnife's debouncing accept the next click; without it,
        // the email click would be dropped and no intent would follow.
        TestServer.runFor(100);
        a.mTextViewEmail.performClick();
        Intent mail = started(a);
        // The email link opens as a mailto SENDTO intent rather than ACTION_VIEW.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:soporte@lending.example", mail.getDataString());
    }

    @Test
    public void serviceWithAnUnknownTokenOpensLogin() {
        // The server has no member for "nope", so its routes answer code 401, and the screen is
        // expected to send the user to login.
        BillsTest.login("nope");
        Mexico_Server_Activity a = Robolectric.buildActivity(Mexico_Server_Activity.class).setup().get();
        TestServer.runFor(1000);
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
    }
}
