package app.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {

    //进度监听接口对象
    public ProgressListener progressListener;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request originalRequest = chain.request();
        // When the body or the listener is null, the request goes on untouched.
        if (originalRequest.body() == null || progressListener == null) {
            return chain.proceed(originalRequest);
        }
        ProgressRequestBody progressRequestBody = new ProgressRequestBody();
        progressRequestBody.requestBody = originalRequest.body();
        progressRequestBody.progressListener = progressListener;
        // The request is rebuilt with the same method and the counting wrapper in place of the body.
        Request.Builder requestBuilder = originalRequest.newBuilder();
        requestBuilder.method(originalRequest.method(), progressRequestBody);
        return chain.proceed(requestBuilder.build());
    }
}
