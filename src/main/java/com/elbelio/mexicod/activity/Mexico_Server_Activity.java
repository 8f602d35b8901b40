/*
 * Shows customer-service contact details. onCreate binds views, sets the title and status bar,
 * then calls loadContactInfo, which fetches contacts over Retrofit, caches them through AppUtils
 * and fills the WhatsApp and email text views. Taps on those views arrive through the generated
 * binding as clickPhone or clickEmail, which act only when the view holds text. clickPhone opens a
 * WhatsApp chat and falls back to openMarket when WhatsApp cannot be launched. The back key and
 * the back icon both pass the activity to MyApplication.finishActivity.
 */
package com.elbelio.mexicod.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.bean.PhonesMxBean;

import app.network.ApiClientHolder;
import app.util2.AppUtils;

import app.common.tools.mail.EmailHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Mexico_Server_Activity extends BaseActivity {

    public ImageView logonBack;
    public TextView title;
    public TextView phone;
    public TextView email;
    public TextView mTextViewWhatsApp;
    public TextView mTextViewEmail;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        // Must follow setContentView, because the binding looks up views in the inflated layout
        // and throws if a required id is missing; the view fields stay null until this call.
        ButterKnife.bind(this);
        title.setText(getString(R.string.service));

        setTranslucentStatusBar();

        // Called after bind so the callback can write into mTextViewWhatsApp and mTextViewEmail.
        loadContactInfo();

        MyApplication.getInstance().addActivity(this);
    }

    /**
     * 打开与指定号码的 WhatsApp 聊天，失败时跳转应用市场
     *
     * @param mContext
     * @param text WhatsApp 号码
     */
    public void sendWhatsApp(Context mContext, String text) {
        String url = "https://api.whatsapp.com/send?phone="+ text;
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Limiting the intent to the WhatsApp package makes startActivity throw when that app
            // is absent, rather than opening a browser; the catch then opens its store page.
            sendIntent.setPackage("com.whatsapp");
            mContext.startActivity(sendIntent);
        } catch (Exception ex) {
            openMarket("com.whatsapp","com.android.vending");
            ex.printStackTrace();
        }
    }

    public void clickEmail(){
        // Reads the displayed text, so it does something only after loadContactInfo has filled the
        // view; empty text is ignored.
        if (!TextUtils.isEmpty(mTextViewEmail.getText().toString())){
            EmailHelper.sendEmail(this,mTextViewEmail.getText().toString());
        }
    }

    public void clickPhone(){
        // When the server returned no WhatsApp value, this view holds the email address, and that
        // string is what gets passed to sendWhatsApp.
        if (!TextUtils.isEmpty(mTextViewWhatsApp.getText().toString())){
            sendWhatsApp(this,mTextViewWhatsApp.getText().toString());
        }
    }

    /**
     * 获取联系方式
     */
    public void loadContactInfo() {
        // Shown before the request; the success path and the failure path both dismiss it.
        loadingDialog.show();
        ApiClientHolder.instance.getApiService().getCustomerService().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // A non-2xx HTTP response skips parsing and only dismisses the dialog below.
                if (response.isSuccessful()) {
                    // The body arrives as a raw String and is parsed here with Gson.
                    PhonesMxBean phonesBean = new Gson().fromJson(response.body(), PhonesMxBean.class);
                    if (phonesBean.getCode() == 200) {
                        // Both values are cached under the keys "email" and "wathsApp" before
                        // display, even when they are empty.
                        AppUtils.putString("email", phonesBean.getData().getE_mail());
                        AppUtils.putString("wathsApp", phonesBean.getData().getWhatsapp());
                        if (!TextUtils.isEmpty(phonesBean.getData().getWhatsapp())){
                            mTextViewWhatsApp.setText(phonesBean.getData().getWhatsapp());
                        }else {
                            mTextViewWhatsApp.setText(phonesBean.getData().getE_mail());
                        }
                        mTextViewEmail.setText(phonesBean.getData().getE_mail());
                    } else if (phonesBean.getCode() == 401) {
                        MyApplication.getInstance().toLogin(Mexico_Server_Activity.this);
                    }
                }
                // Runs on every onResponse, whatever the HTTP status or body code.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                loadingDialog.dismiss();
            }
        });
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is still passed to super after finishActivity, for default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            MyApplication.getInstance().finishActivity(this);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back icon's id is handled; any other id does nothing.
            case R.id.logon_back:
                MyApplication.getInstance().finishActivity(this);
                break;
        }
    }

    /**
     * 跳转至应用市场app详情界面
     *
     * @param appPkg    app的包名
     * @param marketPkg 应用商店包名 ,如果为""则由系统弹出应用商店列表供用户选择,否则调转到目标市场的应用详情界面
     */
    public void openMarket(String appPkg, String marketPkg) {
        try {
            // An empty app package returns silently, with no toast.
            if (TextUtils.isEmpty(appPkg)) return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Salto fallido", Toast.LENGTH_SHORT).show();
        }
    }
}
