/*
 * Shows one of two bundled HTML pages in a WebView with a matching title. The views are bound by
 * ButterKnife.
 */
package com.elbelio.mexicod.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.india.products.R;

/**
 * Shows the service terms when started with the extra "type", otherwise the privacy policy. Both
 * pages ship in the app's assets.
 */
public class Mexico_Service_WebActivity extends BaseActivity {

    public ImageView logonBack;
    public WebView web;
    public TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_web);
        // Binding must come after setContentView, since the bound views belong to that layout.
        ButterKnife.bind(this);
        // Only the presence of the "type" extra matters, not its value.
        if (getIntent().hasExtra("type")) {
            title.setText(R.string.service_terms_title);
            web.loadUrl("file:///android_asset/service.html");
        } else {
            title.setText(R.string.privacy_policy_title);
            web.loadUrl("file:///android_asset/privacy.html");
        }
    }

    /**
     * Finishes the screen, returning to whatever opened it.
     */
    public void onViewClicked() {
        finish();
    }
}
