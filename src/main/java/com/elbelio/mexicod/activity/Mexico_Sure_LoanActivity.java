/*
 * Lets the user choose a loan amount and a term from lists the server supplies, shows a cost
 * breakdown the server computes for that pair, and places the order, which opens a payment page.
 * onCreate wires both adapters, reads an optional existing order (orderno, amount, days) from the
 * intent and calls loadAmounts. loadAmounts fills moneyList and dateList, sets the shared indexes
 * moneyIndex and dateIndex, and then calls refreshCalculation. Each later tap in either list moves
 * an index and calls refreshCalculation again. That call writes four text views, and submitLoan
 * later reads them back to send with the order, so the lists must be loaded before either method
 * can do anything.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.bean.MexicoAmount_Bean;
import com.elbelio.mexicod.bean.Mexico_Calculation_Bean;
import com.elbelio.mexicod.bean.Mexico_PayResult_Bean;
import com.elbelio.mexicod.bean.TextBean;
import com.elbelio.mexicod.utils.VerticalTextview;

import app.util2.Marker;
import app.mexico.listener.LoanOrderCallback;
import app.mexico.adapter.DateChoiceAdapter;
import app.mexico.adapter.MoneyChoiceAdapter;
import app.network.ApiClientHolder;
import app.util2.AppUtils;
import app.text.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onItemChildClick handler serves both adapters; it tells them apart by the id of the tapped
 * child view.
 */
