/*
 * Declares the login/ endpoints, which by their paths cover three kinds of member: one identified
 * by a Facebook token, one by phone number and password, and one by a third-party login. Each kind
 * has calls to start a registration, query its status, confirm a verify code or a phone-dial
 * verification, and log in. Password reset, login refresh, code resend and password change
 * complete the set. Writes are form-encoded POSTs and reads are GETs with query parameters. Every
 * call returns an RxJava Observable that sends its request when subscribed.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Member login and registration, on the web API host. One method
 * per call that TorlaNixApiClient makes.
 */
public interface LoginApiService {

    /**
     * Carries the Facebook token and the phone number in one form body, scoped by shopId.
     */
    @FormUrlEncoded
    @POST("login/CreateFacebookMemberRegisterRequest")
    Observable<LoginReturnCode> createFacebookMemberRegisterRequest(
            @Field("token") String token,
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId);

    @FormUrlEncoded
    @POST("login/CreateTorlaNixMemberRegisterRequest")
    Observable<LoginReturnCode> createTorlaNixMemberRegisterRequest(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId);

    /**
     * Status check keyed by the same token and shop id as the request above, rather than by phone
     * number.
     */
    @GET("login/GetFacebookMemberRegisterStatus")
    Observable<LoginReturnCode> getFacebookMemberRegisterStatus(
            @Query("token") String token,
            @Query("shopId") int shopId);

    /**
     * Keyed by loginId rather than phoneNumber; the server receives whatever login id the caller
     * passes.
     */
    @GET("login/GetTorlaNixMemberRegisterStatus")
    Observable<LoginReturnCode> getTorlaNixMemberRegisterStatus(
            @Query("loginId") String loginId,
            @Query("shopId") int shopId);

    /**
     * The source, device and appVer fields recur on most login and finish calls here and are sent
     * as plain form values; Retrofit leaves a null one out of the body.
     */
    @FormUrlEncoded
    @POST("login/LoginFacebookMember")
    Observable<LoginReturnCode> loginFacebookMember(
            @Field("token") String token,
            @Field("shopId") int shopId,
            @Field("source") String source,
            @Field("device") String device,
            @Field("appVer") String appVer);

    /**
     * Returns LoginThirdPartyReturnCode rather than LoginReturnCode; loginId and password are sent
     * as query parameters of this GET.
     */
    @GET("login/GetThirdpartyMemberRegisterStatus")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(
            @Query("loginId") String loginId,
            @Query("password") String password,
            @Query("shopId") int shopId);

    /**
     * Names the member by authSessionToken and the phone by cellPhone, field names that differ
     * from the token and phoneNumber used by the Facebook variant.
     */
    @FormUrlEncoded
    @POST("login/CreateThirdpartyMemberRegisterRequest")
    Observable<LoginReturnCode> createThirdpartyMemberRegisterRequest(
            @Field("authSessionToken") String authSessionToken,
            @Field("cellPhone") String cellPhone,
            @Field("shopId") int shopId);

    @FormUrlEncoded
    @POST("login/CreateTorlaNixMemberResetPasswordRequest")
    Observable<LoginReturnCode> createTorlaNixMemberResetPasswordRequest(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId);

    /**
     * Sends the phone as cellPhone, while the register and reset calls here send it as
     * phoneNumber; the server reads fields by name, so these names must stay as they are.
     */
    @FormUrlEncoded
    @POST("login/LoginTorlaNixMember")
    Observable<LoginReturnCode> loginTorlaNixMember(
            @Field("cellPhone") String cellPhone,
            @Field("shopId") int shopId,
            @Field("password") String password,
            @Field("source") String source,
            @Field("device") String device,
            @Field("appVer") String appVer);

    /**
     * Takes only loginToken; no shopId is sent with it.
     */
    @FormUrlEncoded
    @POST("login/RefreshLogin")
    Observable<LoginReturnCode> refreshLogin(@Field("loginToken") String loginToken);

