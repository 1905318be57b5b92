/*
 * Declares the webapi/ endpoints for app settings, shopping cart, search, sale pages, promotions,
 * store locations, push profiles, VIP membership, rewards, referees, beacons, and the article,
 * album and video info modules. Reads are GETs built from @Query parameters. Writes are mostly
 * form-encoded POSTs; the push-profile and VIP-member writes instead send a whole object as the
 * request body through @Body. Several cart and checkout calls pass JSON already serialized to a
 * string inside a form field. A few results arrive as a raw String, an Integer or a bare list
 * rather than a wrapper model. Each Observable makes its request when subscribed.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.VipMemberBenefitsModel;
import com.torlanix.data.model.memberzone.CrmMemberTierData;
import com.torlanix.data.model.memberzone.CrmShopMemberCard;
import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.ThirdPartyTradeOrderRoot;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.memberzone.VipMemberItemData;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.data.model.memberzone.VipShopInfo;
import com.torlanix.data.model.newlbs.DONETLbsList;
import com.torlanix.data.model.newo2o.CityAreaListRoot;
import com.torlanix.data.model.newo2o.LocationListByCityRoot;
import com.torlanix.data.model.newo2o.LocationListRoot;
import com.torlanix.data.model.notify.NotifyProfileInputData;
import com.torlanix.data.model.notify.NotifyProfileReturnCode;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The shop's web API (ServerConfig.webHost). One method
 * per call that TorlaNixApiClient makes.
 */
public interface WebApiService {

    /**
     * Takes no parameters, not even shopId.
     */
    @GET("webapi/GetAppNotification")
    Observable<AppNotificationData> getAppNotification();

    @GET("webapi/GetAppSettings")
    Observable<AppProfile> getAppSettings(@Query("shopId") int shopId);

    /**
     * Returns the cart as a String rather than a model, so the caller parses it; version travels
     * with shopId.
     */
    @GET("webapi/GetShoppingCart")
    Observable<String> getShoppingCart(
            @Query("shopId") int shopId,
            @Query("version") String version);

    /**
     * cartItemJsonString is JSON text built by the caller and sent as one form field; Retrofit
     * URL-encodes it but does not check its content.
     */
    @FormUrlEncoded
    @POST("webapi/UpdateShoppingCartQty")
    Observable<ReturnCode> updateShoppingCartQty(
            @Field("cartItemJsonString") String cartItemJsonString);

    @FormUrlEncoded
    @POST("webapi/GetTraceSalePageInsertItem")
    Observable<String> getTraceSalePageInsertItem(
            @Field("salePageId") String salePageId,
            @Field("salePageType") String salePageType);

    /**
     * Despite the Get prefix this is a form POST; all four values are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("webapi/GetShoppingCartRemoveItem")
    Observable<String> getShoppingCartRemoveItem(
            @Field("shopCartItemId") int shopCartItemId,
            @Field("salePageId") int salePageId,
            @Field("skuId") int skuId,
            @Field("qty") int qty);

    /**
     * shopId is a String here, unlike the int used elsewhere in this interface, so the caller
     * formats it.
     */
    @GET("webapi/GetShoppingCartItemCount")
    Observable<String> getShoppingCartItemCount(@Query("shopId") String shopId);

    /**
     * Two JSON strings go in one form body: the cart items and a second document in jsonString;
     * the result is a raw String.
     */
    @FormUrlEncoded
    @POST("webapi/CalculateShoppingCart")
    Observable<String> calculateShoppingCart(
            @Field("cartItemJsonString") String cartItemJsonString,
            @Field("jsonString") String jsonString);

    @FormUrlEncoded
    @POST("webapi/RequestPayProcess")
    Observable<ReturnCode> requestPayProcess(@Field("payJsonString") String payJsonString);

