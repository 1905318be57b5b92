/*
 * Declares the Retrofit coupon calls, each returning an RxJava Observable that sends its request
 * when subscribed to. Reads are GETs with query parameters. Taking or using a coupon are
 * form-encoded POSTs whose @Field values go in the request body.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The shop's API2 host (ServerConfig.api2Host): the coupon calls. One method
 * per call that TorlaNixApiClient makes.
 */
public interface Api2Service {

    /**
     * The path is relative, so it is resolved under the path of the Retrofit base URL.
     */
    @GET("api2/CouponList")
    Observable<PhpCouponList> couponList(@Query("shopId") int shopId);

    @GET("api2/CouponDetail")
    Observable<PhpCouponList> couponDetail(@Query("couponId") int couponId);

    @FormUrlEncoded
    @POST("api2/TakeCoupon")
    Observable<PhpCouponTakeStatus> takeCoupon(@Field("couponId") int couponId);

    @FormUrlEncoded
    @POST("api2/UseCoupon")
    Observable<PhpCouponUseStatus> useCoupon(
            @Field("couponId") int couponId,
            @Field("lat") Double lat,
            @Field("lon") Double lon);

    /**
     * Answers with the same PhpCouponUseStatus type as useCoupon.
     */
    @GET("api2/GetCouponSerialNumber")
    Observable<PhpCouponUseStatus> getCouponSerialNumber(@Query("couponId") int couponId);

    @GET("api2/GetMyCoupon")
    Observable<PhpCouponList> getMyCoupon(@Query("shopId") int shopId);
}
