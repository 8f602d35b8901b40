/*
 * Retrofit callback for the home request. It parses the string body with Gson, resets the first
 * page's cards and colours, then shows the card that matches the order status and stores the loan
 * figures on the fragment through its static setters. Code 200 with no data shows the first-join
 * layout, while code 401 blanks the saved phone and token, clears the logged-in flag and opens the
 * login screen. It then calls loadPayUrl even when the HTTP response failed, unless something
 * above threw.
 */
package app.home;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.activity.LoginActivity;
import com.elbelio.mexicod.bean.Mexico_LoginHome_Bean;
import com.elbelio.mexicod.fragment.FirstPageFragment;

import app.util2.AppUtils;

import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the first page from the home response. It hides every status card, then shows at most one,
 * picked by the order status. Every path ends by stopping the refresh spinner, unless the
 * fragment's view is gone.
 */
public class HomeDataCallback implements Callback<String> {

    /**
     * Fragment whose views and stored loan fields are written; its visible flag is checked before
     * any of them are touched.
     */
    public final FirstPageFragment fragment;

    public HomeDataCallback(FirstPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Dropped once the fragment's view is gone
        if (!fragment.visible) return;
        // Text comes from a string resource; both the spinner and the loading dialog are cleared
        // on this path.
        AppUtils.showToast(fragment.getContext(), fragment.getContext().getResources().getString(R.string.jianchawangluo));
        fragment.refresh.setRefreshing(false);
        FirstPageFragment.dismissLoading(fragment);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (!fragment.visible) return;
        try {
            // Loading is dismissed before parsing, so it closes even when the body turns out to be
            // unparseable.
            FirstPageFragment.dismissLoading(fragment);
            if (response.isSuccessful()) {
                //   使用gson解析返回数据
                Mexico_LoginHome_Bean data = new Gson().fromJson(response.body(), Mexico_LoginHome_Bean.class);
                // An empty or missing body makes Gson return null, so getCode throws and the outer
                // catch only dismisses loading.
                if (data.getCode() == 200) {

                    // With data present, every status card and the normal-status layout are hidden
                    // and the repayment views are put back to their default colours, background
                    // and label, so the overdue styling from case 5 does not survive into a later
                    // load.
                    if (data.getData() != null) {
                        fragment.firstJoinCard.setVisibility(View.GONE);

                        fragment.fangkuanCard.setVisibility(View.GONE);
                        fragment.shenhezhongCard.setVisibility(View.GONE);
                        fragment.jujueggCard.setVisibility(View.GONE);
                        fragment.shenhetongguoCard.setVisibility(View.GONE);
                        // The refresh area takes this colour while an order card is in play; the
                        // no-data branch below turns it white.
                        fragment.refresh.setBackgroundColor(fragment.getResources().getColor(R.color.color_ps));

                        fragment.mRelativeLayoutNormalOrderStatus.setVisibility(View.GONE);

                        fragment.fangkuanhouDate.setTextColor(fragment.getResources().getColor(R.color.mine_color));
                        fragment.fangkuanhouBottmom.setBackgroundResource(R.drawable.button_sure);
                        fragment.yuqitext.setText(fragment.getString(R.string.number_days_loan));
                        fragment.fangkuanhouQuota.setTextColor(fragment.getResources().getColor(R.color.mine_color));
                        fragment.yuqitext.setTextColor(fragment.getResources().getColor(R.color.mine_color));
                        fragment.tv_order_title1.setTextColor(fragment.getResources().getColor(R.color.mine_color));
                        //order No
                        SimpleDateFormat format;
                        // The dd-MM-yyyy pattern makes split("-") give day, month and year in that
                        // order; the formatter uses the device's default time zone.
                        format = new SimpleDateFormat("dd-MM-yyyy");
                        FirstPageFragment.setOrderNo(fragment, data.getData().getOrderno());
                        // addtime is in seconds, and appending three zeros turns it into
                        // milliseconds as text, e.g. 1700000000 becomes 1700000000000. A
                        // non-numeric addtime makes new Long throw, so the outer catch runs and
                        // loadPayUrl is skipped.
                        String addTimeText = data.getData().getAddtime() + "000";
                        long addTime = new Long(addTimeText);
                        long now = System.currentTimeMillis();
                        //申请时间
                        String[] addDateParts = new String[3];
                        // When addtime is zero or negative, addDateParts keeps three nulls. Parsing
                        // addDateParts[0] later then throws, which leaves startDay at 0.
                        if (addTime > 0) {
                            String addDate = format.format(addTime);
                            if (!TextUtils.isEmpty(addDate)) {
                                try {
                                    addDateParts = addDate.split("-");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        //当前系统时间
                        String[] todayParts = new String[3];
                        // Today is formatted with the same pattern, so todayParts[0] is the
                        // current day of the month.
                        String today = format.format(now);
                        if (!TextUtils.isEmpty(today)) {
                            try {
                                todayParts = today.split("-");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Status picks the card: 0 branches on checkstatus, 1 goes straight to the
                        // amount path, 2 shows rejection, 4 and 7 show the repayment card, and 5
                        // shows it in overdue styling. Any other status leaves every card hidden.
                        switch (data.getData().getStatus()) {
                            case 0:
                                // checkstatus 0 shows the rejection card just as status 2 does, 1
                                // takes the amount path, and any other value shows the in-review
                                // card.
                                if (data.getData().getCheckstatus() == 0) {
                                    //超盾审核成功[0:拒绝 1:通过 2:审核中]
                                    fragment.jujueggCard.setVisibility(View.VISIBLE);
                                    // Type 1 goes with the rejection card; type 2 is set wherever
                                    // the repayment card is shown.
                                    FirstPageFragment.setType(fragment, 1);
                                } else if (data.getData().getCheckstatus() == 1) {
                                    try {
                                        // The figures are stored on the fragment before any card
                                        // logic. If a later view update throws, the inner catch
                                        // swallows it and leaves whatever views were already set.
                                        FirstPageFragment.setDay(fragment, data.getData().getDays() + "");
                                        FirstPageFragment.setDaozhang(fragment, data.getData().getDamount() + "");
                                        FirstPageFragment.setFuwu(fragment, data.getData().getService_fee() + "");
                                        FirstPageFragment.setAllMount(fragment, data.getData().getAmount());
                                        FirstPageFragment.setLixi(fragment, data.getData().getInterestrate());
                                        FirstPageFragment.setZongshu(fragment, data.getData().getPay_amount() + "");
                                        // confirmstatus is saved here and read back a few lines
                                        // down through getOrderStatus.
                                        FirstPageFragment.setOrderStatus(fragment, data.getData().getConfirmstatus());
                                        FirstPageFragment.setDamount(fragment, data.getData().getDamount());
                                        FirstPageFragment.setPayAmount(fragment, data.getData().getPay_amount());
                                        int startDay = 0;
                                        int endDay = 0;
                                        try {
                                            // Index 0 is the dd field, so startDay and endDay
                                            // hold the day of addtime and the current day. Any
                                            // parse failure leaves them at 0.
                                            startDay = Integer.parseInt(addDateParts[0]);
                                            endDay = Integer.parseInt(todayParts[0]);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Only the day of the month is compared. Example: addtime
                                        // on day 5 and today on day 5 shows the approved card,
                                        // while day 5 against day 6 shows the repayment card; day
                                        // 5 of any later month also counts as the same day.
                                        if (startDay > 0 && endDay > 0) {
                                            if (startDay == endDay) {
                                                // Both branches set the same card and texts, so the
                                                // stored order status does not change what appears.
                                                if (FirstPageFragment.getOrderStatus(fragment) == 0 || FirstPageFragment.getOrderStatus(fragment) == 2) {
                                                    fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                                    fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                                    // The label is the currency string, a space, then
                                                    // the amount; the quota view above gets the bare
                                                    // amount.
                                                    fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                                } else {
                                                    fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                                    fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                                    fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                                }
                                            } else {
                                                // On a different day the repayment card replaces the
                                                // approved card, which is hidden again.
                                                fragment.fangkuanCard.setVisibility(View.VISIBLE);
                                                fragment.shenhetongguoCard.setVisibility(View.GONE);
                                                // fankuanMoney gets the pay amount as it is, while
                                                // the next two texts put the currency string in
                                                // front of it with no space.
                                                fragment.fankuanMoney.setText(data.getData().getPay_amount());
                                                fragment.fangkuanhouQuota.setText(fragment.getString(R.string.money) + data.getData().getPay_amount() + "");
                                                fragment.fangkuanhouDate.setText(data.getData().getDays() + fragment.getString(R.string.days));
                                                fragment.tv_huan_kuan_moeny.setText(fragment.getString(R.string.money) + data.getData().getPay_amount());
                                                // Due date falls back in order: delay_time, then
                                                // deadline, each turned from seconds to milliseconds
                                                // by appending zeros, and finally addtime plus the
                                                // loan days.
                                                if (data.getData().getDelay_time() > 0) {
                                                    fragment.huankuanDate.setText(format.format(new Long(data.getData().getDelay_time() + "000")));
                                                } else if (data.getData().getDeadline() > 0) {
                                                    fragment.huankuanDate.setText(format.format(new Long(data.getData().getDeadline() + "000")));
                                                } else {
                                                    // The 24L makes the product long, so 30 days gives
                                                    // 30 × 86400000 = 2592000000 ms, which is past the
                                                    // int maximum.
                                                    long deadline = data.getData().getDays() * 24L * 60 * 60 * 1000;
                                                    long addtime = new Long(data.getData().getAddtime() + "000");
                                                    // Example: addtime 1000 s with 2 days gives 1000000
                                                    // + 172800000 = 173800000 ms, printed in dd-MM-yyyy
                                                    // form.
                                                    fragment.huankuanDate.setText(format.format(deadline + addtime));
                                                }
                                                FirstPageFragment.setType(fragment, 2);
                                            }

                                        } else {
                                            // Reached when either day failed to parse or was not
                                            // positive, e.g. addtime zero leaves addDateParts
                                            // holding nulls; the approved card is shown.
                                            if (FirstPageFragment.getOrderStatus(fragment) == 0 || FirstPageFragment.getOrderStatus(fragment) == 2) {
                                                fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                                fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                                fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                            } else {
                                                fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                                fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                                fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                            }
                                        }
                                    } catch (Exception e) {
                                        // 忽略异常
                                    }

                                } else {
                                    //超盾审核中
                                    fragment.shenhezhongCard.setVisibility(View.VISIBLE);
                                }
                                break;

                            case 1:
                                // Same steps as the checkstatus 1 branch of status 0, run here
                                // without any checkstatus test.
                                try {
                                    FirstPageFragment.setDay(fragment, data.getData().getDays() + "");
                                    FirstPageFragment.setDaozhang(fragment, data.getData().getDamount() + "");
                                    FirstPageFragment.setFuwu(fragment, data.getData().getService_fee() + "");
                                    FirstPageFragment.setAllMount(fragment, data.getData().getAmount());
                                    FirstPageFragment.setLixi(fragment, data.getData().getInterestrate());
                                    FirstPageFragment.setZongshu(fragment, data.getData().getPay_amount() + "");
                                    FirstPageFragment.setOrderStatus(fragment, data.getData().getConfirmstatus());
                                    FirstPageFragment.setDamount(fragment, data.getData().getDamount());
                                    FirstPageFragment.setPayAmount(fragment, data.getData().getPay_amount());
                                    int startDay = 0;
                                    int endDay = 0;
                                    try {
                                        startDay = Integer.parseInt(addDateParts[0]);
                                        endDay = Integer.parseInt(todayParts[0]);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Same day-of-month comparison as in status 0: the same day
                                    // shows the approved card, and a different day shows the
                                    // repayment card with its due-date fallback.
                                    if (startDay > 0 && endDay > 0) {
                                        if (startDay == endDay) {
                                            if (FirstPageFragment.getOrderStatus(fragment) == 0 || FirstPageFragment.getOrderStatus(fragment) == 2) {
                                                fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                                fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                                fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                            } else {
                                                fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                                fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                                fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                            }
                                        } else {
                                            fragment.fangkuanCard.setVisibility(View.VISIBLE);
                                            fragment.shenhetongguoCard.setVisibility(View.GONE);
                                            fragment.fankuanMoney.setText(data.getData().getPay_amount());
                                            fragment.fangkuanhouQuota.setText(fragment.getString(R.string.money) + data.getData().getPay_amount() + "");
                                            fragment.fangkuanhouDate.setText(data.getData().getDays() + fragment.getString(R.string.days));
                                            fragment.tv_huan_kuan_moeny.setText(fragment.getString(R.string.money) + data.getData().getPay_amount());
                                            if (data.getData().getDelay_time() > 0) {
                                                fragment.huankuanDate.setText(format.format(new Long(data.getData().getDelay_time() + "000")));
                                            } else if (data.getData().getDeadline() > 0) {
                                                fragment.huankuanDate.setText(format.format(new Long(data.getData().getDeadline() + "000")));
                                            } else {
                                                long deadline = data.getData().getDays() * 24L * 60 * 60 * 1000;
                                                long addtime = new Long(data.getData().getAddtime() + "000");
                                                fragment.huankuanDate.setText(format.format(deadline + addtime));
                                            }
                                            FirstPageFragment.setType(fragment, 2);
                                        }

                                    } else {
                                        if (FirstPageFragment.getOrderStatus(fragment) == 0 || FirstPageFragment.getOrderStatus(fragment) == 2) {
                                            fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                            fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                            fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                        } else {
                                            fragment.shenhetongguoCard.setVisibility(View.VISIBLE);
                                            fragment.shenghetongguoQuota.setText(FirstPageFragment.getAllMount(fragment) + "");
                                            fragment.tv_shenhe_tongguo_money.setText(fragment.getString(R.string.money) + " " + FirstPageFragment.getAllMount(fragment));
                                        }
                                    }
                                } catch (Exception e) {
                                    // 忽略异常
                                }
                                break;

                            case 2:
                                //拒绝
                                fragment.jujueggCard.setVisibility(View.VISIBLE);
                                // As in status 0 with checkstatus 0, type 1 pairs with the
                                // rejection card.
                                FirstPageFragment.setType(fragment, 1);
                                break;
                            // Statuses 4 and 7 share the repayment card; here the due date tries
                            // only delay_time and then deadline.
                            case 4:
                            case 7:
                                fragment.fangkuanCard.setVisibility(View.VISIBLE);
                                fragment.fangkuanhouQuota.setText(fragment.getString(R.string.money) + data.getData().getPay_amount() + "");
                                fragment.tv_huan_kuan_moeny.setText(fragment.getString(R.string.money) + data.getData().getPay_amount());
                                fragment.fangkuanhouDate.setText(data.getData().getDays() + fragment.getString(R.string.days));
                                if (data.getData().getDelay_time() > 0) {
                                    fragment.huankuanDate.setText(format.format(new Long(data.getData().getDelay_time() + "000")));
                                } else {
                                    fragment.huankuanDate.setText(format.format(new Long(data.getData().getDeadline() + "000")));
                                }
                                fragment.fankuanMoney.setText(data.getData().getPay_amount());
                                FirstPageFragment.setType(fragment, 2);
                                break;


                            // Overdue: the day text shows overdue_days instead of the loan days,
                            // and the card switches to overdue colours, background and label,
                            // which the reset at the top undoes on the next load.
                            case 5:
                                //逾期
                                fragment.fangkuanCard.setVisibility(View.VISIBLE);
                                fragment.fangkuanhouQuota.setText(fragment.getString(R.string.money) + data.getData().getPay_amount() + "");
                                fragment.fangkuanhouDate.setText(data.getData().getOverdue_days() + fragment.getString(R.string.days));
                                fragment.fankuanMoney.setText(data.getData().getPay_amount());
                                if (data.getData().getDelay_time() > 0) {
                                    fragment.huankuanDate.setText(format.format(new Long(data.getData().getDelay_time() + "000")));
                                } else {
                                    fragment.huankuanDate.setText(format.format(new Long(data.getData().getDeadline() + "000")));
                                }
                                fragment.fangkuanhouDate.setTextColor(fragment.getResources().getColor(R.color.yuqi));
                                fragment.fangkuanhouQuota.setTextColor(fragment.getResources().getColor(R.color.yuqi));
                                fragment.fangkuanhouBottmom.setBackgroundResource(R.drawable.bottom_yuqi);
                                fragment.yuqitext.setText(fragment.getString(R.string.number_days_overdue));
                                FirstPageFragment.setType(fragment, 2);
                                fragment.yuqitext.setTextColor(fragment.getResources().getColor(R.color.yuqi));
                                fragment.tv_order_title1.setTextColor(fragment.getResources().getColor(R.color.yuqi));
                                fragment.tv_huan_kuan_moeny.setText(fragment.getString(R.string.money) + data.getData().getPay_amount());
                                break;
                        }
                    } else {
                        // No order data: hide every status card and show the normal-status and
                        // first-join layouts on a white background.
                        fragment.fangkuanCard.setVisibility(View.GONE);
                        fragment.shenhezhongCard.setVisibility(View.GONE);
                        fragment.jujueggCard.setVisibility(View.GONE);
                        fragment.shenhetongguoCard.setVisibility(View.GONE);
                        fragment.mRelativeLayoutNormalOrderStatus.setVisibility(View.VISIBLE);
                        fragment.refresh.setBackgroundColor(fragment.getResources().getColor(R.color.white));
                        fragment.firstJoinCard.setVisibility(View.VISIBLE);
                    }
                } else if (data.getCode() == 401) {
                    // The saved phone and token are overwritten with empty strings and the
                    // logged-in flag is cleared before the login screen opens.
                    AppUtils.putString("phone", "");
                    AppUtils.putString("token", "");
                    AppUtils.setLoggedIn(false);

                    Intent intent = new Intent(fragment.getContext(), LoginActivity.class);
                    fragment.startActivity(intent);
                } else {
                    // Any other code only shows a fixed failure toast, and the cards keep whatever
                    // the previous load left.
                    AppUtils.showToast(fragment.getContext(), "failed");
                }

                // Runs for every parsed code, including 401, as a second close after
                // dismissLoading at the top.
                fragment.loadingDialog.dismiss();
            }
            // Sits outside the isSuccessful check, so it runs for failed HTTP responses too, but
            // not when anything above threw.
            fragment.loadPayUrl();
        } catch (Exception e) {
            // Parse errors and view-update errors both end here: loading is dismissed with no
            // toast.
            FirstPageFragment.dismissLoading(fragment);
        }
        // Outside the try, so the spinner stops on both the normal path and the exception path.
        fragment.refresh.setRefreshing(false);
    }
}
