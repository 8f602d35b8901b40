/*
 * Shows the account screen: the stored phone number in masked form, the support WhatsApp number
 * and email fetched from the server, and links to other screens. ButterKnife.bind in onCreateView
 * builds MinePageFragment_ViewBinding, which fills the public view fields and routes taps to
 * onViewClicked, clickPhone and clickEmail. Every onResume calls loadContactInfo, which writes the
 * server values into the two text views and into stored preferences. clickPhone and clickEmail
 * read back whatever text those views show, so what the user taps is what the last successful
 * response set. onDestroy releases the bindings, after which the view fields are null.
 */
package com.elbelio.mexicod.fragment;

import app.common.tools.mail.EmailHelper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.india.products.R;
import com.elbelio.mexicod.MyApplication;
import com.elbelio.mexicod.activity.Mexico_FeedBackActivity;
import com.elbelio.mexicod.activity.Mexico_MyBillActivity;
import com.elbelio.mexicod.activity.Mexico_Server_Activity;
import com.elbelio.mexicod.activity.SettingActivity;
import com.elbelio.mexicod.bean.PhonesMxBean;

import app.network.ApiClientHolder;
import app.util2.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MinePageFragment extends Fragment {
    public TextView phoneNumber;
    public LinearLayout questionLinear;
    public Unbinder unbinder;
    public LinearLayout aboutLinear;
    public LinearLayout serviceLinear;
    public TextView mTextViewWhatsApp;
    public TextView mTextViewEmail;
    public View rootView;

    /**
     * Appends the phone to the URL as is, with no encoding, and limits the intent to the WhatsApp
     * package; any exception from startActivity, such as no matching activity, falls through to
     * openMarket.
     */
    public void openWhatsApp(Context context, String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + phone));
            intent.setPackage("com.whatsapp");
            context.startActivity(intent);
        } catch (Exception e) {
            // WhatsApp is not installed: send the user to its store page
            final String appPackageName = "com.whatsapp";
            openMarket(appPackageName, "com.android.vending");
            e.printStackTrace();
        }
    }

    /**
     * Uses the email view's current text, either the layout default or the value set by
     * loadContactInfo, and does nothing when it is empty.
     */
    public void clickEmail() {
        if (!TextUtils.isEmpty(mTextViewEmail.getText().toString())) {
            EmailHelper.sendEmail(getActivity(), mTextViewEmail.getText().toString());
        }
    }

    /**
     * Same pattern as clickEmail: the text shown in the WhatsApp view is the number passed to
     * openWhatsApp.
     */
    public void clickPhone() {
        if (!TextUtils.isEmpty(mTextViewWhatsApp.getText().toString())) {
            openWhatsApp(getContext(), mTextViewWhatsApp.getText().toString());
        }
    }

    /**
     * Asynchronous: the body arrives as a raw String and is parsed with Gson. An HTTP error, a
     * transport failure or any code other than 200 or 401 leaves the views as they were.
     */
    public void loadContactInfo() {
        ApiClientHolder.instance.getApiService().getCustomerService().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Dropped once the view is gone, its fields released
                if (getView() == null) return;
                if (response.isSuccessful()) {
                    PhonesMxBean phonesMxBean = new Gson().fromJson(response.body(), PhonesMxBean.class);
                    if (phonesMxBean.getCode() == 200) {
                        // Both values are stored even when empty, but the views below change only
                        // for non-empty values, so stored and shown values can differ.
                        AppUtils.putString("email", phonesMxBean.getData().getE_mail());
                        AppUtils.putString("wathsApp", phonesMxBean.getData().getWhatsapp());
                        if (!TextUtils.isEmpty(phonesMxBean.getData().getWhatsapp())) {
                            mTextViewWhatsApp.setText(phonesMxBean.getData().getWhatsapp());
                        }
                        if (!TextUtils.isEmpty(phonesMxBean.getData().getE_mail())) {
                            mTextViewEmail.setText(phonesMxBean.getData().getE_mail());
                        }
                    } else if (phonesMxBean.getCode() == 401) {
                        // A 401 code sends the user to the login flow through the application
                        // object.
                        MyApplication.getInstance().toLogin(getActivity());
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.mine_page_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        String phone = "";
        // With no stored phone, setText is never called and the view keeps its layout text.
        if (!TextUtils.isEmpty(AppUtils.getString("phone", ""))) {
            TextView textView = phoneNumber;
            String storedPhone = AppUtils.getString("phone", "");
            if (!TextUtils.isEmpty(storedPhone)) {
                // Six or fewer characters are shown unmasked. Longer values keep their length,
                // e.g. "5512345678" (10 chars) becomes "55" + "****" + "5678" = "55****5678".
                if (storedPhone.length() <= 6) {
                    phone = storedPhone;
                } else {
                    // Mask the digits at positions 2 to 5
                    try {
                        phone = storedPhone.substring(0, 2) + "****" + storedPhone.substring(6, storedPhone.length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            textView.setText(phone);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls every bound view field and detaches the click listeners; a second unbind on the
        // same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the contact details refresh each time the screen returns;
        // earlier requests are not cancelled.
        loadContactInfo();

    }

    /**
     * Called by the binding's listeners for four view ids; per_feeds_layout has a listener but no
     * field. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.question_linear:
                startActivity(new Intent(getContext(), Mexico_MyBillActivity.class));
                break;
            case R.id.about_linear:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.service:
                startActivity(new Intent(getContext(), Mexico_Server_Activity.class));
                break;
            case R.id.per_feeds_layout:
                startActivity(new Intent(getContext(), Mexico_FeedBackActivity.class));
                break;
        }
    }


    public void openMarket(String appPkg, String marketPkg) {

        try {
            if (!TextUtils.isEmpty(appPkg)) {
                Uri uri = Uri.parse("market://details?id=" + appPkg);
                Intent googleMarketIntent = new Intent(Intent.ACTION_VIEW, uri);
                if (!TextUtils.isEmpty(marketPkg)) {
                    googleMarketIntent.setPackage(marketPkg);
                }
                googleMarketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getActivity().startActivity(googleMarketIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();

            Toast.makeText(getActivity(), "Salto fallido", Toast.LENGTH_SHORT).show();
        }
    }
}