public class Mexico_Sure_LoanActivity extends BaseActivity implements Marker, BaseQuickAdapter.OnItemChildClickListener {
    public ImageView logonBack;
    public TextView title;
    public RecyclerView moneyRecycle;
    public RecyclerView dateRecycle;
    public TextView fistAccount;
    public TextView secondAccount;
    public TextView thirdAccount1;
    public TextView forthAccount;
    public TextView fiveAccount;
    public TextView buttonAmount;
    public LinearLayout jieqianBottom;
    public MoneyChoiceAdapter moneyAdapter;
    public DateChoiceAdapter dateAdapter;
    /**
     * moneyList and dateList are filled only by a successful loadAmounts; moneyIndex and dateIndex
     * are positions in them.
     */
    public List<TextBean> moneyList = new ArrayList<>();
    public List<TextBean> dateList = new ArrayList<>();
    /**
     * If the intent amount matches no list entry, this stays at its earlier value (0 at start)
     * while no item shows as chosen.
     */
    public int moneyIndex = 0;
    public int dateIndex = 0;
    /**
     * The value "0" means no existing order; loadAmounts then preselects the first amount and the
     * first term.
     */
    public String orderNo = "0";
    public String amount = "0";
    public int days = 0;
    public VerticalTextview textViewAuto;
    /**
     * Lines for the vertical ticker; each successful loadAmounts appends to it.
     */
    public ArrayList<String> textList = new ArrayList<>();
    public TextView tvEndTime;
    public LinearLayout ll_cutDown_time;
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_loan_layout);
        ButterKnife.bind(this);
        title.setText("Préstamo rápido");
        MyApplication.getInstance().addActivity(this);
        moneyAdapter = new MoneyChoiceAdapter();
        dateAdapter = new DateChoiceAdapter();
        dateAdapter.setOnItemChildClickListener(this);
        moneyAdapter.setOnItemChildClickListener(this);
        moneyRecycle.setAdapter(moneyAdapter);
        dateRecycle.setAdapter(dateAdapter);
        // The countdown row is hidden here and nothing in this class makes it visible.
        ll_cutDown_time.setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key, and TextUtils.isEmpty treats null as
            // empty, so that case takes the else branch.
            orderNo = intent.getStringExtra("orderno");
            amount = intent.getStringExtra("amount");
            days = intent.getIntExtra("days", 0);
            // Order details are requested only when an order number was passed; without one
            // orderNo is "0". Amount and term lists are loaded either way.
            if (!TextUtils.isEmpty(orderNo)) {
                fetchOrderInfo();
            } else {
                orderNo = "0";
            }
        }
        // Both requests are asynchronous, so the order details and the amount lists can arrive in
        // either order.
        loadAmounts();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Besides finishing, the activity is passed to MyApplication.finishActivity, and the key
        // event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            MyApplication.getInstance().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The view binding wires both the back image and the bottom bar to this method, and the view
     * id picks the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.logon_back:
                MyApplication.getInstance().finishActivity(this);
                break;
            case R.id.jieqian_bottom:
                submitLoan();
                break;
        }
    }

    public void loadAmounts() {
        // Both callbacks close this dialog. refreshCalculation's callbacks also dismiss it,
        // although that method never shows it.
        loadingDialog.show();
        ApiClientHolder.instance.getApiService().getLoanAmount(AppUtils.getString("token",""), MyApplication.channel).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String data = response.body();
                    Gson gson=new Gson();
                    MexicoAmount_Bean mexicoAmount  = gson.fromJson(data, MexicoAmount_Bean.class);
                    // The code is compared here as the string "200", while the other handlers
                    // parse it to an int first.
                    if (mexicoAmount.getCode().equals("200")) {
                        // Nothing is filled unless both lists are non-empty; in that case only the
                        // dialog is dismissed.
                        if (mexicoAmount.getData() != null && mexicoAmount.getData().getAmount().size()>0  && mexicoAmount.getData().getDays().size()>0 ) {
                            for (int i = 0; i < mexicoAmount.getData().getAmount().size(); i++) {
                                TextBean textBean=new TextBean();
                                if(!orderNo.equals("0")){
                                    // Example: server entry "1500" becomes 1500.0 and then
                                    // "1500.00", so it is marked chosen only if the intent amount,
                                    // trimmed, is exactly "1500.00".
                                    double amountValue=Double.parseDouble(mexicoAmount.getData().getAmount().get(i).trim());
                                    String formattedAmount= new DecimalFormat("0.00").format(amountValue);
                                    if(formattedAmount.equals(amount.trim())){
                                        // If several entries match, the last one sets moneyIndex,
                                        // but each of them is marked chosen.
                                        moneyIndex=i;
                                        textBean.setText(mexicoAmount.getData().getAmount().get(i));
                                        textBean.setChoose(true);
                                    }else{
                                        textBean.setText(mexicoAmount.getData().getAmount().get(i));
                                        textBean.setChoose(false);
                                    }
                                }else{
                                    if(i==0){
                                        textBean.setText(mexicoAmount.getData().getAmount().get(0));
                                        textBean.setChoose(true);
                                    }else{
                                        textBean.setText(mexicoAmount.getData().getAmount().get(i));
                                        textBean.setChoose(false);
                                    }
                                }
                                moneyList.add(textBean);
                            }
                            for(int i=0;i<mexicoAmount.getData().getDays().size();i++){
                                TextBean textBean=new TextBean();
                                if(!orderNo.equals("0")){
                                    // Terms are compared as text: days 14 becomes "14", which must
                                    // equal the entry exactly.
                                    if(mexicoAmount.getData().getDays().get(i).equals(days+"")){
                                        dateIndex=i;
                                        textBean.setText(mexicoAmount.getData().getDays().get(i));
                                        textBean.setChoose(true);
                                    }else{
                                        textBean.setText(mexicoAmount.getData().getDays().get(i));
                                        textBean.setChoose(false);
                                    }
                                }else{
                                    if(i==0){
                                        textBean.setText(mexicoAmount.getData().getDays().get(0));
                                        textBean.setChoose(true);
                                    }else{
                                        textBean.setText(mexicoAmount.getData().getDays().get(i));
                                        textBean.setChoose(false);
                                    }
                                }
                                dateList.add(textBean);
                            }
                            moneyAdapter.setNewData(moneyList);
                            dateAdapter.setNewData(dateList);
                            // Without an order, entry 0 of each list was marked chosen above, so
                            // the indexes are set to match.
                            if(orderNo.equals("0")) {
                                moneyIndex = 0;
                                dateIndex = 0;
                            }
                            // At this point both lists have at least one entry, so both indexes
                            // can be read in refreshCalculation.
                            refreshCalculation();
                            if (moneyList.size() > 0) {
                                // Sixteen appendText calls alternate between two suffixes, and
                                // each call adds to textList, which then feeds the ticker.
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto）", textList);
                                StringUtils.appendText(Mexico_Sure_LoanActivity.this, StringUtils.newBuilder("Felicidades****"), " Préstamo exitoso $", "（Monto），El préstamo se ha emitido a una cuenta bancaria.", textList);
                                textViewAuto.setTextList(textList);
                                textViewAuto.setTextStyle(12.0F, 5, R.color.auto_color);
                                // Each ticker line stays for 4000 ms, and each change between
                                // lines animates for 300 ms.
                                textViewAuto.setTextStillTime(4000L);
                                textViewAuto.setAnimTime(300L);
                                textViewAuto.startAnimation();
                            }
                        }
                    }
                }
                // Reached on any HTTP response, successful or not, so the dialog never stays open
                // after a reply.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.money_edit:
                moneyAdapter.clearSelection();
                moneyIndex = position;
                moneyAdapter.getData().get(position).setChoose(true);
                moneyAdapter.notifyDataSetChanged();
                refreshCalculation();
                break;
            case R.id.money_edit1:
                dateAdapter.clearSelection();
                dateIndex = position;
                dateAdapter.getData().get(position).setChoose(true);
                dateAdapter.notifyDataSetChanged();
                refreshCalculation();
                break;
        }
    }



    public void fetchOrderInfo() {
        // The reply is handled by LoanOrderCallback, which is given this activity.
        ApiClientHolder.instance.getApiService().getLoanDetail(AppUtils.getString("token", ""), MyApplication.channel).enqueue(new LoanOrderCallback(Mexico_Sure_LoanActivity.this));
    }

    public void submitLoan() {
        // A tap before the lists have loaded does nothing.
        if (moneyList.size() > 0 && dateList.size() > 0) {
            // The request sends the currently selected list values, not the amount and days
            // passed in the intent.
            String selectedAmount = moneyList.get(moneyIndex).getText();
            String selectedDays = dateList.get(dateIndex).getText();
            // The last four values come from the views that refreshCalculation fills: damount,
            // pay_amount, vat and interest, in that order. Until a trial reply arrives, they hold
            // whatever the layout put there.
            Call<String> call = ApiClientHolder.instance.getApiService().placeOrder(AppUtils.getString("token", ""), orderNo, selectedAmount, secondAccount.getText().toString().trim(), forthAccount.getText().toString().trim(), thirdAccount1.getText().toString().trim(), fistAccount.getText().toString().trim(), selectedDays, MyApplication.channel);
            loadingDialog.show();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        String data = response.body();
                        Gson gson = new Gson();
                        Mexico_PayResult_Bean mexicoPayResult = gson.fromJson(data, Mexico_PayResult_Bean.class);
                        // A code other than 200 leaves the screen open and shows no message.
                        if (Integer.parseInt(mexicoPayResult.getCode()) == 200) {
                            String h5PayUrl = mexicoPayResult.getData().getH5pay_url();
                            Intent intent = new Intent(Mexico_Sure_LoanActivity.this, WebviewActivity.class);
                            intent.putExtra("web", h5PayUrl);
                            startActivity(intent);
                            // This screen is finished, so going back from the web page does not
                            // return here.
                            finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Picks any amount in moneyList with equal chance; with an empty list, nextInt(0) throws
     * IllegalArgumentException.
     */
    public String randomAmount() {
        Random random = new Random();
        return moneyList.get(random.nextInt(moneyList.size())).getText();
    }

    /**
     * Returns a value from 0 to 99 inclusive, from a generator seeded with the current nanoTime.
     */
    public int randomNumber() {
        //获取随机数的种子值
        long seedVal = System.nanoTime();
        Random rand = new Random(seedVal);
        int randNum = rand.nextInt(100);
        return randNum;
    }

    /**
     * Precondition: both lists are non-empty and both indexes are in range, or get throws.
     */
    public void refreshCalculation() {
        String selectedAmount = moneyList.get(moneyIndex).getText();
        String selectedDays = dateList.get(dateIndex).getText();
        Call<String> call = ApiClientHolder.instance.getApiService().getLoanTrial(AppUtils.getString("token",""), selectedAmount, selectedDays, MyApplication.channel);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String data = response.body();
                    Gson gson = new Gson();
                    Mexico_Calculation_Bean mexicoCalculationBean = gson.fromJson(data, Mexico_Calculation_Bean.class);
                    if (Integer.parseInt(mexicoCalculationBean.getCode()) == 200) {
                        // Joining with "" turns each bean value into text; a null reference would
                        // appear as "null".
                        fistAccount.setText(mexicoCalculationBean.getData().getInterest()+"");
                        secondAccount.setText(mexicoCalculationBean.getData().getDamount()+"");
                        thirdAccount1.setText(mexicoCalculationBean.getData().getVat()+"");
                        forthAccount.setText(mexicoCalculationBean.getData().getPay_amount()+"");
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Values 0 to 9 gain a leading zero, so 7 gives "07". 12 gives "12", and -3 stays "-3".
     */
    public static String padTwoDigits(int time) {
        if (time >= 0 && time < 10) {
            return "0" + Integer.toString(time);
        } else {
            return Integer.toString(time);
        }
    }

    /**
     * The argument is in seconds: 125 gives "02:05". 3725 gives hour 1,
     * minute 2, second 5, which is "01:02:05". Zero or negative gives "00:00".
     */
    public static String formatTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        } else {
            int second = seconds % 60;
            int minute = seconds / 60;
            // Under 3600 seconds only minutes and seconds are shown: 599 gives "09:59".
            if (minute < 60) {
                return padTwoDigits(minute) + ":" + padTwoDigits(second);
            } else {
                // More than 99 hours means 360000 seconds or more, and any such value is capped at
                // "99:59:59".
                if (minute / 60 > 99) {
                    return "99:59:59";
                } else {
                    int hour = minute / 60;
                    minute = minute % 60;
                    // This gives the same result as seconds % 60. The seconds are recomputed after
                    // minute is reduced to the minutes within the hour.
                    second = seconds - hour * 3600 - minute * 60;
                    return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
                }
            }
        }
    }

}
