/*
 * Tests the network layer against a local HttpServer. ApiClientHolder builds one Retrofit per base
 * URL taken from the api.base.url property and caches it. Its OkHttp client adds the stored token
 * header only once one is saved, and its first interceptor reports request-body progress. Further
 * tests check whole-percent progress from the counting sink and the proxy check on system
 * properties. AppUtils.prefs, the property and the listener are shared static state, reset in
 * setUp and finally blocks.
 */
package app.network;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util2.AppUtils;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Retrofit;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    final List<String> seen = new ArrayList<>();
    /**
     * Each callback becomes total/done/percent, so assertions compare plain strings.
     */
    final ProgressListener listener = (total, done, percent) -> seen.add(total + "/" + done + "/" + percent);

    @Before
    public void setUp() {
        // Clears prefs before reinitialising, so no token carries over from another test.
        AppUtils.prefs = null;
        AppUtils.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void clientAddsStoredTokenAndReportsUploadProgress() throws Exception {
        List<String> tokens = new ArrayList<>();
        // Port 0 lets the system pick a free port, read back below.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Null when the request had no token header.
            tokens.add(ex.getRequestHeaders().getFirst("token"));
            ex.sendResponseHeaders(200, 2);
            ex.getResponseBody().write("ok".getBytes());
            ex.close();
        });
        server.start();
        String old = System.getProperty("api.base.url");
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        System.setProperty("api.base.url", url);
        ProgressInterceptor progress = null;
        try {
            ApiService api = ApiClientHolder.instance.getApiService();
            Retrofit retrofit = ApiClientHolder.instance.retrofitCache.get(url);
            // A second call must reuse the cached Retrofit for the same URL.
            ApiClientHolder.instance.getApiService();
            assertSame(retrofit, ApiClientHolder.instance.retrofitCache.get(url));

            assertEquals("ok", api.getH5Url().execute().body());
            AppUtils.putString("token", "t1");
            // The cast needs the progress interceptor first in the client's list.
            progress = (ProgressInterceptor) ((OkHttpClient) retrofit.callFactory()).interceptors().get(0);
            progress.progressListener = listener;
            // The form body is 11 + 7 + 9 = 27 bytes, reported once at 100 percent.
            api.login("1", "2", "3").execute();
            // no token: no header; stored token: header
            assertEquals(Arrays.asList(null, "t1"), tokens);
            // "telephone=1&code=2&source=3"
            assertEquals(Arrays.asList("27/27/100.0"), seen);
        } finally {
            // Unhooks the shared interceptor's listener so later requests don't add to seen.
            if (progress != null) progress.progressListener = null;
            AppUtils.prefs = null;
            // setProperty rejects null, so an absent old value means clearing.
            if (old == null) System.clearProperty("api.base.url");
            else System.setProperty("api.base.url", old);
            server.stop(0);
        }
    }

    @Test
    public void countingSinkGivesWholePercents() throws Exception {
        ProgressRequestBody body = new ProgressRequestBody();
        body.requestBody = RequestBody.create(null, new byte[3]);
        body.progressListener = listener;
        ProgressRequestBody.CountingSink sink = body.new CountingSink(new Buffer());
        Buffer source = new Buffer().write(new byte[3]);
        // 1 of 3 bytes gives a whole 33.0 rather than 33.3; all 3 give 100.0.
        sink.write(source, 1);
        sink.write(source, 2);
        assertEquals(Arrays.asList("3/1/33.0", "3/3/100.0"), seen);
    }

    @Test
    public void proxyCheckReadsSystemProperties() {
        ApiClientHolder holder = ApiClientHolder.instance;
        android.content.Context context = RuntimeEnvironment.getApplication();
        try {
            assertFalse(holder.isProxySet(context));
            System.setProperty("http.proxyPort", "8080");
            // A port alone does not count.
            assertFalse(holder.isProxySet(context));
            System.setProperty("http.proxyHost", "10.0.0.2");
            System.setProperty("http.proxyPort", "x");
            // A host with a non-numeric port does not count either, nor does a host alone.
            assertFalse(holder.isProxySet(context));
            System.clearProperty("http.proxyPort");
            assertFalse(holder.isProxySet(context));
            System.setProperty("http.proxyPort", "8080");
            assertTrue(holder.isProxySet(context));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
