package app.network;

import g.a0;
import g.c0;
import g.v;

import java.io.IOException;

public class ProgressInterceptor implements v {

    //进度监听接口对象
    public ProgressListener progressListener;

    @Override
    public c0 a(v.a_2 chain) throws IOException {

        a0 originalRequest = ((g.g0.f.f_2) chain).f;
        // When d or the listener is null, the request goes on untouched.
        if (originalRequest.d == null || progressListener == null) {
            return ((g.g0.f.f_2) chain).a(originalRequest);
        }
        ProgressRequestBody progressRequestBody = new ProgressRequestBody();
        progressRequestBody.requestBody = originalRequest.d;
        progressRequestBody.progressListener = progressListener;
        // The request is rebuilt with the same b and the counting wrapper in place of d.
        a0.a_2 requestBuilder = new a0.a_2(originalRequest);
        requestBuilder.a(originalRequest.b, progressRequestBody);
        return ((g.g0.f.f_2) chain).a(requestBuilder.a());
    }
}
