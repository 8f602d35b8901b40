/*
 * WebView Chrome client that reports JavaScript console errors to analytics and forwards page-load
 * progress to a ProgressListener.
 */
package app.payment;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.razorpay.AnalyticsEvent;

import java.util.AbstractMap;
import java.util.HashMap;

public final class WebConsoleClient extends WebChromeClient {
    public ProgressListener progressListener;

    public WebConsoleClient(ProgressListener listener) {
        this.progressListener = listener;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        // Only ERROR-level messages are reported; the line number is sent as a string.
        if (cm.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            AbstractMap<String, Object> props = new HashMap<>();
            props.put("message", cm.message());
            props.put("source_id", cm.sourceId());
            props.put("line_number", String.valueOf(cm.lineNumber()));

            Analytics.logEvent(AnalyticsEvent.WEB_VIEW_JS_ERROR, props);
        }

        // Returning false leaves the message unhandled, so the WebView still applies its default
        // console handling.
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Passes the 0–100 progress value, with a constant 1 as the first argument.
        progressListener.onProgressChanged(1, newProgress);
    }
}
