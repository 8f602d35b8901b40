package app.network;

import com.elbelio.mexicod.MyApplication;

import g.a0;
import g.c0;
import g.v;

import java.io.IOException;

public class ProxyKillInterceptor implements v {

    public final ApiClientHolder retrofitClient;

    public ProxyKillInterceptor(ApiClientHolder retrofitClient) {
        this.retrofitClient = retrofitClient;
    }

    // Ends the app when an HTTP proxy is configured
    @Override
    public c0 a(v.a_2 chain) throws IOException {
        // This check runs on every request. When a proxy is set, the app exits and the process is
        // killed before the request is sent. Otherwise the request goes on unchanged.
        if(retrofitClient.isProxySet(MyApplication.instance.getBaseContext())){
            MyApplication.instance.exitApp();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            a0 request=  ((g.g0.f.f_2) chain).f;
            g.g0.f.f_2 realChain = (g.g0.f.f_2) chain;
            return realChain.a(request);
        }else {
            a0 request=  ((g.g0.f.f_2) chain).f;
            g.g0.f.f_2 realChain = (g.g0.f.f_2) chain;
            return realChain.a(request);
        }
    }
}
