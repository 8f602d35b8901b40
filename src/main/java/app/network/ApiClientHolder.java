package app.network;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import g.y;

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

/**
 * Builds one Retrofit per base URL and caches it. The cache lives on the static instance.
 */
public class ApiClientHolder {

    public static ApiClientHolder instance = new ApiClientHolder();
    public Map<String, Retrofit> retrofitCache = new HashMap<>();

    /**
     * This is null when the default factory cannot be created. SSLContext.init then falls back to
     * the trust managers of the installed providers.
     */
    public TrustManager[] trustManagers = systemTrustManagers();

    // Trust managers backed by the platform's default trust store
    private static TrustManager[] systemTrustManagers() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns true only when it finds both a non-empty host and a port other than -1. A missing
     * port property counts as -1. Any failure, such as a non-numeric port, gives false.
     */
    public boolean isProxySet(Context context) {

        try {
            boolean isIceCreamOrLater = (Build.VERSION.SDK_INT >= 14);

            String proxyAddress;
            int proxyPort;

            if (isIceCreamOrLater) {
                proxyAddress = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
            } else {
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
        Retrofit retrofit = retrofitCache.get("https://api.lending.example/appapi/");
        if (retrofit == null) {
            SSLContext sslContext = null;
            try {
                sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, trustManagers, new SecureRandom());
            } catch (Exception e) {
                e.printStackTrace();
            }
            y.b_2 builder = new y.b_2();
            // The timeouts are 20000 ms for the first setting and 40000 ms for the other two.
            builder.a(20000L, TimeUnit.MILLISECONDS);
            builder.b(40000L, TimeUnit.MILLISECONDS);
            builder.c(40000L, TimeUnit.MILLISECONDS);

            ProgressInterceptor progressInterceptor = new ProgressInterceptor();
            // With no listener set, ProgressInterceptor passes every request through unchanged.
            progressInterceptor.progressListener = null;
            builder.a(progressInterceptor);
            // Interceptors run in the order they are added: progress, then token, then the proxy
            // check.
            builder.a(new TokenInterceptor(this));
            builder.a(new ProxyKillInterceptor(this));

            builder.o_2 = new AllowAllHostnameVerifier(this);
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            if (sslSocketFactory == null) {
                throw new NullPointerException("sslSocketFactory == null");
            }
            builder.m_2 = sslSocketFactory;
            // Building stops with IllegalStateException when no X509TrustManager can be taken from
            // the socket factory.
            X509TrustManager trustManager = g.g0.i.f_2.a.b(sslSocketFactory);
            if (trustManager == null) {
                throw new IllegalStateException("Unable to extract the trust manager on " + g.g0.i.f_2.a + ", sslSocketFactory is " + sslSocketFactory.getClass());
            }
            builder.n = g.g0.i.f_2.a.a(trustManager);

            y client = new y(builder);
            // Scalars is registered first so that Call<String> receives the raw body. Gson only
            // handles the other types.
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.lending.example/appapi/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();

            retrofitCache.put("https://api.lending.example/appapi/", retrofit);
        }
        return retrofit.create(ApiService.class);
    }


}
