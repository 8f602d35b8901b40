/*
 * Performs one HTTP GET per call on a new thread, reads the whole body as UTF-8 text, and hands an
 * HttpResponse to the listener on the main looper.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class Downloader {
    // GET on a worker thread; the listener gets the response on the main thread
    public static void fetch(final String url, final ResponseListener listener) {
        // The handler is tied to the main looper whatever thread calls fetch, so the listener
        // always runs on the main thread and may touch views.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The response exists before the request starts, so the listener is called even on
                // failure, with body left null.
                final HttpResponse response = new HttpResponse();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // getInputStream throws for HTTP error statuses (400 and above), so those
                    // replies also end in the catch with a null body.
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                    }
                    in.close();
                    response.body = out.toString("UTF-8");
                } catch (Exception e) {
                    // Failures are only logged as warnings through Analytics. The listener learns
                    // of them solely from the null body.
                    Analytics.logError("warning", "Could not fetch " + url + ": " + e);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(response);
                    }
                });
            }
        }).start();
    }
}
