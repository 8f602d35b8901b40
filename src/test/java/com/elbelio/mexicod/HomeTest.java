/*
 * Tests the home tab of the main screen against the test server. `home` stores a token, marks the
 * user logged in, builds MainActivity and waits for the answers before returning the first
 * fragment. `next` reads the next intent started anywhere in the application. `card` returns the
 * id of the one visible status card. The tests map each member's order state to its card, check
 * the pay, contact and product links, and cover pull-to-refresh and the fallback to login. They
 * also check that the loading dialog closes on every kind of answer and that answers arriving
 * after the screen is destroyed cause no failure.
 */
package com.elbelio.mexicod;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbelio.mexicod.activity.LoginActivity;
import com.elbelio.mexicod.activity.MainActivity;
import com.elbelio.mexicod.activity.WebviewActivity;
import com.elbelio.mexicod.fragment.FirstPageFragment;
import com.elbelio.mexicod.fragment.MinePageFragment;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.india.products.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.home.HomeDataCallback;
import app.util2.AppUtils;
import app.util2.JumpHelper;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Home, product list, pay page; the card for each order status. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ScreenTest {
    /**
     * Parses a response body and returns its data object; a body without a data key yields null,
     * so callers pass only bodies that carry one.
     */
    static JsonObject data(String body) {
        return new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data");
    }

    static FirstPageFragment home(String token) {
        AppUtils.putString("token", token);
        AppUtils.setLoggedIn(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The 1500 ms run lets the home requests answer before the fragment is read.
        TestServer.runFor(1500);
        // Index 0 of fragments is expected to be the home page; the cast fails if another fragment
        // sits there.
        return (FirstPageFragment) main.fragments.get(0);
    }

    static Intent next() {
        // Reading from the application's shadow catches intents started by fragments and helpers,
        // not only those started by one activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The id of the one status card shown. */
    static int card(FirstPageFragment f) {
        // Zero means no visible card has been seen yet; a second visible card fails the assertion,
        // so the result is a single id, or 0 when no card shows.
        int shown = 0;
        for (View c : new View[]{f.firstJoinCard, f.shenhezhongCard, f.jujueggCard, f.shenhetongguoCard, f.fangkuanCard}) {
            if (c.getVisibility() == View.VISIBLE) {
                assertEquals(0, shown);
                shown = c.getId();
            }
        }
        return shown;
    }

    static String day(long seconds) {
        // Turns Unix seconds into day-month-year in the default time zone, the form the date views
        // are compared against; for example, 86400 becomes 02-01-1970 in UTC.
        return new SimpleDateFormat("dd-MM-yyyy").format(new Date(seconds * 1000));
    }

    @Test
    public void repaymentCardOpensThePayPage() {
        FirstPageFragment f = home("t5510000004");
        // Member 4's orders bring up the repayment card, and its due date comes from the third
        // order's deadline.
        assertEquals(R.id.fangkuan_card, card(f));
        assertEquals("$3210.00", f.fangkuanhouQuota.getText().toString());
        assertEquals(day(TestServer.server.byToken.get("t5510000004").orders.get(2).deadline), f.huankuanDate.getText().toString());
        String payUrl = TestServer.server.data.h5pay_url;
        // Loading home stores the server's pay address under payweb, where the pay intent later
        // reads it.
        assertEquals(payUrl, AppUtils.getString("payweb", ""));

        click(f.fangkuanhouBottmom);
        Intent pay = next();
        assertEquals(2, pay.getIntExtra("type", 0));
        WebviewActivity web = Robolectric.buildActivity(WebviewActivity.class, pay).setup().get();
        // The pay page loads the pay address with the order number as its query, here order S4003.
        assertEquals(payUrl + "?orderno=S4003", shadowOf(web.webView).getLastLoadedUrl());

        // contact from the server
        click(f.rootView.findViewById(R.id.re_jump_phone));
        // Both contact rows start an intent whose data is the link built from the server's contact
        // details.
        assertEquals("https://api.whatsapp.com/send?phone=525512345678", next().getDataString());
        click(f.rootView.findViewById(R.id.re_click_email));
        assertEquals("mailto:soporte@lending.example", next().getDataString());

        // pull to refresh reloads the card, or opens login once logged out
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(f.refresh, "mListener");
        // The card is hidden first so that seeing it again proves the refresh rebuilt it.
        f.fangkuanCard.setVisibility(View.GONE);
        f.refresh.setRefreshing(true);
        pull.onRefresh();
        TestServer.runFor(2500);
        assertEquals(R.id.fangkuan_card, card(f));
        // The refresh indicator must be turned off once the answer arrives.
        assertFalse(f.refresh.isRefreshing());
        // Once logged out, a pull opens login instead of reloading.
        AppUtils.setLoggedIn(false);
        pull.onRefresh();
        TestServer.runFor(1500);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void productRowsOpenTheStorePageOrTheProductUrl() {
        FirstPageFragment f = home("t5510000006");
        // Member 6 has two products, and both are laid out as rows.
        assertEquals(2, f.mRecyclerView.getChildCount());
        View first = f.mRecyclerView.getChildAt(0);
        assertEquals("Préstamo Uno", ((TextView) first.findViewById(R.id.tv_home_name)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_home)).getDrawable());

        first.findViewById(R.id.btn_jump).performClick();
        Intent store = next();
        // The store link is opened with the store's package set on the intent, so it targets that
        // app.
        assertEquals("market://details?id=com.example.prestamouno", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
        f.mRecyclerView.getChildAt(1).findViewById(R.id.btn_jump).performClick();
        assertEquals("http://127.0.0.1:8090/h5/product/2", next().getDataString());
        // A string that is not a URL is refused with a toast, and nothing is started.
        JumpHelper.instance.openUrl("sin url");
        assertEquals("URL incorrecta", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachOrderStatusShowsItsCard() {
        // Each token's order state maps to one card: under review, no order yet, then overdue and
        // delayed for members 5 and 7.
        assertEquals(R.id.shenhezhong_card, card(home("t5510000001")));
        assertEquals(R.id.first_join_card, card(home("t5510000006")));
        FirstPageFragment f = home("t5510000005");
        assertEquals(R.id.fangkuan_card, card(f));
        // An overdue order shows the count of late days in place of a due date.
        assertEquals("Días de atraso", f.yuqitext.getText().toString());
        assertEquals("3 días", f.fangkuanhouDate.getText().toString());
        f = home("t5510000007");
        assertEquals(R.id.fangkuan_card, card(f));
        // For member 7 the date shown comes from the order's delay_time, not from its deadline.
        assertEquals(day(TestServer.server.byToken.get("t5510000007").orders.get(0).delay_time), f.huankuanDate.getText().toString());

        // rejected: the button opens the product page
        f = home("t5510000002");
        assertEquals(R.id.jujuegg_card, card(f));
        click(f.rootView.findViewById(R.id.jujuegg_botton));
        assertEquals(TestServer.server.data.product_url + "?AppName=gg", next().getDataString());

        // an order approved on an earlier day is due: repayment card, due days after addtime
        long added = System.currentTimeMillis() / 1000 - 2 * 86400;
        // Calling the callback directly with a built response tests parsing without the server;
        // the call argument is null, so the callback must work without it.
        new HomeDataCallback(f).onResponse(null, Response.success("{\"code\":200,\"data\":{\"orderno\":\"E1\",\"status\":1,"
                + "\"checkstatus\":1,\"amount\":\"1000.00\",\"pay_amount\":\"1035.00\",\"days\":7,\"addtime\":" + added + "}}"));
        assertEquals(R.id.fangkuan_card, card(f));
        assertEquals(day(added + 7 * 86400), f.huankuanDate.getText().toString());
        // This state also sets the fragment's type to 2, the same number the pay intent carried as
        // its type extra earlier.
        assertEquals(2, f.type);
    }

    @Test
    public void applyOpensAnOrderUnderReviewAndA401ClearsTheLogin() throws IOException {
        // A fresh member has no order, so the apply button places one and the card turns to under
        // review.
        FirstPageFragment f = home(freshToken("5572000001"));
        assertEquals(R.id.first_join_card, card(f));
        click(f.firstBottom);
        TestServer.runFor(1500);
        assertEquals(R.id.shenhezhong_card, card(f));

        // A token the server rejects makes the apply request fail, which clears the token and
        // login flag and opens login.
        AppUtils.putString("token", "caducado");
        click(f.firstBottom);
        TestServer.runFor(1500);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        // The default "?" shows that the token key is still present but holds an empty string.
        assertEquals("", AppUtils.getString("token", "?"));
        assertFalse(AppUtils.isLoggedIn());

        // a member whose information is not complete cannot apply
        click(home("t5510000009").firstBottom);
        assertEquals("not certified", toast());
    }

    @Test
    public void theLoadingDialogClosesOnEveryAnswer() {
        // with a view created again; member 9's information is not complete
        FirstPageFragment f = home("t5510000009");
        // Detaching and then attaching the fragment destroys and recreates its view, so loading
        // runs again on the new view.
        f.getParentFragmentManager().beginTransaction().detach(f).commitNow();
        f.getParentFragmentManager().beginTransaction().attach(f).commitNow();
        TestServer.runFor(1500);
        // Loads again on the rebuilt view; the dialog must be closed once the answer comes.
        f.loadData(true);
        TestServer.runFor(1500);
        assertFalse(f.loadingDialog.dialog.isShowing());
        // a status code that the home page does not handle
        f = home("t5510000004");
        // Replaces the answer for this one path with a body whose code 500 the home page does not
        // handle.
        TestServer.answer("user/memberInfo", 200, "{\"code\":500,\"msg\":\"?\"}");
        f.loadData(true);
        TestServer.runFor(1500);
        assertFalse(f.loadingDialog.dialog.isShowing());
        // An HTTP 500 with an empty body on placing an order is another failure path that must
        // close the dialog.
        TestServer.answer("loan/placeOrder", 500, "");
        click(f.firstBottom);
        TestServer.runFor(1500);
        assertFalse(f.loadingDialog.dialog.isShowing());
    }

    @Test
    public void homeIsRecreatedAndLateAnswersAreDropped() {
        AppUtils.putString("token", "t5510000004");
        AppUtils.setLoggedIn(true);
        // Setup and then recreate rebuild the activity, and the fragment is read from the
        // recreated activity after the answers arrive.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.recreate();
        TestServer.runFor(1500);
        FirstPageFragment f = (FirstPageFragment) main.get().fragments.get(0);
        assertEquals(R.id.fangkuan_card, card(f));
        // answers that arrive once home is closed
        main.pause().stop().destroy();
        f.loadContactInfo();
        f.checkLoanStatus(false);
        f.loadLoanOrder();
        ((MinePageFragment) main.get().fragments.get(1)).loadContactInfo();
        TestServer.runFor(1500);
    }
}
