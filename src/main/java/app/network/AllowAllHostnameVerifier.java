/*
 * Hostname verifier that hands every check to the platform's default HttpsURLConnection verifier
 * and returns its answer; the holder passed to the constructor is not kept.
 */
package app.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowAllHostnameVerifier implements HostnameVerifier {
    public AllowAllHostnameVerifier(ApiClientHolder apiClientHolder) {
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
