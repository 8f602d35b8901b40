/*
 * Tests the coupon list screen against the test server. `coupons` logs in with a token, builds the
 * screen through its full lifecycle and gives the server a second to answer, so every test reads
 * settled views, the adapter and started intents. The first test checks two coupon rows and that
 * paying a row opens the web pay page with the stored pay address. The second checks that a short
 * page stops paging and that orders without coupons show the empty layout. It also checks that an
 * unknown token ends on the login screen.
 */
package com.elbelio.mexicod;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elbelio.mexicod.activity.LoginActivity;
import com.elbelio.mexicod.activity.Mexico_cuponActivity;
import com.elbelio.mexicod.activity.WebviewActivity;
import com.india.products.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util2.AppUtils;

import static com.elbelio.mexicod.BillsTest.row;
import static com.elbelio.mexicod.BillsTest.settle;
import static com.elbelio.mexicod.BillsTest.started;
import static com.elbelio.mexicod.BillsTest.text;
import static org.junit.Assert.assertEquals;

/** Coupons: Mexico_cuponActivity and CouponListAdapter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CouponTest extends ScreenTest {

    /**
     * Logs in before setup so that the screen's first load carries this token; the one-second run
     * lets that answer arrive before any assertion.
     */
    static Mexico_cuponActivity coupons(String token) {
        BillsTest.login(token);
        Mexico_cuponActivity a = Robolectric.buildActivity(Mexico_cuponActivity.class).setup().get();
        TestServer.runFor(1000);
        return a;
    }

    @Test
    public void couponRowsOfTheBillListAndPay() {
        // The pay address is stored first because the pay intent at the end must carry exactly
        // this value as its web extra.
        AppUtils.putString("payweb", "http://127.0.0.1/pay");
        // 5510000004: to repay and completed orders have coupons, the rejected one not
        Mexico_cuponActivity a = coupons("t5510000004");
        assertEquals(View.GONE, a.loadingView.getVisibility());
        assertEquals(View.VISIBLE, a.dataLayout.getVisibility());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
        assertEquals(2, a.adapter.getItemCount());
        assertEquals("100", text(row(a.recyclerView, 0), R.id.all_count));
        assertEquals("50", text(row(a.recyclerView, 1), R.id.all_count));
        // Paying the second row, the one showing 50, must start the web page with order S4002 and
        // type 2.
        row(a.recyclerView, 1).findViewById(R.id.pay_money_button).performClick();
        Intent pay = started(a);
        assertEquals(WebviewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("http://127.0.0.1/pay", pay.getStringExtra("web"));
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals("S4002", pay.getStringExtra("orderno"));
    }

    @Test
    public void pagingEmptyViewAndUnknownToken() {
        Mexico_cuponActivity a = coupons("t5510000006");
        assertEquals(1, a.adapter.getItemCount());
        // A short page ends paging: at the bottom only a toast
        settle(a.recyclerView);
        assertEquals(1, a.adapter.getItemCount());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.txtMsg);
        assertEquals("Se ha obtenido todo el contenido", toast.getText().toString());
        // Clearing noMoreData by hand makes the next scroll to the bottom fetch page 2, which adds
        // exactly one row.
        a.noMoreData = false;
        settle(a.recyclerView);
        assertEquals(2, a.currentPage);
        assertEquals(2, a.adapter.getItemCount());
        // Orders but no coupon: the empty view
        a = coupons("t5510000005");
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.swipeRefreshLayout.getVisibility());
        // A token the server does not know ends on the login screen with the loading view hidden,
        // so a failed load does not leave the spinner showing.
        a = coupons("nope");
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals(View.GONE, a.loadingView.getVisibility());
    }
}
