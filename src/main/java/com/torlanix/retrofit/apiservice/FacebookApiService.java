/*
 * Declares three Graph API GET calls: an app token from client id, secret and grant type, one page
 * of data from any given URL, and an album's photos, the last two taking an access_token query
 * parameter.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Facebook's Graph API, relative to the versioned Graph base URL. One method
 * per call that TorlaNixApiClient makes.
 */
public interface FacebookApiService {

    @GET("oauth/access_token")
    Observable<FBLogin> getFBToken(
            @Query("client_id") String appId,
            @Query("client_secret") String appSecret,
            @Query("grant_type") String grantType);

    @GET
    Observable<FBContainer> getFBData(
            @Url String nextPage,
            @Query("access_token") String token);

    /**
     * albumId is URL-encoded into the path segment.
     */
    @GET("{albumId}/photos")
    Observable<String> getFBPhotos(
            @Path("albumId") String albumId,
            @Query("access_token") String token);
}
