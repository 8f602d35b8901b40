package com.elbelio.mexicod;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbelio.mexicod.activity.LoginActivity;
import com.elbelio.mexicod.activity.MainActivity;
import com.elbelio.mexicod.activity.Mexico_MyBillActivity;
import com.elbelio.mexicod.activity.WebviewActivity;
import com.elbelio.mexicod.fragment.PersonalFragment;
import com.india.products.R;

import com.chad.library.adapter.base.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Collections;

import app.util2.AppUtils;
import loanserver.LoanServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bills, in the bills tab and in Mexico_MyBillActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class BillsTest extends ScreenTest {

    static void login(String token) {
        AppUtils.putString("token", token);
        AppUtils.putString("phone", "5510000000");
        AppUtils.setLoggedIn(true);
    }

    static View row(RecyclerView list, int i) {
        return list.getLayoutManager().findViewByPosition(i);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // Last activity started (earlier ones are dropped)
    static Intent started(Activity a) {
        Intent last = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    // Scrolls the list so that it settles at its bottom: the paging trigger
    static void settle(RecyclerView list) {
        list.smoothScrollBy(0, 100);
        TestServer.runFor(1000);
    }

    // The installed pull-to-refresh listener, as a pull calls it
    static void pull(SwipeRefreshLayout s) throws Exception {
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
        TestServer.runFor(1500);
    }

    static void assertStatus(View row, int text, String colour, int pay) {
        TextView status = row.findViewById(R.id.status);
        assertEquals(row.getContext().getString(text), status.getText().toString());
        assertEquals(Color.parseColor(colour), status.getCurrentTextColor());
        assertEquals(pay, row.findViewById(R.id.pay_money_button).getVisibility());
    }

    static MainActivity billsTab(String token) {
        login(token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.runFor(1000);
        // The home page logs an unknown token out first: log in again before the bills tab
        login(token);
        started(main);
        main.personalPage.performClick();
        TestServer.runFor(1000);
        return main;
    }

    @Test
    public void billsTabShowsOrdersByStatusAndPays() throws Exception {
        MainActivity main = billsTab("t5510000004");
        PersonalFragment bills = (PersonalFragment) main.fragments.get(2);
        RecyclerView list = bills.billRecycle;
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, bills.emptyLinear.getVisibility());
        // Newest first: to repay (green, pay), completed (gray), rejected (red, no due date)
        View toPay = row(list, 0);
        LoanServer.Order order = TestServer.server.byToken.get("t5510000004").orders.get(2);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals("3210.00", text(toPay, R.id.all_count));
        assertEquals("3000.00", text(toPay, R.id.loan_money));
        assertEquals(day.format(order.addtime * 1000), text(toPay, R.id.review_date));
        assertEquals(day.format(order.deadline * 1000), text(toPay, R.id.reply_date));
        assertStatus(toPay, R.string.bill, "#3C8DF6", View.VISIBLE);
        assertStatus(row(list, 1), R.string.completed_loan, "#A2A5AC", View.GONE);
        assertStatus(row(list, 2), R.string.refuse, "#FF0F06", View.GONE);
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.time_relative).getVisibility());
        // that row recycled for a bill with a due date shows it
        bills.billAdapter.bindViewHolder((BaseViewHolder) list.findViewHolderForAdapterPosition(2), 0);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.time_relative).getVisibility());
        toPay.findViewById(R.id.pay_money_button).performClick();
        Intent pay = started(main);
        assertEquals(WebviewActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(TestServer.server.data.h5pay_url, pay.getStringExtra("web"));
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals("S4003", pay.getStringExtra("orderno"));
        // A short page ends paging: settling at the bottom loads nothing more
        settle(list);
        assertEquals(3, list.getAdapter().getItemCount());
        // until a pull brings a full page
        TestServer.answer("loan/loanList", 200, "{\"code\":200,\"data\":[" + String.join(",", Collections.nCopies(10, "{}")) + "]}");
        pull(bills.refresh);
        assertEquals(10, list.getAdapter().getItemCount());
        assertFalse(bills.noMoreData);
    }

    @Test
    public void billActivityOverdueRowPullAndPaging() throws Exception {
        login("t5510000005");
        Mexico_MyBillActivity bills = Robolectric.buildActivity(Mexico_MyBillActivity.class).setup().get();
        TestServer.runFor(1000);
        assertStatus(row(bills.billRecycle, 0), R.string.overdue, "#FF0F06", View.VISIBLE);
        assertTrue(bills.loadedAll);
        settle(bills.billRecycle);
        assertEquals(1, bills.billList.size());
        // Not all loaded yet: the next page is appended
        bills.loadedAll = false;
        settle(bills.billRecycle);
        assertEquals(2, bills.page);
        assertEquals(2, bills.billAdapter.getItemCount());
        // A pull reloads from page 1, replacing the rows; logged out it opens login
        pull(bills.refresh);
        assertEquals(1, bills.page);
        assertEquals(1, bills.billAdapter.getItemCount());
        AppUtils.setLoggedIn(false);
        pull(bills.refresh);
        assertEquals(LoginActivity.class.getName(), started(bills).getComponent().getClassName());
    }

    @Test
    public void emptyListShowsEmptyViewAndUnknownTokenOpensLogin() throws Exception {
        String token = freshToken("5519930001");
        PersonalFragment tab = (PersonalFragment) billsTab(token).fragments.get(2);
        assertEquals(View.VISIBLE, tab.emptyLinear.getVisibility());
        login(token);
        Mexico_MyBillActivity bills = Robolectric.buildActivity(Mexico_MyBillActivity.class).setup().get();
        TestServer.runFor(1000);
        assertEquals(View.VISIBLE, bills.emptyLinear.getVisibility());

        MainActivity main = billsTab("nope");
        assertLoggedOut(main);
        login("nope");
        bills = Robolectric.buildActivity(Mexico_MyBillActivity.class).setup().get();
        TestServer.runFor(1000);
        assertLoggedOut(bills);
    }

    static void assertLoggedOut(Activity a) {
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals("", AppUtils.getString("phone", "x"));
        assertEquals("", AppUtils.getString("token", "x"));
        assertFalse(AppUtils.isLoggedIn());
    }
}
