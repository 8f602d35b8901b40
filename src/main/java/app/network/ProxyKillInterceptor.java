/*
 * Checks on every request whether the device has an HTTP proxy, using ApiClientHolder.isProxySet
 * with the application's base context. When one is found it finishes all activities and ends the
 * process; otherwise the request continues unchanged.
 */
package app.network;

import com.elbelio.mexicod.MyApplication;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

public class ProxyKillInterceptor implements Interceptor {

    /**
     * The holder whose isProxySet performs the check.
     */
    public final ApiClientHolder retrofitClient;

    public ProxyKillInterceptor(ApiClientHolder retrofitClient) {
        this.retrofitClient = retrofitClient;
    }

    // Ends the app when an HTTP proxy is configured
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if(retrofitClient.isProxySet(MyApplication.instance.getBaseContext())){
            MyApplication.instance.finishAllActivities(MyApplication.instance);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            return chain.proceed(chain.request());
        }else {
            return chain.proceed(chain.request());
        }
    }
}
