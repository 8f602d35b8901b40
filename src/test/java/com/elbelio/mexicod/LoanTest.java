/*
 * Tests the order confirmation screen and the loan application screen with its payment countdown.
 * `loanScreen` opens the application screen for one order and waits for the answers. Orders are
 * placed straight through the API client with a fresh token, and the order number is taken from
 * the response data. The server's stored order is then read back to check what the screen sent.
 * The countdown test advances the main looper two hours, then moves the order's pay_time back to
 * show that an expired window hides the countdown.
 */
package com.elbelio.mexicod;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elbelio.mexicod.activity.Mexico_Order_LoanActivity;
import com.elbelio.mexicod.activity.Mexico_Sure_LoanActivity;
import com.elbelio.mexicod.fragment.FirstPageFragment;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.network.ApiService;
import app.network.ApiClientHolder;
import app.util2.AppUtils;
import loanserver.LoanServer;

import static com.elbelio.mexicod.HomeTest.*;
import static com.elbelio.mexicod.activity.Mexico_Sure_LoanActivity.formatTime;
import static com.elbelio.mexicod.activity.Mexico_Sure_LoanActivity.padTwoDigits;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Order confirmation, loan application and its payment countdown. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest extends ScreenTest {

    static String text(TextView v) {
        return v.getText().toString();
    }

    static Mexico_Sure_LoanActivity loanScreen(String orderno) {
        // The extras name the order and pass an amount and a term in days.
        Intent in = new Intent().putExtra("orderno", orderno).putExtra("amount", "3000.00").putExtra("days", 14);
        Mexico_Sure_LoanActivity s = Robolectric.buildActivity(Mexico_Sure_LoanActivity.class, in).setup().get();
        TestServer.runFor(1500);
        return s;
    }

    @Test
    public void approvedCardOpensTheOrderConfirmationThatCancelsIt() {
        // member 3 is this test's own; its order is pinned to now so that it counts as approved today
        List<LoanServer.Order> orders = TestServer.server.byToken.get("t5510000003").orders;
        // addtime is in seconds, so the current milliseconds are divided by 1000.
        orders.get(0).addtime = System.currentTimeMillis() / 1000;
        FirstPageFragment f = home("t5510000003");
        assertEquals(R.id.shenhetongguo_card, card(f));
        click(f.shenhetongguoBottom);
        Mexico_Order_LoanActivity o = Robolectric.buildActivity(Mexico_Order_LoanActivity.class, HomeTest.next()).setup().get();
        // The views are joined in this order: jiekuanshu, loanDay, fuwufei, allMoney, lixi,
        // tv_gst, tv_platform_fee.
        assertEquals("$2000.00 14 días $400.00 $1536.00 $2140.00 $360 $440", text(o.jiekuanshu) + " " + text(o.loanDay)
                + " " + text(o.fuwufei) + " " + text(o.allMoney) + " " + text(o.lixi) + " " + text(o.tv_gst) + " " + text(o.tv_platform_fee));

        click(o.findViewById(R.id.tv_cancel_order));
        click(o.cancelDialog.findViewById(R.id.btn_ok));
        TestServer.runFor(1500);
        assertEquals("Cancelación exitosa", toast());
        assertTrue(o.isFinishing());
        // Cancelling removes the order from the server's list for this member.
        assertTrue(orders.isEmpty());
    }

    @Test
    public void feesAreRoundedConfirmNeedsTheTermsAndAPaidOutOrderIsNotCancelled() {
        AppUtils.putString("token", "t5510000004");
        Intent in = new Intent().putExtra("allMount", "1235").putExtra("order", "S4003");
        Mexico_Order_LoanActivity o = Robolectric.buildActivity(Mexico_Order_LoanActivity.class, in).setup().get();
        // From allMount 1235, both fees show as whole amounts with no decimals: 222 and 272.
        assertEquals("$222 $272", text(o.tv_gst) + " " + text(o.tv_platform_fee));

        // chooseServe starts selected, so this first click unticks the terms, and confirming is
        // then refused.
        click(o.chooseServe);
        click(o.jieqianBottom);
        assertEquals("Please read and agree to the Terms of Service", toast());
        click(o.findViewById(R.id.tv_cancel_order));
        click(o.cancelDialog.findViewById(R.id.btn_ok));
        TestServer.runFor(1500);
        // S4003 is already paid out, so the server refuses the cancel and the screen stays open.
        assertEquals("El pedido no se puede cancelar", toast());
        assertFalse(o.isFinishing());
        // Ticking the terms again selects the confirm button, and confirming then closes the
        // screen.
        click(o.chooseServe);
        assertTrue(o.jieqianBottom.isSelected());
        click(o.jieqianBottom);
        assertTrue(o.isFinishing());
    }

    @Test
    public void loanApplicationChoosesAmountAndTermAndOpensThePayPage() throws IOException {
        String token = freshToken("5572000002");
        AppUtils.putString("token", token);
        // Placing the order through the API gives this member an order under review before the
        // screen opens.
        String orderno = data(ApiClientHolder.instance.getApiService().submitPlaceOrder(token, "android").execute().body())
                .get("orderno").getAsString();
        Mexico_Sure_LoanActivity s = loanScreen(orderno);
        // the order's amount and term come chosen, with their fees; no countdown while under review
        assertEquals(4, s.moneyAdapter.getItemCount());
        assertEquals(3, s.dateAdapter.getItemCount());
        // Indexes 2 and 1 point into 4 amounts and 3 terms, and secondAccount shows 2304.00 for
        // that choice.
        assertEquals("2 1 2304.00", s.moneyIndex + " " + s.dateIndex + " " + text(s.secondAccount));
        assertEquals(View.GONE, s.ll_cutDown_time.getVisibility());
        // The 16 scrolling messages each follow the masked-number and amount pattern, and the
        // switcher shows the first one.
        assertEquals(16, s.textList.size());
        assertTrue(s.textList.get(1).matches("Felicidades\\*{4}\\d+ Préstamo exitoso \\$\\d+（Monto），El préstamo se ha emitido a una cuenta bancaria\\."));
        assertEquals(s.textList.get(0), text((TextView) s.textViewAuto.getCurrentView()));

        click(s.moneyRecycle.getChildAt(0));
        click(s.dateRecycle.getChildAt(0));
        // The wait lets the fees for the new choice arrive before the four amount views are read.
        TestServer.runFor(1000);
        assertTrue(s.moneyRecycle.getChildAt(0).isSelected());
        assertFalse(s.moneyRecycle.getChildAt(2).isSelected());
        assertEquals("35.00 768.00 32.00 1035.00", text(s.fistAccount) + " " + text(s.secondAccount) + " "
                + text(s.thirdAccount1) + " " + text(s.forthAccount));

        click(s.jieqianBottom);
        TestServer.runFor(1000);
        assertEquals(TestServer.server.data.h5pay_url + "?orderno=" + orderno, HomeTest.next().getStringExtra("web"));
        assertTrue(s.isFinishing());
        LoanServer.Order order = TestServer.server.byToken.get(token).orders.get(0);
        // The server's order now holds the first choice, 1000.00 for 7 days, with the same 768.00
        // and 1035.00 the screen showed.
        assertEquals("1000.00 7 768.00 1035.00", order.amount + " " + order.days + " " + order.damount + " " + order.pay_amount);

        // with no order passed, the first amount and term come chosen
        s = Robolectric.buildActivity(Mexico_Sure_LoanActivity.class).setup().get();
        TestServer.runFor(1500);
        assertEquals("0 0 4", s.moneyIndex + " " + s.dateIndex + " " + s.moneyAdapter.getItemCount());
    }

    @Test
    public void paymentCountdownRunsTwoHoursFromTheOrder() throws IOException {
        String token = freshToken("5572000003");
        AppUtils.putString("token", token);
        ApiService api = ApiClientHolder.instance.getApiService();
        // This order is placed with explicit amounts, fees and term, and it shows the countdown.
        String orderno = data(api.placeOrder(token, "0", "1000", "768.00", "1035.00", "32.00", "35.00", "7", "android")
                .execute().body()).get("orderno").getAsString();
        Mexico_Sure_LoanActivity s = loanScreen(orderno);
        assertEquals(View.VISIBLE, s.ll_cutDown_time.getVisibility());
        // The remaining time is just under two hours, so it reads 01:59 followed by the seconds.
        assertTrue(text(s.tvEndTime).startsWith("01:59:"));
        // Advancing the main looper two hours runs the countdown out, and the screen closes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.HOURS);
        assertTrue(s.isFinishing());

        // Moving pay_time back 7200 seconds puts the two-hour window in the past, so a newly
        // opened screen shows no countdown.
        TestServer.server.byToken.get(token).orders.get(0).pay_time -= 7200;
        assertEquals(View.GONE, loanScreen(orderno).ll_cutDown_time.getVisibility());
    }

    @Test
    public void formatTimeShowsSecondsAsMinutesOrHours() {
        // 7 is padded to 07, 12 stays as it is, and -3 is left unpadded.
        assertEquals("07 12 -3", padTwoDigits(7) + " " + padTwoDigits(12) + " " + padTwoDigits(-3));
        assertEquals("00:00", formatTime(0));
        // 125 s is 2 min 5 s, shown as 02:05; from one hour on, hours are added, so 3725 s = 1 h 2
        // min 5 s gives 01:02:05.
        assertEquals("02:05", formatTime(125));
        assertEquals("01:02:05", formatTime(3725));
        // 360000 s is 100 hours, yet the result is 99:59:59, so the shown time stops there.
        assertEquals("99:59:59", formatTime(360000));
    }
}
