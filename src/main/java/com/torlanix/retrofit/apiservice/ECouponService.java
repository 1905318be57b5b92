/*
 * Declares the Retrofit endpoints under the ecoupon/ path. Reads of a shop's or member's coupons,
 * one coupon's detail and a status list use GET with query parameters. The three Set calls POST
 * form fields, each carrying a session token. Each method returns an RxJava Observable, and the
 * request goes out when that Observable is subscribed.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The shop's e-coupon host (ServerConfig.ecouponHost). One method
 * per call that TorlaNixApiClient makes.
 */
public interface ECouponService {

    /**
     * Unlike its neighbours this returns String rather than a model type, so the caller reads the
     * body itself.
     */
    @GET("ecoupon/GetMemberECouponListByUsingDateTime")
    Observable<String> getMemberECouponListByUsingDateTime(@Query("shopId") int shopId);

    @GET("ecoupon/GetMemberECouponList")
    Observable<ECouponMemberList> getMemberECouponList(@Query("shopId") int shopId);

    @GET("ecoupon/GetECouponDetail")
    Observable<ECouponIncludeDetail> getECouponDetail(@Query("couponId") int couponId);

    /**
     * Both values are plain strings sent as given; Retrofit drops a query parameter whose value is
     * null.
     */
    @GET("ecoupon/GetMemberECouponStatusList")
    Observable<ECouponStatusList> getMemberECouponStatusList(
            @Query("eCouponIds") String eCouponIds,
            @Query("memberId") String memberId);

    /**
     * Form-encoded, so eCouponId and sessionToken travel in the request body rather than in the
     * URL.
     */
    @FormUrlEncoded
    @POST("ecoupon/SetMemberECouponByECouponId")
    Observable<ReturnCode> setMemberECouponByECouponId(
            @Field("eCouponId") int eCouponId,
            @Field("sessionToken") String sessionToken);

    @FormUrlEncoded
    @POST("ecoupon/SetMemberFirstDownloadECouponByECouponId")
    Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(
            @Field("eCouponId") int eCouponId,
            @Field("sessionToken") String sessionToken);

    /**
     * Claims a coupon by a typed code within the given shop, whereas the two calls above name the
     * coupon by its id.
     */
    @FormUrlEncoded
    @POST("ecoupon/SetMemberECouponByCode")
    Observable<ReturnCode> setMemberECouponByCode(
            @Field("shopId") int shopId,
            @Field("code") String code,
            @Field("sessionToken") String sessionToken);

    @GET("ecoupon/GetECouponListWithoutCode")
    Observable<ECouponShopECouponList> getECouponListWithoutCode(@Query("shopId") int shopId);
}
