/*
 * Finds the WebView with id h5_webView in the given root and stores it in the webView field of
 * WebviewActivity. unbind clears that field and throws IllegalStateException when called again.
 */
package com.elbelio.mexicod.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.india.products.R;

public class WebviewActivity_ViewBinding implements Unbinder {

    public WebviewActivity target;

    public WebviewActivity_ViewBinding(WebviewActivity target, View source) {
        this.target = target;
        target.webView = Utils.findRequiredViewAsType(source, R.id.h5_webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.webView = null;
    }
}
