/*
 * Declares the Retrofit GET calls to the CDN paths, each returning an RxJava Observable of the
 * parsed answer; the request is made when the Observable is subscribed to. Every path is relative,
 * so it resolves under the Retrofit instance's base URL. Int parameters are always sent, while
 * String and map parameters follow Retrofit's null rules.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopinfo.ShopIntroduction;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The shop's CDN host (ServerConfig.host): cached, read-only data. One method
 * per call that TorlaNixApiClient makes.
 */
public interface CdnService {

    /**
     * Pages by offset and pageSize; for example, offset 20 with pageSize 10 sends offset=20 and
     * pageSize=10 beside shopId and sortType. A null sortType is left out of the query.
     */
    @GET("cdn/GetShopPromotionDiscountList")
    Observable<PromotionDiscount> getShopPromotionDiscountList(
            @Query("shopId") int shopId,
            @Query("sortType") String sortType,
            @Query("offset") int offset,
            @Query("pageSize") int pageSize);

    @GET("cdn/GetPromotionDetailV2")
    Observable<PromotionV2Detail> getPromotionDetailV2(@Query("promotionId") int promotionId);

    /**
     * Filters by shop, promotion and category and pages by offset and pageSize; all five
     * parameters are ints, so each one is always sent.
     */
    @GET("cdn/GetPromoteSalePageList")
    Observable<PromoteSalePage> getPromoteSalePageList(
            @Query("shopId") int shopId,
            @Query("promotionId") int promotionId,
            @Query("categoryId") int categoryId,
            @Query("offset") int offset,
            @Query("pageSize") int pageSize);

    @GET("cdn/GetSalePage")
    Observable<SalePage> getSalePage(@Query("salePageId") int salePageId);

    /**
     * The answer is typed as a list itself rather than as a wrapper class.
     */
    @GET("cdn/GetShopAllHomeLayoutTemplate")
    Observable<ArrayList<LayoutTemplateCodeAndData>> getShopAllHomeLayoutTemplate(
            @Query("shopId") int shopId);

    /**
     * fields adds extra query pairs after shopId; Retrofit throws IllegalArgumentException if the
     * map, or any key or value in it, is null.
     */
    @GET("cdn/GetInfoModuleOfficial")
    Observable<ArrayList<InfoModuleItemOfficial>> getInfoModuleOfficial(
            @Query("shopId") int shopId,
            @QueryMap Map<String, String> fields);

    /**
     * The same QueryMap rule applies: a null map, key or value throws before anything is sent.
     */
    @GET("cdn/GetRecommendSalePageList")
    Observable<RecommendSalePageListReturnCode> getRecommendSalePageList(
            @Query("shopId") int shopId,
            @QueryMap Map<String, String> fields);

    /**
     * A null code is left out of the query; shopId is always sent.
     */
    @GET("cdn/GetLayoutTemplateData")
    Observable<ArrayList<LayoutTemplateData>> getLayoutTemplateData(
            @Query("shopId") int shopId,
            @Query("code") String code);

    /**
     * The parameter order here is categoryId, pageSize, orderBy, source, offset, with offset last,
     * unlike the other paged calls; callers passing arguments by position must follow it.
     */
    @GET("cdn/GetSalePageListByShopCategory")
    Observable<SalePageList> getSalePageListByShopCategory(
            @Query("categoryId") int categoryId,
            @Query("pageSize") int pageSize,
            @Query("orderBy") String orderBy,
            @Query("source") String source,
            @Query("offset") int offset);

    /**
     * This answer type is the one NotifyWrapper parcels for the notify screen.
     */
    @GET("cdn/GetShopIntroduction")
    Observable<ShopIntroduction> getShopIntroduction(@Query("shopId") int shopId);

    /**
     * All four filters after shopId are Strings, and each is dropped from the query when null.
     */
    @GET("cdn/GetAppAnnouncementList")
    Observable<Announcement> getAppAnnouncementList(
            @Query("shopId") int shopId,
            @Query("versionName") String versionName,
            @Query("date") String date,
            @Query("categoryId") String categoryId);

    @GET("cdn/GetShopCategoryList")
    Observable<ShopCategoryList> getShopCategoryList(@Query("shopId") int shopId);

    /**
     * Takes the sale page being shown together with its category and a sort order; the answer's
     * data list holds SalePageShort items.
     */
    @GET("cdn/GetSalePageHotListByShopCategoryId")
    Observable<SalePageHotList> getSalePageHotListByShopCategoryId(
            @Query("shopCategoryId") int shopCategoryId,
            @Query("orderBy") String orderBy,
            @Query("salePageId") int salePageId);

    @GET("cdn/GetSalePageMoreInfo")
    Observable<SalePageMoreInfo> getSalePageMoreInfo(@Query("salePageId") int salePageId);

    /**
     * The answer carries its IsCrmEnabled flag inside Data.
     */
    @GET("cdn/GetShopContractSetting")
    Observable<ShopContractSetting> getShopContractSetting(@Query("shopId") int shopId);
}