    @FormUrlEncoded
    @POST("webapi/GetNotifyRegisterRequest")
    Observable<ReturnCode> getNotifyRegisterRequest(@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST("webapi/GetNotifyUpdateTokenRequest")
    Observable<ReturnCode> getNotifyUpdateTokenRequest(
            @Field("udid") String udid,
            @Field("token") String token);

    /**
     * offset and pageSize are boxed Integer, so passing null leaves them out of the query while
     * promotionId is always sent.
     */
    @GET("webapi/GetPromotionDetailList")
    Observable<PromotionDetail> getPromotionDetailList(
            @Query("promotionId") int promotionId,
            @Query("offset") Integer offset,
            @Query("pageSize") Integer pageSize);

    /**
     * page and pageSize are ints and always sent; a null keyword is dropped from the URL.
     */
    @GET("webapi/GetShoppingCartLocationList")
    Observable<LocationListForPickup> getShoppingCartLocationList(
            @Query("shopId") int shopId,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("keyword") String keyword);

    /**
     * The boolean is written into the query as the text true or false.
     */
    @GET("webapi/GetVipInfo")
    Observable<VipMemberDataRoot> getVipInfo(
            @Query("shopId") int shopId,
            @Query("isOnlineShop") boolean isOnlineShop);

    @GET("webapi/GetShopHotKeywordList")
    Observable<ShopHotKeywordList> getShopHotKeywordList(
            @Query("shopId") int shopId,
            @Query("count") int count);

    @GET("webapi/GetShopSalePageTermListByKeyword")
    Observable<ArrayList<SearchTerm>> getShopSalePageTermListByKeyword(
            @Query("keyword") String keyword,
            @Query("shopId") int shopId);

    /**
     * isOnlineShop is a String here, whereas getVipInfo takes a boolean under the same name, so
     * the caller supplies the exact text.
     */
    @GET("webapi/GetShopPayTypeAndShippingTypeList")
    Observable<ShopPayTypeAndShippingTypeList> getShopPayTypeAndShippingTypeList(
            @Query("shopId") int shopId,
            @Query("isOnlineShop") String isOnlineShop);

    /**
     * Each argument maps to one query parameter. Null strings are dropped, while page, pageSize,
     * lowPrice and the two booleans are primitives and always sent. lowPrice goes as its text, for
     * example 0.0.
     */
    @GET("webapi/GetShopSalePageBySearch")
    Observable<ShopSalePageBySearch> getShopSalePageBySearch(
            @Query("shopId") int shopId,
            @Query("searchTerm") String searchTerm,
            @Query("keyword") String keyword,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("onlyActiveSalePage") boolean onlyActiveSalePage,
            @Query("category") String category,
            @Query("seller") String seller,
            @Query("size") String size,
            @Query("color") String color,
            @Query("otherDes") String otherDes,
            @Query("lowPrice") double lowPrice,
            @Query("hasStock") boolean hasStock,
            @Query("orderBy") String orderBy);

    /**
     * Shares the filter parameters of getShopSalePageBySearch but has no paging, category, seller
     * or orderBy; keep both lists in step when a filter is added.
     */
    @GET("webapi/GetShopCategoryListBySearch")
    Observable<ShopCategoryListBySearch> getShopCategoryListBySearch(
            @Query("shopId") int shopId,
            @Query("searchTerm") String searchTerm,
            @Query("keyword") String keyword,
            @Query("color") String color,
            @Query("size") String size,
            @Query("otherDes") String otherDes,
            @Query("lowPrice") double lowPrice,
            @Query("hasStock") boolean hasStock);

    /**
     * Cart and order JSON both go as form fields; the answer is parsed into a Basket model.
     */
    @FormUrlEncoded
    @POST("webapi/GetBasketListAfterCalculate")
    Observable<Basket> getBasketListAfterCalculate(
            @Field("cartItemJsonString") String cartItemJsonString,
            @Field("orderJsonString") String orderJsonString);

    /**
     * salePageId and skuId are longs here, while getShoppingCartRemoveItem takes them as ints.
     */
    @FormUrlEncoded
    @POST("webapi/GetAddToShoppingCart")
    Observable<ReturnCode> getAddToShoppingCart(
            @Field("shopId") int shopId,
            @Field("salePageId") long salePageId,
            @Field("skuId") long skuId,
            @Field("qty") int qty);

    @GET("webapi/GetHotSaleRanking")
    Observable<SaleRanking> getHotSaleRanking(
            @Query("shopId") int shopId,
            @Query("categoryId") int categoryId,
            @Query("sortField") String sortField);

    @GET("webapi/GetInfoModuleRecommandation")
    Observable<InfoModuleRecommandation> getInfoModuleRecommandation(@Query("shopId") int shopId);

    @GET("webapi/GetShopShipping")
    Observable<ShopShipping> getShopShipping(
            @Query("shopId") int shopId,
            @Query("version") String version);

    @GET("webapi/GetCityAreaList")
    Observable<CityAreaListRoot> getCityAreaList(@Query("areaId") int areaId);

    /**
     * lat and lon are boxed, so passing null omits them and the call goes out with areaId alone.
     */
    @GET("webapi/GetLocationList")
    Observable<LocationListRoot> getLocationList(
            @Query("areaId") int areaId,
            @Query("lat") Double lat,
            @Query("lon") Double lon);

    /**
     * Same four parameters and result type as getLocationListByCity; only the path differs.
     */
    @GET("webapi/GetLocationListByArea")
    Observable<LocationListByCityRoot> getLocationListByArea(
            @Query("cityId") int cityId,
            @Query("locationNo") int locationNo,
            @Query("shopId") int shopId,
            @Query("areaId") int areaId);

    /**
     * Has no areaId, unlike the area and city lookups around it.
     */
    @GET("webapi/GetOverseaLocationList")
    Observable<LocationListByCityRoot> getOverseaLocationList(
            @Query("cityId") int cityId,
            @Query("locationNo") int locationNo,
            @Query("shopId") int shopId);

    @GET("webapi/GetLocationListByCity")
    Observable<LocationListByCityRoot> getLocationListByCity(
            @Query("cityId") int cityId,
            @Query("locationNo") int locationNo,
            @Query("shopId") int shopId,
            @Query("areaId") int areaId);

    /**
     * Keyed by uuid only, with no shopId.
     */
    @GET("webapi/GetAllAppPhshProfileDataV2")
    Observable<NotifyProfileReturnCode> getAllAppPhshProfileDataV2(@Query("uuid") String uuid);

    /**
     * Not form-encoded: the configured converter writes the whole NotifyProfileInputData object as
     * the request body.
     */
    @POST("webapi/SetAPPPushProfileDataV2")
    Observable<ReturnCode> setAPPPushProfileDataV2(@Body NotifyProfileInputData data);

    @GET("webapi/CheckAppIsEnable")
    Observable<ShopStatus> checkAppIsEnable(
            @Query("shopId") int shopId,
            @Query("version") String version);

    /**
     * The result is a bare Integer, not a model.
     */
    @GET("webapi/TraceSalePageList")
    Observable<Integer> traceSalePageList(@Query("shopId") int shopId);

    @GET("webapi/GetActivityList")
    Observable<ActivityList> getActivityList(@Query("shopId") int shopId);

    @GET("webapi/GetAppRefereeProfile")
    Observable<LocationRefereeSetting> getAppRefereeProfile(@Query("shopId") int shopId);

    @GET("webapi/GetSalePageRealTimeData")
    Observable<SalePageRealTimeDatum> getSalePageRealTimeData(@Query("salePageId") int salePageId);

    /**
     * ids is one string carrying several ids, formatted by the caller; getSellingQtyListNew takes
     * its ids the same way.
     */
    @GET("webapi/GetSalepageDataByIds")
    Observable<SalePageListByIds> getSalepageDataByIds(@Query("ids") String ids);

    @GET("webapi/GetRewardPointDetail")
    Observable<RewardPointDetailRoot> getRewardPointDetail(@Query("shopId") int shopId);

    @GET("webapi/GetMemberRewardPoint")
    Observable<MemberRewardPointRoot> getMemberRewardPoint(@Query("shopId") int shopId);

    /**
     * A POST with no parameters or body; the result is a raw String.
     */
    @POST("webapi/MergeMemberFavorites")
    Observable<String> mergeMemberFavorites();

    @GET("webapi/GetDataList")
    Observable<TraceSalePageList> getDataList(@Query("shopId") int shopId);

    @GET("webapi/GetVipMemberBenefits")
    Observable<VipMemberBenefitsModel> getVipMemberBenefits(@Query("shopId") int shopId);

    @GET("webapi/GetLocationEmployeeList")
    Observable<RefereeEmployeeList> getLocationEmployeeList(
            @Query("shopId") int shopId,
            @Query("locationId") int locationId);

    /**
     * employeeId is a boxed Integer, so null leaves it out of the form body; isAutoAssigned is
     * always sent as true or false.
     */
    @FormUrlEncoded
    @POST("webapi/InsertAppReferee")
    Observable<RefereeInsert> insertAppReferee(
            @Field("source") String source,
            @Field("shopId") int shopId,
            @Field("locationId") int locationId,
            @Field("employeeId") Integer employeeId,
            @Field("isAutoAssigned") boolean isAutoAssigned);

    @GET("webapi/GetMemberInfo")
    Observable<LocationWizardMemberInfoRoot> getMemberInfo();

    /**
     * Eight form fields: major, minor and version are sent as strings, and shopId and locationId
     * as ints.
     */
    @FormUrlEncoded
    @POST("webapi/AddLocationMemberRequest")
    Observable<LocationWizardBeaconInfoRoot> addLocationMemberRequest(
            @Field("beaconKey") String beaconKey,
            @Field("identifier") String identifier,
            @Field("major") String major,
            @Field("minor") String minor,
            @Field("alias") String alias,
            @Field("version") String version,
            @Field("shopId") int shopId,
            @Field("locationId") int locationId);

    @GET("webapi/GetActivityDetail")
    Observable<ActivityDetail> getActivityDetail(
            @Query("activityId") int activityId,
            @Query("shopId") int shopId);

    /**
     * Form POST in which activityId and itemId together name the item; the result is a raw String.
     */
    @FormUrlEncoded
    @POST("webapi/DeleteItem")
    Observable<String> deleteItem(@Field("activityId") int activityId, @Field("itemId") int itemId);

    @GET("webapi/GetArticleDetail")
    Observable<InfoModuleArticleDetail> getArticleDetail(@Query("articleId") int articleId);

    @GET("webapi/GetAlbumDetail")
    Observable<InfoModuleAlbumDetail> getAlbumDetail(@Query("albumId") int albumId);

    @GET("webapi/GetVideoDetail")
    Observable<InfoModuleVideoDetail> getVideoDetail(@Query("videoId") int videoId);

    /**
     * This call, registerVIPMember and insertOrUpdateVIPMember all send a VipMemberPostData body
     * and return ReturnCode; only the path tells them apart.
     */
    @POST("webapi/BindingShopLocationVIPMember")
    Observable<ReturnCode> bindingShopLocationVIPMember(@Body VipMemberPostData vipMemberPostData);

    /**
     * code is a long and goes as its decimal text; isBinding is sent as true or false.
     */
    @GET("webapi/GetVIPMemberItem")
    Observable<VipMemberItemData> getVIPMemberItem(
            @Query("shopId") int shopId,
            @Query("code") long code,
            @Query("eCouponId") int eCouponId,
            @Query("sessionToken") String sessionToken,
            @Query("isBinding") boolean isBinding);

    @GET("webapi/GetThirdPartyTradesOrderConfiguration")
    Observable<ThirdPartyTradeOrderRoot> getThirdPartyTradesOrderConfiguration(
            @Query("shopId") int shopId);

    /**
     * The three present-status calls share the same parameters and result type; only the path
     * differs.
     */
    @GET("webapi/GetNonVIPOpenCardPresentStatus")
    Observable<PresentStatus> getNonVIPOpenCardPresentStatus(
            @Query("shopId") int shopId,
            @Query("sessionToken") String sessionToken);

    @GET("webapi/GetOpenCardPresentStatus")
    Observable<PresentStatus> getOpenCardPresentStatus(
            @Query("shopId") int shopId,
            @Query("sessionToken") String sessionToken);

    @GET("webapi/GetBirthdayPresentStatus")
    Observable<PresentStatus> getBirthdayPresentStatus(
            @Query("shopId") int shopId,
            @Query("sessionToken") String sessionToken);

    @GET("webapi/GetVipShopInfo")
    Observable<VipShopInfo> getVipShopInfo(@Query("shopId") int shopId);

    @POST("webapi/RegisterVIPMember")
    Observable<ReturnCode> registerVIPMember(@Body VipMemberPostData vipMemberPostData);

    @POST("webapi/InsertOrUpdateVIPMember")
    Observable<ReturnCode> insertOrUpdateVIPMember(@Body VipMemberPostData vipMemberPostData);

    /**
     * The article, album and video lists all page by rowSize and page, both always sent.
     */
    @GET("webapi/GetArticleList")
    Observable<ArticleModule> getArticleList(
            @Query("shopId") int shopId,
            @Query("rowSize") int rowSize,
            @Query("page") int page);

    @GET("webapi/GetAlbumList")
    Observable<AlbumModule> getAlbumList(
            @Query("shopId") int shopId,
            @Query("rowSize") int rowSize,
            @Query("page") int page);

    @GET("webapi/GetVideoList")
    Observable<VideoModule> getVideoList(
            @Query("shopId") int shopId,
            @Query("rowSize") int rowSize,
            @Query("page") int page);

    @GET("webapi/GetAppRefereeLocationList")
    Observable<RefereeLocationList> getAppRefereeLocationList(@Query("shopId") int shopId);

    @GET("webapi/GetIsGiftSalePage")
    Observable<FreeGiftSalePage> getIsGiftSalePage(@Query("salePageId") int salePageId);

    @GET("webapi/GetSalePagePrice")
    Observable<SalePagePrice> getSalePagePrice(@Query("salePageId") int salePageId);

    /**
     * Deserialized straight into an ArrayList of SellingQty rather than a wrapper model.
     */
    @GET("webapi/GetSellingQtyListNew")
    Observable<ArrayList<SellingQty>> getSellingQtyListNew(@Query("ids") String ids);

    /**
     * Same nullable lat and lon pattern as getLocationList, keyed by shopId instead of areaId.
     */
    @GET("webapi/GetLbsList")
    Observable<DONETLbsList> getLbsList(
            @Query("shopId") int shopId,
            @Query("lat") Double lat,
            @Query("lon") Double lon);

    @GET("webapi/GetRewardPointList")
    Observable<RewardPointRoot> getRewardPointList(@Query("shopId") int shopId);

    /**
     * The count arrives as a bare Integer; getFrontendList below fetches the entries by offset and
     * count.
     */
    @GET("webapi/GetFrontendCount")
    Observable<Integer> getFrontendCount(@Query("shopId") int shopId);

    @GET("webapi/GetFrontendList")
    Observable<ArrayList<NotifyMessage>> getFrontendList(
            @Query("shopId") int shopId,
            @Query("offset") int offset,
            @Query("count") int count);

    @GET("webapi/GetCrmMemberTier")
    Observable<CrmMemberTierData> getCrmMemberTier(@Query("shopId") int shopId);

    @GET("webapi/GetCrmShopMemberCardInfo")
    Observable<CrmShopMemberCard> getCrmShopMemberCardInfo(@Query("shopId") int shopId);
}
