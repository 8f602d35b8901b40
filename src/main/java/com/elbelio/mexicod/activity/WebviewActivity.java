/*
 * Opens a URL passed in the intent in an in-app WebView with scripts and DOM storage enabled,
 * optionally tagged with an order number, and makes Back step through the page history first.
 */
package com.elbelio.mexicod.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.india.products.R;

/**
 * The H5 pay page. Loads the "web" extra inside the app; when an "orderno" extra is given it is
 * added to the URL as the orderno parameter, so the page pays that order.
 */
public class WebviewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        String web = getIntent().getStringExtra("web");
        String orderNo = getIntent().getStringExtra("orderno");
        // The order number is added only when there is a URL and a non-empty number. A URL ending
        // /pay?x=1 with orderno 42 becomes /pay?x=1&orderno=42, and existing parameters are kept.
        if (web != null && !TextUtils.isEmpty(orderNo)) {
            web = Uri.parse(web).buildUpon().appendQueryParameter("orderno", orderNo).build().toString();
        }
        WebSettings settings = webView.getSettings();
        // Pay pages run scripts and keep their state in DOM storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        // With no "web" extra, or an empty one, nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(web)) {
            webView.loadUrl(web);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes back through the pay page's steps before it leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        // Other keys, and Back once the history is used up, take the default path, which for Back
        // finishes the activity.
        return super.onKeyDown(keyCode, event);
    }
}
