package app.network;

import app.util2.AppUtils;

import g.a0;
import g.c0;
import g.v;

import java.io.IOException;

public class TokenInterceptor implements v {

    public TokenInterceptor(ApiClientHolder apiClientHolder) {
    }

    // Adds the stored token as a request header when one exists
    @Override
    public c0 a(v.a_2 chain) throws IOException {
        String token = AppUtils.getPref("token","");
        // An empty stored token leaves the request untouched. This includes the "" default used
        // when no token was ever saved.
        if(token.isEmpty()){
            a0 request=  ((g.g0.f.f_2) chain).f;
            g.g0.f.f_2 realChain = (g.g0.f.f_2) chain;
            return realChain.a(request);
        }else {
            // The request is rebuilt from c() with the stored value added under the name "token".
            a0.a_2 builder = ((g.g0.f.f_2) chain).f.c();
            builder.a("token",token);
            a0 request=builder.a();
            g.g0.f.f_2 realChain = (g.g0.f.f_2) chain;
            return realChain.a(request);
        }
    }
}
