/*
 * Declares the Retrofit endpoints for login, products, loan trials, orders, member info, customer
 * service and feedback. Every method is a POST resolved against the base URL chosen in
 * ApiClientHolder. Every result is a Call<String> holding the raw response text for the caller to
 * parse. Most methods send form fields, usually a token and a source value; the token can also
 * travel as a header when one is stored.
 */
package app.network;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {



    /**
     * Retrofit leaves a field out of the encoded form when its value is null, so callers can omit
     * optional values that way.
     */
    @FormUrlEncoded
    @POST("login/login")
    Call<String> login(
            @Field("telephone") String telephone,
            @Field("code") String code,
            @Field("source") String source

    );
    @FormUrlEncoded
    @POST("User/product")
    Call<String> getProduct(
            @Field("token") String token
     );

    @POST("user/h5_url")
    Call<String> getH5Url();


    @FormUrlEncoded
    @POST("User/h5_url")
    Call<String> getH5UrlWithToken(@Field("token") String token);


    @FormUrlEncoded
    @POST("loan/trial")
    Call<String> getLoanTrial(
            @Field("token") String token,
            @Field("amount") String amount,
            @Field("days") String days,
            @Field("source") String source
    );


    /**
     * getLoan and getLoanDetail post the same two fields to the same path, loan/loan.
     */
    @FormUrlEncoded
    @POST("loan/loan")
    Call<String> getLoan(
            @Field("token") String token,
            @Field("source") String source
    );

    @FormUrlEncoded
    @POST("user/memberInfo")
    Call<String> getMemberInfo(
            @Field("token") String token,
            @Field("source") String source
    );

    @FormUrlEncoded
    @POST("loan/loanList")
    Call<String> getLoanList(
            @Field("token") String token,
            @Field("source") String source
    );

    @FormUrlEncoded
    @POST("loan/amount")
    Call<String> getLoanAmount(
            @Field("token") String token,
            @Field("source") String source
    );


    @POST("user/customer_service")
    Call<String> getCustomerService();

    @FormUrlEncoded
    @POST("User/customer_service")
    Call<String> getCustomerServiceWithToken(@Field("token") String token);

    @FormUrlEncoded
    @POST("loan/loan")
    Call<String> getLoanDetail(
            @Field("token") String token,
            @Field("source") String source
    );

    /**
     * submitPlaceOrder and placeOrder both post to loan/placeOrder; this one sends only token and
     * source.
     */
    @FormUrlEncoded
    @POST("loan/placeOrder")
    Call<String> submitPlaceOrder(
            @Field("token") String token,
            @Field("source") String source
    );


    @FormUrlEncoded
    @POST("home/product")
    Call<String> getHomeProduct(
            @Field("token") String token,
            @Field("source") String source
    );


    @FormUrlEncoded
    @POST("User/feedback")
    Call<String> submitFeedback(
            @Field("token") String token,
            @Field("content") String content,
            @Field("photo") String photo,
            @Field("contact_information") String contactInformation,
            @Field("source") String source
    );


    @FormUrlEncoded
    @POST("loan/qxOrder")
    Call<String> cancelOrder(
            @Field("token") String token,
            @Field("source") String source,
            @Field("orderno") String orderNo
    );

    /**
     * Amounts, days and order number travel as strings, so any formatting is left to the caller.
     */
    @FormUrlEncoded
    @POST("loan/placeOrder")
    Call<String> placeOrder(
            @Field("token") String token,
            @Field("orderno") String orderNo,
            @Field("amount") String amount,
            @Field("damount") String damount,
            @Field("pay_amount") String payAmount,
            @Field("vat") String vat,
            @Field("interest") String interest,
            @Field("days") String days,
            @Field("source") String source

    );

}
