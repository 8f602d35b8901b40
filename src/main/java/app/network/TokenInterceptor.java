package app.network;

import app.util2.AppUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class TokenInterceptor implements Interceptor {

    public TokenInterceptor(ApiClientHolder apiClientHolder) {
    }

    // Adds the stored token as a request header when one exists
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        String token = AppUtils.getString("token","");
        // An empty stored token leaves the request untouched. This includes the "" default used
        // when no token was ever saved.
        if(token.isEmpty()){
            return chain.proceed(chain.request());
        }else {
            // The request is rebuilt from newBuilder() with the stored value added under the name "token".
            Request.Builder builder = chain.request().newBuilder();
            builder.addHeader("token",token);
            Request request=builder.build();
            return chain.proceed(request);
        }
    }
}