    @GET("login/GetPhoneDialVerifyStatus")
    Observable<LoginReturnCode> getPhoneDialVerifyStatus(@Query("phone") String phone);

    /**
     * version is sent as a string query value alongside shopId.
     */
    @GET("login/GetShopThirdpartyAuthInfo")
    Observable<ThirdPartyAuthInfoRoot> getShopThirdpartyAuthInfo(
            @Query("shopId") int shopId,
            @Query("version") String version);

    /**
     * Same result type as getThirdpartyMemberRegisterStatus, but keyed by a token instead of
     * loginId and password.
     */
    @GET("login/GetThirdpartyMemberRegisterStatusWithToken")
    Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatusWithToken(
            @Query("shopId") int shopId,
            @Query("token") String token);

    @FormUrlEncoded
    @POST("login/LoginThirdpartyMember")
    Observable<LoginReturnCode> loginThirdpartyMember(
            @Field("token") String token,
            @Field("shopId") int shopId,
            @Field("source") String source,
            @Field("device") String device,
            @Field("appVer") String appVer);

    /**
     * Unlike the confirm calls, this sends no verifyCode, name or password, only the phone, shop,
     * source and device.
     */
    @FormUrlEncoded
    @POST("login/ResendVerifyCode")
    Observable<LoginReturnCode> resendVerifyCode(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("source") String source,
            @Field("device") String device);

    /**
     * The Facebook and third-party confirm calls carry name and password as well. The dial-verify
     * variants drop the device field. The phone-number member's variants drop name, source and
     * device.
     */
    @FormUrlEncoded
    @POST("login/ConfirmFacebookMemberVerifyCode")
    Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("verifyCode") String verifyCode,
            @Field("name") String name,
            @Field("password") String password,
            @Field("source") String source,
            @Field("device") String device);

    @FormUrlEncoded
    @POST("login/ConfirmFacebookMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("verifyCode") String verifyCode,
            @Field("name") String name,
            @Field("password") String password,
            @Field("source") String source);

    @FormUrlEncoded
    @POST("login/ConfirmTorlaNixMemberVerifyCode")
    Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("verifyCode") String verifyCode,
            @Field("password") String password);

    /**
     * The only confirm call without a verifyCode field; it sends just phone, shop and password.
     */
    @FormUrlEncoded
    @POST("login/ConfirmTorlaNixMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("password") String password);

    @FormUrlEncoded
    @POST("login/ConfirmThirdpartyMemberVerifyCode")
    Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("verifyCode") String verifyCode,
            @Field("name") String name,
            @Field("password") String password,
            @Field("source") String source,
            @Field("device") String device);

    @FormUrlEncoded
    @POST("login/ConfirmThirdpartyMemberPhoneDialVerify")
    Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("verifyCode") String verifyCode,
            @Field("name") String name,
            @Field("password") String password,
            @Field("source") String source);

    /**
     * Same six fields in the same order as finishTorlaNixMemberRegister below; only the path
     * differs, so the compiler will not catch a swap between the two.
     */
    @FormUrlEncoded
    @POST("login/FinishTorlaNixMemberResetPassword")
    Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("password") String password,
            @Field("source") String source,
            @Field("device") String device,
            @Field("appVer") String appVer);

    @FormUrlEncoded
    @POST("login/FinishTorlaNixMemberRegister")
    Observable<LoginReturnCode> finishTorlaNixMemberRegister(
            @Field("phoneNumber") String phoneNumber,
            @Field("shopId") int shopId,
            @Field("password") String password,
            @Field("source") String source,
            @Field("device") String device,
            @Field("appVer") String appVer);

    /**
     * Sends the old and new passwords as separate form fields, plus shopId.
     */
    @FormUrlEncoded
    @POST("login/ChangeTorlaNixMemberPassword")
    Observable<LoginReturnCode> changeTorlaNixMemberPassword(
            @Field("oldPassword") String oldPassword,
            @Field("newPassword") String newPassword,
            @Field("shopId") int shopId);
}
