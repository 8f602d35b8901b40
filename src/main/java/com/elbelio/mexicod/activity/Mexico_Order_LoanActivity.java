/*
 * Shows the confirmation screen for a loan order, where the user can agree to the terms, open the
 * service page, confirm or cancel. onCreate binds the views and fills the text fields from intent
 * extras. When the amount extra is present, it also works out two fee lines from it. All clicks go
 * through onViewClicked: the terms image toggles agreedToTerms and the confirm button's selected
 * state together, and the confirm button finishes the screen only while the terms are agreed. The
 * cancel entry opens CancelOrderDialog, whose OK button calls cancelOrder. cancelOrder sends the
 * order id with the stored token and channel and shows a loading dialog until the reply arrives.
 */
package com.elbelio.mexicod.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.bean.CodeBean;

import app.network.ApiClientHolder;
import app.mexico.core.dialog.CancelOrderDialog;
import app.util2.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Confirmationof loan
 */
public class Mexico_Order_LoanActivity extends BaseActivity {

    public ImageView logonBack;
    public TextView title;
    public TextView moneyEdit;
    public TextView loanDay;
    public TextView jiekuanshu;
    public TextView allMoney;
    public TextView fuwufei;
    public TextView lixi;
    public ImageView chooseServe;
    public TextView service;
    public TextView tvLoanDetails;
    public Button jieqianBottom;

    public TextView tv_mmp1;
    public TextView tv_mmp2;

    public TextView tv_platform_fee;

    public TextView tv_gst;

    public TextView tv_Inrerest_Fee;

    public TextView tv_Evalution_Fee;



    /**
     * Extras read in onCreate; orderId is the only one sent to the server later, by cancelOrder.
     */
    public String orderId;
    public String day;
    public String amount;
    public String totalNum;

    /**
     * Starts true, matching jieqianBottom.setSelected(true) in onCreate; onViewClicked always
     * flips the two together.
     */
    public boolean agreedToTerms = true;

    /**
     * A new dialog is created on each cancel click, and its OK listener is attached after show().
     */
    public CancelOrderDialog cancelDialog;

    /**
     * Cancels orderId on the server. Code 200 shows a toast and finishes the screen; 401 opens
     * LoginActivity without clearing the stored credentials; any other code shows the server's msg
     * as a toast.
     */
    public void cancelOrder() {
        loadingDialog.show();

        ApiClientHolder.instance.getApiService().cancelOrder(
                AppUtils.getString("token", ""),
                MyApplication.channel,
                orderId
        ).enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On failure only the loading dialog is closed; no message is shown.
                loadingDialog.dismiss();
            }
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.isSuccessful()) {
                    Gson gson = new Gson();
                    CodeBean result=gson.fromJson(response.body(), CodeBean.class);
                    if (result.getCode()==200) {
                        AppUtils.showToast(Mexico_Order_LoanActivity.this,getString(R.string.cancellation_successful));
                        finish();
                    }else if (result.getCode()==401){
                        Intent intent = new Intent(Mexico_Order_LoanActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }else {
                        AppUtils.showToast(Mexico_Order_LoanActivity.this,result.getMsg());
                    }
                }
                // Dismissed after every response, successful or not, including after finish() on
                // code 200.
                loadingDialog.dismiss();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_sure_loan);
        ButterKnife.bind(this);
        setTranslucentStatusBar();//Set the status bar to half transparent
        title.setText(getString(R.string.loan_confirmation));

        // Fixed amounts with the currency prefix; they do not depend on the intent.
        tv_mmp1.setText(getString(R.string.money) +"10000");
        tv_mmp2.setText(getString(R.string.money) +"50000");

        // getStringExtra returns null for a missing extra, and string concatenation then shows the
        // prefix followed by the text null.
        orderId = getIntent().getStringExtra("order");
        day = getIntent().getStringExtra("day");
        String daozhang = getIntent().getStringExtra("daozhang");
        String fuwu = getIntent().getStringExtra("fuwu");
        amount = getIntent().getStringExtra("allMount");
        String lixi_dao = getIntent().getStringExtra("lixi");
        totalNum = getIntent().getStringExtra("zongshu");

        jiekuanshu.setText(getString(R.string.money)+amount);
        moneyEdit.setText(amount);

        tvLoanDetails.setText(totalNum);
        String damount = getIntent().getStringExtra("damount");
        allMoney.setText(getString(R.string.money)+damount);

        // fuwufei shows the service fee; loanDay the day count with the days suffix.
        fuwufei.setText(getString(R.string.money)+fuwu);
        loanDay.setText(day+getString(R.string.days));

        String payAmount = getIntent().getStringExtra("payAmount");
        lixi.setText(getString(R.string.money)+payAmount);

        // The selected state starts in step with agreedToTerms being true.
        jieqianBottom.setSelected(true);

        try {
            // Fees are worked out only when amount is non-empty. A non-numeric amount makes
            // parseDouble throw NumberFormatException, which the catch below logs; the fee lines
            // and the two zero lines are then left unset.
            if(!TextUtils.isEmpty(amount)) {

                double loan = Double.parseDouble(amount);
                double gst = 0.18;
                // Rounded to the nearest whole unit: for an amount of 10000, 10000 × 0.18 = 1800.
                tv_gst.setText(getString(R.string.money) + Math.round(loan * gst));

                double rate = 0.22;
                // Same rule with 0.22: 10000 gives 2200, and 12345 gives 2715.9, which rounds to
                // 2716.
                tv_platform_fee.setText(getString(R.string.money) + Math.round(loan * rate));
            }

            // Reached only when nothing above threw; both lines then read zero.
            tv_Inrerest_Fee.setText(getString(R.string.money)+"0");
            tv_Evalution_Fee.setText(getString(R.string.money)+"0");
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // The activity finishes, and the key still goes on to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Single handler for every click bound by the ViewBinding class; it picks the action by the
     * clicked view's id.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.logon_back:
                finish();
                break;
            case R.id.choose_serve:
                // Image, flag and selected state change together so they never disagree.
                if (agreedToTerms) {
                    chooseServe.setImageResource(R.mipmap.gocash_land_choice);
                    agreedToTerms = false;
                    jieqianBottom.setSelected(false);
                } else {
                    chooseServe.setImageResource(R.mipmap.gocash_land_choice_ed);
                    agreedToTerms = true;
                    jieqianBottom.setSelected(true);
                }
                break;
            case R.id.service:
                intent=new Intent(Mexico_Order_LoanActivity.this, Mexico_Service_WebActivity.class);
                startActivity(intent);
                break;
            case R.id.jieqian_bottom:
                if (agreedToTerms) {
                    // Confirming only closes this screen; no request is sent from here.
                    finish();
                } else {
                    // The message is a fixed English string, not a string resource.
                    AppUtils.showToast(Mexico_Order_LoanActivity.this,"Please read and agree to the Terms of Service");

                }
                break;
            case R.id.tv_cancel_order:
                cancelDialog = new CancelOrderDialog(Mexico_Order_LoanActivity.this);
                cancelDialog.show();
                // The dialog is dismissed first, and then cancelOrder shows its own loading
                // dialog.
                cancelDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelDialog.dismiss();
                        cancelOrder();
                    }
                });
                break;
            default:
                break;
        }


    }
}
