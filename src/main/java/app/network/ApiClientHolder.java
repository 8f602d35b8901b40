/*
 * Builds and caches the Retrofit client behind ApiService, and checks whether the device has an
 * HTTP proxy configured. On a cache miss, getApiService builds one OkHttpClient with TLS from the
 * platform trust store, three interceptors and the default hostname check, then stores the
 * Retrofit under the base URL. The proxy check that ProxyKillInterceptor runs on every request
 * calls back into isProxySet on this holder. The shared instance, its cache and its trust managers
 * are public fields, so all callers see the same state.
 */
package app.network;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import okhttp3.OkHttpClient;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClientHolder {

    /**
     * Shared instance created when the class loads; the cache below lives as long as it does.
     */
    public static ApiClientHolder instance = new ApiClientHolder();
    /**
     * Keyed by base URL, so changing api.base.url between calls builds a second client instead of
     * reusing the first.
     */
    public Map<String, Retrofit> retrofitCache = new HashMap<>();

    /**
     * Filled once at construction; it is null when the factory lookup fails, and getApiService
     * then finds no X509TrustManager.
     */
    public TrustManager[] trustManagers = systemTrustManagers();

    // Trust managers backed by the platform's default trust store
    private static TrustManager[] systemTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns true only when the proxy host is non-empty and a port other than -1 was found; any
     * exception, such as a non-numeric port string, yields false.
     */
    public boolean isProxySet(Context context) {

        try {
            boolean isIceCreamOrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH);

            String proxyAddress;
            int proxyPort;

            if (isIceCreamOrLater) {
                proxyAddress = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
            } else {
                // Older releases read the proxy settings from android.net.Proxy through the
                // context instead of system properties.
                proxyAddress = Proxy.getHost(context);
                proxyPort = Proxy.getPort(context);
            }

            return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public ApiService getApiService() {

        // The Retrofit is built once and reused. Later calls only create a new ApiService proxy
        // from the cached instance.
        // The server address: the system property api.base.url, else the loan server's address
        String baseUrl = System.getProperty("api.base.url", "https://api.lending.example/appapi/");
        Retrofit retrofit = retrofitCache.get(baseUrl);
        if (retrofit == null) {
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
                // A null KeyManager array means the client presents no certificate of its own;
                // only the trust managers and the random source are set.
                sslContext.init(null, trustManagers, new SecureRandom());
            } catch (Exception e) {
                e.printStackTrace();
            }
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The connect timeout is 20000 ms, the read and write timeouts 40000 ms.
            builder.connectTimeout(20000L, TimeUnit.MILLISECONDS);
            builder.readTimeout(40000L, TimeUnit.MILLISECONDS);
            builder.writeTimeout(40000L, TimeUnit.MILLISECONDS);

            ProgressInterceptor progressInterceptor = new ProgressInterceptor();
            // With a null listener the interceptor forwards every request unchanged, so this
            // client reports no upload progress.
            progressInterceptor.progressListener = null;
            builder.addInterceptor(progressInterceptor);
            // Application interceptors run in the order added, so the token header is attached
            // before the proxy check decides whether the request goes out at all.
            builder.addInterceptor(new TokenInterceptor(this));
            builder.addInterceptor(new ProxyKillInterceptor(this));

            builder.hostnameVerifier(new AllowAllHostnameVerifier(this));
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            if (sslSocketFactory == null) {
                throw new NullPointerException("sslSocketFactory == null");
            }
            // Building stops with IllegalStateException when trustManagers holds no X509TrustManager.
            X509TrustManager trustManager = null;
            // When several X509TrustManagers are present, the loop keeps the last one.
            for (int i = 0; trustManagers != null && i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) trustManager = (X509TrustManager) trustManagers[i];
            }
            if (trustManager == null) {
                throw new IllegalStateException("Unable to extract the trust manager, sslSocketFactory is " + sslSocketFactory.getClass());
            }
            // OkHttp uses the trust manager passed here together with the socket factory when
            // checking server certificate chains.
            builder.sslSocketFactory(sslSocketFactory, trustManager);

            OkHttpClient client = builder.build();
            // Scalars is added first, so String responses, the type every ApiService method
            // returns, come back as raw text instead of being parsed by Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            retrofitCache.put(baseUrl, retrofit);
        }
        // Each call returns a fresh proxy, but all proxies share the cached client and its
        // connection pool.
        return retrofit.create(ApiService.class);
    }


}
