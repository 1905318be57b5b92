/*
 * Static facade over six Retrofit service interfaces: each public method forwards its arguments to
 * one service call and composes the returned rx Observable with a new SchedulerTransformer before
 * handing it to the caller. The service references live on one lazily created instance. init fills
 * that instance and setCdnService can swap one service later, so init must run before any other
 * method, or the first dereference of instance throws NullPointerException. Most methods are
 * one-line pass-throughs. A few shape the request first: registerNotify encrypts and signs a
 * payload, the info-module and recommendation calls flatten objects into indexed form-field maps,
 * and the id-list calls join integers into one comma string. Many calls send the fixed shop id 854
 * instead of their shopId argument, and some also replace page sizes or counts with constants.
 */
package com.torlanix.retrofit;

import com.torlanix.data.aes.CipherData;
import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.activity.ActivityDetail;
import com.torlanix.data.model.activity.ActivityList;
import com.torlanix.data.model.apirequest.InfoModuleOfficialValues;
import com.torlanix.data.model.apirequest.RecommendSalePageListValue;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.appmain.Announcement;
import com.torlanix.data.model.category.SalePageList;
import com.torlanix.data.model.category.ShopCategoryList;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.fanpage.FBContainer;
import com.torlanix.data.model.fanpage.FBLogin;
import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;
import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.infomodule.InfoModuleRecommandation;
import com.torlanix.data.model.infomodule.albumdetailv2.InfoModuleAlbumDetail;
import com.torlanix.data.model.infomodule.albumlist.AlbumModule;
import com.torlanix.data.model.infomodule.articledetailv2.InfoModuleArticleDetail;
import com.torlanix.data.model.infomodule.articlelist.ArticleModule;
import com.torlanix.data.model.infomodule.videodetailv2.InfoModuleVideoDetail;
import com.torlanix.data.model.infomodule.videolist.VideoModule;
import com.torlanix.data.model.layout.LayoutTemplateCodeAndData;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.layout.RecommendSalePageListReturnCode;
import com.torlanix.data.model.locationwizard.LocationWizardBeaconInfoRoot;
import com.torlanix.data.model.locationwizard.LocationWizardMemberInfoRoot;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;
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
import com.torlanix.data.model.notify.NotifyRegister;
import com.torlanix.data.model.openapp.AppNotificationData;
import com.torlanix.data.model.openapp.AppProfile;
import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;
import com.torlanix.data.model.promotion.FreeGiftSalePage;
import com.torlanix.data.model.promotion.PromotionDetail;
import com.torlanix.data.model.promotion.basket.Basket;
import com.torlanix.data.model.promotion.discount.PromotionDiscount;
import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.data.model.ranking.SaleRanking;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.data.model.referee.RefereeLocationList;
import com.torlanix.data.model.reward.MemberRewardPointRoot;
import com.torlanix.data.model.reward.RewardPointDetailRoot;
import com.torlanix.data.model.reward.RewardPointRoot;
import com.torlanix.data.model.salepage.SalePage;
import com.torlanix.data.model.salepage.SalePageHotList;
import com.torlanix.data.model.salepage.SalePageListByIds;
import com.torlanix.data.model.salepage.SalePageMoreInfo;
import com.torlanix.data.model.salepage.SalePagePrice;
import com.torlanix.data.model.salepage.SalePageRealTimeDatum;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.search.SearchTerm;
import com.torlanix.data.model.search.ShopCategoryListBySearch;
import com.torlanix.data.model.search.ShopHotKeywordList;
import com.torlanix.data.model.search.ShopPayTypeAndShippingTypeList;
import com.torlanix.data.model.search.ShopSalePageBySearch;
import com.torlanix.data.model.shopapp.ShopContractSetting;
import com.torlanix.data.model.shopapp.ShopStatus;
import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.data.model.shoppingcart.v4.LocationListForPickup;
import com.torlanix.data.model.shoppingcart.v4.ShopShipping;
import com.torlanix.data.model.trace.TraceSalePageList;
import com.torlanix.retrofit.apiservice.Api2Service;
import com.torlanix.retrofit.apiservice.CdnService;
import com.torlanix.retrofit.apiservice.ECouponService;
import com.torlanix.retrofit.apiservice.FacebookApiService;
import com.torlanix.retrofit.apiservice.LoginApiService;
import com.torlanix.retrofit.apiservice.WebApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.ApiUrlProvider;
import app.ui.SortOrder;
import app.ui.CipherHelper;
import app.ui.SchedulerTransformer;

import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds the six service proxies as instance fields on one shared object, while every operation is
 * a static method that reaches them through instance, so callers never hold a reference to the
 * client itself.
 */
public class TorlaNixApiClient {
    private FacebookApiService facebookService;
    private LoginApiService loginService;
    /**
     * The single shared object, null until the first init call; every static method dereferences
     * it, so any call made before init throws NullPointerException.
     */
    private static TorlaNixApiClient instance = null;
    private WebApiService webApiService;
    private Api2Service api2Service;
    private ECouponService eCouponService;
    private CdnService cdnService;

    /**
     * Private, so the only instance is the one init creates.
     */
    private TorlaNixApiClient() {
    }

    /**
     * Creates the shared instance on the first call only, then on every call overwrites all six
     * service references, so a repeat call keeps the same object but swaps in the new services.
     * Observables returned before a repeat call were built from the old services and keep them.
     * Null arguments are stored as given, and the methods that use them then throw
     * NullPointerException when called.
     */
    public static void init(final WebApiService webApiService, final Api2Service api2Service,
                            final ECouponService eCouponService,final CdnService cdnService,
                            final FacebookApiService facebookService, final LoginApiService loginService) {
        if (instance == null) {
            instance = new TorlaNixApiClient();
        }
        instance.webApiService = webApiService;
        instance.api2Service = api2Service;
        instance.eCouponService = eCouponService;
        instance.cdnService = cdnService;
        instance.facebookService = facebookService;
        instance.loginService = loginService;
    }

    /**
     * Replaces only the CDN service; the other five keep what init stored. It must follow init,
     * since instance is null before it. CDN-backed methods called afterwards, such as
     * fetchSalePage or fetchShopCategoryList, use the new service, while Observables already
     * returned keep the one they were created from.
     */
    public static void setCdnService(CdnService cdnService) {
        instance.cdnService = cdnService;
    }

    /**
     * Takes no arguments, so the service method alone decides what is requested.
     */
    public static Observable<AppNotificationData> fetchAppNotification() {
        return instance.webApiService.getAppNotification()
                .compose(new SchedulerTransformer<AppNotificationData>());
    }

    /**
     * The shopId argument is not read: the request carries the fixed shop id 854, so passing
     * another id does not change which settings come back.
     */
    public static Observable<AppProfile> fetchAppSettings(int shopId) {
        return instance.webApiService.getAppSettings(854)
                .compose(new SchedulerTransformer<AppProfile>());
    }

    /**
     * version is forwarded unchanged and the shop id is fixed at 854. The cart comes back as a raw
     * String, and the caller must parse it.
     */
    public static Observable<String> fetchShoppingCart(int shopId, String version) {
        return instance.webApiService.getShoppingCart(854,version)
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * The cart item JSON is passed through untouched; building a well-formed string is the
     * caller's job, and the returned ReturnCode is the only feedback.
     */
    public static Observable<ReturnCode> updateShoppingCartQty(String cartItemJsonString) {
        return instance.webApiService.updateShoppingCartQty(cartItemJsonString)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Both ids are turned into decimal text with String.valueOf because the service method takes
     * Strings, e.g. 1203 and 1 become "1203" and "1".
     */
    public static Observable<String> insertTraceSalePageItem(int salepageId , int salepageType) {
        return instance.webApiService.getTraceSalePageInsertItem(String.valueOf(salepageId) ,String.valueOf(salepageType))
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * All four ints go to the service in the order they arrive: shopCartItemId, salePageId, skuId,
     * qty. Because they share a type, a reordered service signature would still compile and remove
     * the wrong item or quantity.
     */
    public static Observable<String> removeShoppingCartItem(int shopCartItemId, int salePageId, int skuId, int qty) {
        return instance.webApiService.getShoppingCartRemoveItem(shopCartItemId, salePageId, skuId, qty)
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * Unlike most shop-scoped calls here, shopId is forwarded, converted to text with
     * String.valueOf, e.g. 854 becomes "854". The count comes back as a String, not a number.
     */
    public static Observable<String> fetchShoppingCartItemCount(int shopId) {
        return instance.webApiService.getShoppingCartItemCount(String.valueOf(shopId))
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * Two JSON strings go through as given, the cart items first and the second payload next. Both
     * are Strings, so swapping them at a call site compiles but sends the wrong bodies.
     * fetchBasketListAfterCalculate takes the same pair but returns a parsed Basket instead of a
     * String.
     */
    public static Observable<String> calculateShoppingCart(String cartItemJsonString, String jsonString) {
        return instance.webApiService.calculateShoppingCart(cartItemJsonString, jsonString)
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * Forwards the payment JSON untouched and returns the ReturnCode; no local validation of the
     * payload happens.
     */
    public static Observable<ReturnCode> requestPayProcess(String payJsonString) {
        return instance.webApiService.requestPayProcess(payJsonString)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Builds a registration record, serialises it with the shared Gson, encrypts it, and sends the
     * result with a timestamp and a signature as three map entries. The order of steps matters:
     * the signature is computed over the timestamp and the ciphertext, so both must exist before
     * sign runs. The shopId argument is not used: ShopID is set to 854, and platformID is always
     * "Android".
     */
    public static Observable<ReturnCode> registerNotify(String uidStr, int shopId, String tken) {
        NotifyRegister notifyRegister = new NotifyRegister();
        notifyRegister.UDID = uidStr;
        notifyRegister.ShopID = 854;
        notifyRegister.platformID = "Android";
        notifyRegister.token = tken;
        // Serialises with the Gson instance held by ApiUrlProvider, so the JSON field names follow
        // that Gson's configuration applied to the NotifyRegister fields.
        String jsonString = ApiUrlProvider.gson.toJson(notifyRegister);
        CipherHelper cipherHelper = ApiUrlProvider.getInstance().cipherHelper;
        CipherData cipherData = new CipherData();
        // Only the encrypted form of the JSON goes into the request; jsonString itself is not put
        // in the map.
        String postCipherText = cipherHelper.encrypt(jsonString);
        cipherData.cipherText = postCipherText;

        // Unix seconds shifted by eight hours (UTC+8)
        cipherData.cipherKey = Long.toString((System.currentTimeMillis() / 1000) + (8 * 60 * 60));
        // postCipherText is reused to hold the timestamp text, so from here it no longer holds the
        // ciphertext, which stays in cipherData.cipherText. Example: at 5,000,000 ms the timestamp
        // is 5,000 plus 28,800, giving "33800".
        postCipherText = cipherData.cipherKey;
        // The cipherIv field carries the signature. sign receives the timestamp text first and the
        // ciphertext second, and changing either value after this line would leave the signature
        // out of step with what is sent.
        cipherData.cipherIv = cipherHelper.sign(postCipherText, cipherData.cipherText);

        // The three values are sent by key name: timeStamp from cipherKey, cipherText as is, and
        // signature from cipherIv. A HashMap keeps no insertion order, so the entries must be read
        // by key, not by position.
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("timeStamp", cipherData.cipherKey);
        requestMap.put("cipherText", cipherData.cipherText);
        requestMap.put("signature", cipherData.cipherIv);
        return instance.webApiService.getNotifyRegisterRequest(requestMap)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Sends the device id and the new token as given; unlike registerNotify, nothing is
     * serialised, encrypted or signed here.
     */
    public static Observable<ReturnCode> updateNotifyToken(String uidStr, String tken) {
        return instance.webApiService.getNotifyUpdateTokenRequest(uidStr, tken)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Forwards shopId as given to the e-coupon service and returns the raw String response.
     */
    public static Observable<String> fetchMemberECouponListByUsingDateTime(int shopId) {
        return instance.eCouponService.getMemberECouponListByUsingDateTime(shopId)
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * page and pageSize are boxed Integers passed through unchanged, so a null reaches the service
     * as null instead of failing here.
     */
    public static Observable<PromotionDetail> fetchPromotionDetailList(int promotionId, Integer page, Integer pageSize)
    {
        return instance.webApiService.getPromotionDetailList(promotionId, page, pageSize)
                .compose(new SchedulerTransformer<PromotionDetail>());
    }

    /**
     * Only page comes from the arguments: the shop id is fixed at 854, the page size is fixed at
     * 50 whatever pageSize says, and an empty string fills the fourth service parameter.
     */
    public static Observable<LocationListForPickup> fetchShoppingCartLocationList(int shopId, int page, int pageSize) {
        return instance.webApiService.getShoppingCartLocationList(854, page, 50, "")
                .compose(new SchedulerTransformer<LocationListForPickup>());
    }

    /**
     * isOnlineShop is forwarded as a boolean; the shop id is fixed at 854.
     */
    public static Observable<VipMemberDataRoot> fetchVipInfo(int shopId, boolean isOnlineShop) {
        return instance.webApiService.getVipInfo(854,isOnlineShop)
                .compose(new SchedulerTransformer<VipMemberDataRoot>());
    }

    /**
     * Neither argument is read: the request always asks shop 854 for 12 keywords, so a caller
     * passing a count of 20 still sends 12.
     */
    public static Observable<ShopHotKeywordList> fetchShopHotKeywordList(int shopId, int count) {
        return instance.webApiService.getShopHotKeywordList(854,12)
                .compose(new SchedulerTransformer<ShopHotKeywordList>());
    }

    /**
     * The keyword goes through unchanged and the shop id is fixed at 854. The result is a bare
     * list of terms rather than a wrapper object.
     */
    public static Observable<ArrayList<SearchTerm>> fetchSearchTermList(String keyword, int shopId) {
        return instance.webApiService.getShopSalePageTermListByKeyword(keyword, 854)
                .compose(new SchedulerTransformer<ArrayList<SearchTerm>>());
    }

    /**
     * isOnlineShop is a String here, not a boolean as in fetchVipInfo, and is forwarded as given;
     * the shop id is fixed at 854.
     */
    public static Observable<ShopPayTypeAndShippingTypeList> fetchShopPayTypeAndShippingTypeList(int shopId, String isOnlineShop) {
        return instance.webApiService.getShopPayTypeAndShippingTypeList(854,isOnlineShop)
                .compose(new SchedulerTransformer<ShopPayTypeAndShippingTypeList>());
    }

    /**
     * Fourteen values are forwarded by position, and several share the String type, so the service
     * signature must keep exactly this order. Swapping two Strings would still compile and send
     * the wrong filters.
     */
    public static Observable<ShopSalePageBySearch> fetchShopSalePageBySearch(int pageId, String serachTerm, String keyword, int page, int p, boolean onlyActiveSalePage, String category, String seller, String size, String color, String otherDes, double lowPrice, boolean hasStock, String orderBy) {
        return instance.webApiService.getShopSalePageBySearch( pageId, serachTerm, keyword,  page,  p,  onlyActiveSalePage,  category,  seller,  size,  color,  otherDes,  lowPrice,  hasStock, orderBy)
                .compose(new SchedulerTransformer<ShopSalePageBySearch>());
    }

    /**
     * All eight arguments, shopId included, are forwarded in order. As in the sale-page search,
     * several Strings sit side by side, so the service signature must keep this exact order.
     */
    public static Observable<ShopCategoryListBySearch> fetchShopCategoryListBySearch(int shopId, String serachTerm, String keyword, String color, String size, String otherDes, double lowPrice, boolean hasStock) {
        return instance.webApiService.getShopCategoryListBySearch( shopId,  serachTerm,  keyword,  color,  size,  otherDes,  lowPrice,  hasStock)
                .compose(new SchedulerTransformer<ShopCategoryListBySearch>());
    }

    /**
     * Served by the CDN service. sortType, offset and pageSize go through, while the shop id is
     * fixed at 854.
     */
    public static Observable<PromotionDiscount> fetchShopPromotionDiscountList(int shopID, String sortType, int offset, int pageSize) {
        return instance.cdnService.getShopPromotionDiscountList(854,sortType,offset,pageSize)
                .compose(new SchedulerTransformer<PromotionDiscount>());
    }

    /**
     * Looks up one promotion by id on the CDN service; no shop id is sent.
     */
    public static Observable<PromotionV2Detail> fetchPromotionDetailV2(int promotionId) {
        return instance.cdnService.getPromotionDetailV2(promotionId)
                .compose(new SchedulerTransformer<PromotionV2Detail>());
    }

    /**
     * Only promotionId, page and salepageOrderType come from the arguments. The shop id is fixed
     * at 854 and the page size at 100, so pageSize is not read.
     */
    public static Observable<PromoteSalePage> fetchPromoteSalePageList(int shopId, int promotionId, int page, int salepageOrderType, int pageSize) {
        return instance.cdnService.getPromoteSalePageList(854, promotionId, page, salepageOrderType, 100)
                .compose(new SchedulerTransformer<PromoteSalePage>());
    }

    /**
     * Reads one sale page from the CDN service by id alone.
     */
    public static Observable<SalePage> fetchSalePage(int salePageId) {
        return instance.cdnService.getSalePage(salePageId)
                .compose(new SchedulerTransformer<SalePage>());
    }

    /**
     * Both JSON strings are forwarded in order, cart items first and order second. The response is
     * parsed into a Basket rather than returned as a String as in calculateShoppingCart.
     */
    public static Observable<Basket> fetchBasketListAfterCalculate(String cartItemJsonString, String orderJsonString) {
        return instance.webApiService.getBasketListAfterCalculate(cartItemJsonString, orderJsonString)
                .compose(new SchedulerTransformer<Basket>());
    }

    /**
     * Every argument, shopId included, is forwarded. salePageId and skuId are long here, while
     * removeShoppingCartItem takes them as int.
     */
    public static Observable<ReturnCode> addToShoppingCart(int shopId, long salePageId, long skuId, int qty) {
        return instance.webApiService.getAddToShoppingCart(shopId, salePageId, skuId, qty)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * The shop id is fixed at 854, and the CDN returns every home layout template as one list.
     */
    public static Observable<ArrayList<LayoutTemplateCodeAndData>> fetchShopAllHomeLayoutTemplate(int shopId) {
        return instance.cdnService.getShopAllHomeLayoutTemplate(854)
                .compose(new SchedulerTransformer<ArrayList<LayoutTemplateCodeAndData>>());
    }

    /**
     * Flattens the client list into indexed form keys, three per client, and sends them with the
     * value object's own shopId instead of the fixed 854. The LinkedHashMap keeps insertion order,
     * so keys go out index by index. Example: two clients give infos[0].InfoModuleId,
     * infos[0].InfoModuleType, infos[0].Order, then the same three keys for infos[1]. An empty
     * list sends only the shop id; a null list or a null client throws NullPointerException.
     */
    public static Observable<ArrayList<InfoModuleItemOfficial>> fetchInfoModuleOfficial(InfoModuleOfficialValues infoModuleOfficialItem) {
        Map<String, String> map = new LinkedHashMap<>();
        int size = infoModuleOfficialItem.infoModuleClients.size();
        for (int i = 0; i < size; i++) {
            InfoModuleClientOfficial official = infoModuleOfficialItem.infoModuleClients.get(i);
            map.put("infos[" + i + "].InfoModuleId", official.InfoModuleId);
            map.put("infos[" + i + "].InfoModuleType", official.InfoModuleType);
            // Order is converted with String.valueOf, so an Order of 3 becomes "3"; the id and
            // type are put as they are.
            map.put("infos[" + i + "].Order", String.valueOf(official.Order));
        }
        int shopId = infoModuleOfficialItem.shopId;
        return instance.cdnService.getInfoModuleOfficial(shopId, map)
                .compose(new SchedulerTransformer<ArrayList<InfoModuleItemOfficial>>());
    }

    /**
     * All three arguments, shopId included, are forwarded to the web API service.
     */
    public static Observable<SaleRanking> fetchHotSaleRanking(int shopId, int categoryId, String sortField) {
        return instance.webApiService.getHotSaleRanking(shopId, categoryId, sortField)
                .compose(new SchedulerTransformer<SaleRanking>());
    }

    /**
     * Builds a form map from the value object: one cidList[i] entry per category id in list order,
     * then maxCount, orderBy and startIndex. Example: cidList [5, 9], maxCount 20, orderby
     * "Sales", startIndex 0 give cidList[0]=5, cidList[1]=9, maxCount=20, orderBy=sales,
     * startIndex=0. The shop id comes from the object, not the fixed 854.
     */
    public static Observable<RecommendSalePageListReturnCode> fetchRecommendSalePageList(RecommendSalePageListValue recommendSalePageItem) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < recommendSalePageItem.cidList.size(); i++) {
            // Each id is turned into text with toString, so a null entry throws
            // NullPointerException here. An empty list adds no cidList keys.
            map.put("cidList[" + i + "]", recommendSalePageItem.cidList.get(i).toString());
        }
        map.put("maxCount", String.valueOf(recommendSalePageItem.maxCount));
        // The sort value is lower-cased before sending, so "Price" and "price" produce the same
        // request. A null orderby throws NullPointerException.
        map.put("orderBy", String.valueOf(recommendSalePageItem.orderby.toLowerCase()));
        map.put("startIndex", String.valueOf(recommendSalePageItem.startIndex));
        int shopId = recommendSalePageItem.shopId;
        return instance.cdnService.getRecommendSalePageList(shopId, map)
                .compose(new SchedulerTransformer<RecommendSalePageListReturnCode>());
    }

    /**
     * Prefixes the content name before the call, e.g. "Default" becomes "MobileHome_Default"; a
     * null content becomes "MobileHome_null" through string concatenation. The shop id is fixed at
     * 854.
     */
    public static Observable<ArrayList<LayoutTemplateData>> fetchLayoutTemplateData(int shopId, String content) {
        content = "MobileHome_" + content;
        return instance.cdnService.getLayoutTemplateData(854, content)
                .compose(new SchedulerTransformer<ArrayList<LayoutTemplateData>>());
    }

    /**
     * The first argument is forwarded as the first service parameter, and the literal "app" is
     * inserted as the fourth, between tpye and page.
     */
    public static Observable<SalePageList> fetchSalePageListByShopCategory(int ageId, int categoryId, String tpye, int page)
    {
        return instance.cdnService.getSalePageListByShopCategory(ageId, categoryId, tpye, "app", page)
                .compose(new SchedulerTransformer<SalePageList>());
    }

    /**
     * The argument is not read; the shop id sent is fixed at 854.
     */
    public static Observable<InfoModuleRecommandation> fetchInfoModuleRecommandation(int shopIdb) {
        return instance.webApiService.getInfoModuleRecommandation(854)
                .compose(new SchedulerTransformer<InfoModuleRecommandation>());
    }


    /**
     * Asks Facebook for a token with the app id, the app secret and the grant type
     * "client_credentials", which is the OAuth client-credentials flow, so the token stands for
     * the app, not for a signed-in user.
     */
    public static Observable<FBLogin> fetchFBToken(String fbapp_id, String fb_app_secret) {
        return instance.facebookService.getFBToken(fbapp_id, fb_app_secret, "client_credentials")
                .compose(new SchedulerTransformer<FBLogin>());
    }


    /**
     * Both values are forwarded unchanged, nextPage first and token second, and the response is
     * parsed into an FBContainer.
     */
    public static Observable<FBContainer> fetchFBData(String nextPage, String token) {
        return instance.facebookService.getFBData(nextPage, token)
                .compose(new SchedulerTransformer<FBContainer>());
    }

    /**
     * Returns the photos response as a raw String, unlike fetchFBData, which returns a parsed
     * FBContainer.
     */
    public static Observable<String> fetchFBPhotos(String albtoId, String token) {
        return instance.facebookService.getFBPhotos(albtoId, token)
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * version is forwarded; the shop id is fixed at 854.
     */
    public static Observable<ShopShipping> fetchShopShipping(int shopId, String version) {
        return instance.webApiService.getShopShipping(854,version)
                .compose(new SchedulerTransformer<ShopShipping>());
    }

    /**
     * Forwards the area id only; no shop id is sent.
     */
    public static Observable<CityAreaListRoot> fetchCityAreaList(int areaId) {
        return instance.webApiService.getCityAreaList(areaId)
                .compose(new SchedulerTransformer<CityAreaListRoot>());
    }

    /**
     * lat and lon are boxed Doubles passed through, so null coordinates reach the service as null.
     */
    public static Observable<LocationListRoot> fetchLocationList(int areaId, Double lat, Double lon) {
        return instance.webApiService.getLocationList(areaId, lat, lon)
                .compose(new SchedulerTransformer<LocationListRoot>());
    }

    /**
     * Four ints go through in the order cityId, locationNo, shopId, areaId. Because they share a
     * type, the service signature must keep this order. shopId is forwarded here, not replaced.
     */
    public static Observable<LocationListByCityRoot> fetchLocationListByArea(int cityId, int locationNo,  int shopId,int areaId ) {
        return instance.webApiService.getLocationListByArea(cityId, locationNo, shopId,areaId)
                .compose(new SchedulerTransformer<LocationListByCityRoot>());
    }

    /**
     * Takes the same three leading ints as fetchLocationListByArea, in the same order, but sends
     * no area id.
     */
    public static Observable<LocationListByCityRoot> fetchOverseaLocationList(int cityId, int locationNo,  int shopId ) {
        return instance.webApiService.getOverseaLocationList(cityId, locationNo, shopId)
                .compose(new SchedulerTransformer<LocationListByCityRoot>());
    }

    /**
     * Uses the same argument order as fetchLocationListByArea: cityId, locationNo, shopId, areaId,
     * all forwarded.
     */
    public static Observable<LocationListByCityRoot> fetchLocationListByCity(int cityId, int locationNo,  int shopId, int areaId ) {
        return instance.webApiService.getLocationListByCity(cityId, locationNo, shopId ,areaId)
                .compose(new SchedulerTransformer<LocationListByCityRoot>());
    }

    /**
     * Read from the CDN service with the shop id fixed at 854.
     */
    public static Observable<ShopIntroduction> fetchShopIntroduction( int shopId) {
        return instance.cdnService.getShopIntroduction(854)
                .compose(new SchedulerTransformer<ShopIntroduction>());
    }

    /**
     * Fetches the push profile for one device id. updateAppPushProfileData takes this same
     * response type back to send changes.
     */
    public static Observable<NotifyProfileReturnCode> fetchAppPushProfileData(String uuid)
    {
        return instance.webApiService.getAllAppPhshProfileDataV2(uuid)
                .compose(new SchedulerTransformer<NotifyProfileReturnCode>());

    }

    /**
     * Takes the profile list out of a previously fetched NotifyProfileReturnCode and wraps it in a
     * new NotifyProfileInputData. The list reference is assigned, not copied, so the input and the
     * caller's object share one list. A null Data throws NullPointerException.
     */
    public static Observable<ReturnCode> updateAppPushProfileData(NotifyProfileReturnCode notifyProfileReturnCode)
    {
        NotifyProfileInputData inputData = new NotifyProfileInputData();
        inputData.appPushProfileDataEntites = notifyProfileReturnCode.Data.APPPushProfileList;

        return  instance.webApiService.setAPPPushProfileDataV2(inputData)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Prefixes the category with "Android_", e.g. "3" becomes "Android_3". versionName and date go
     * through unchanged, and the shop id is fixed at 854.
     */
    public static Observable<Announcement> fetchAppAnnouncementList(int shopId,  String versionName, String date, String categoryId) {
        categoryId = "Android_" + categoryId;
        return instance.cdnService.getAppAnnouncementList( 854,versionName,date,categoryId)
                .compose(new SchedulerTransformer<Announcement>());
    }

    /**
     * version is forwarded and the shop id is fixed at 854; the caller reads the ShopStatus to
     * decide whether the app may run.
     */
    public static Observable<ShopStatus> checkAppIsEnable( int shopId, String version) {
        return instance.webApiService.checkAppIsEnable(854,version)
                .compose(new SchedulerTransformer<ShopStatus>());
    }

    /**
     * The response is a single Integer, not a list. The shop id is fixed at 854; fetchDataList
     * returns a TraceSalePageList for the same shop.
     */
    public static Observable<Integer> fetchTraceSalePageList(int shopId) {
        return instance.webApiService.traceSalePageList( 854)
                .compose(new SchedulerTransformer<Integer>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<ActivityList> fetchActivityList(int shopId){
        return instance.webApiService.getActivityList(854)
                .compose(new SchedulerTransformer<ActivityList>());
    }

    /**
     * Read from the CDN service with the shop id fixed at 854.
     */
    public static Observable<ShopCategoryList> fetchShopCategoryList(int shopId){
        return instance.cdnService.getShopCategoryList(854)
                .compose(new SchedulerTransformer<ShopCategoryList>());
    }


    /**
     * The shop id is fixed at 854.
     */
    public static Observable<LocationRefereeSetting> fetchAppRefereeProfile(int shopId){
        return instance.webApiService.getAppRefereeProfile(854)
                .compose(new SchedulerTransformer<LocationRefereeSetting>());
    }

    /**
     * Uses the api2 service and forwards shopId as given.
     */
    public static Observable<PhpCouponList> fetchCouponList(int shopId){
        return instance.api2Service.couponList(shopId)
                .compose(new SchedulerTransformer<PhpCouponList>());
    }

    /**
     * Real-time data for one sale page comes from the web API service, while fetchSalePage and
     * fetchSalePageMoreInfo read from the CDN service.
     */
    public static Observable<SalePageRealTimeDatum> fetchSalePageRealTimeData(int salepageid){
        return instance.webApiService.getSalePageRealTimeData(salepageid)
                .compose(new SchedulerTransformer<SalePageRealTimeDatum>());
    }

    /**
     * shopId and page are both forwarded; the sort key is the only value not taken from the
     * arguments.
     */
    public static Observable<SalePageHotList> fetchSalePageHotList(int shopId,int page){
        // The list is sorted by the sort key of `SortOrder.DEFAULT`.
        return instance.cdnService.getSalePageHotListByShopCategoryId(shopId,SortOrder.DEFAULT.sortKey,page)
            .compose(new SchedulerTransformer<SalePageHotList>());
    }


    /**
     * Read from the CDN service by sale page id.
     */
    public static Observable<SalePageMoreInfo> fetchSalePageMoreInfo(int salepageid){
        return instance.cdnService.getSalePageMoreInfo(salepageid)
                .compose(new SchedulerTransformer<SalePageMoreInfo>());
    }

    /**
     * Joins the ids into one comma-separated string: ArrayList.toString gives "[12, 34, 56]" and
     * the regex removes whitespace and both brackets, leaving "12,34,56". An empty list sends "",
     * and a null entry appears as the text null.
     */
    public static Observable<SalePageListByIds> fetchSalePageListByIds(ArrayList<Integer> ids){
        return instance.webApiService.getSalepageDataByIds(ids.toString().replaceAll("[\\s\\[\\]]", ""))
                .compose(new SchedulerTransformer<SalePageListByIds>());
    }

    /**
     * Forwards shopId as given.
     */
    public static Observable<RewardPointDetailRoot> fetchRewardPointDetail(int shopId){
        return instance.webApiService.getRewardPointDetail(shopId)
                .compose(new SchedulerTransformer<RewardPointDetailRoot>());
    }

    /**
     * Forwards shopId as given.
     */
    public static Observable<MemberRewardPointRoot> fetchMemberRewardPoint(int shopId){
        return instance.webApiService.getMemberRewardPoint(shopId)
                .compose(new SchedulerTransformer<MemberRewardPointRoot>());
    }

    /**
     * Token, phone number and shopId are forwarded in that order to the login service.
     */
    public static Observable<LoginReturnCode> createFacebookMemberRegister(String token, String phoneNumber, int shopId){
        return instance.loginService.createFacebookMemberRegisterRequest(token,phoneNumber,shopId)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Forwards the phone number and shopId.
     */
    public static Observable<LoginReturnCode> createTorlaNixMemberRegister(String phoneNumber,int shopId){
        return instance.loginService.createTorlaNixMemberRegisterRequest(phoneNumber,shopId)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Forwards the token and shopId.
     */
    public static Observable<LoginReturnCode> fetchFacebookMemberRegisterStatus(String token, int shopId){
        return instance.loginService.getFacebookMemberRegisterStatus(token,shopId)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Forwards the login id and shopId.
     */
    public static Observable<LoginReturnCode> fetchTorlaNixMemberRegisterStatus(String loginId,int shopId){
        return instance.loginService.getTorlaNixMemberRegisterStatus(loginId,shopId)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> loginFacebookMember(@Query("token") String token, @Query("shopId") int shopId, @Query("source") String source, @Query("device") String device,@Query("appVer") String appVer)
    {
        return instance.loginService.loginFacebookMember(token,shopId,source,device,appVer)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * No arguments are passed from here, and the result is a raw String.
     */
    public static Observable<String> mergeMemberFavorites()
    {
        return instance.webApiService.mergeMemberFavorites()
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * The shop id is fixed at 854. Returns a TraceSalePageList, while fetchTraceSalePageList
     * returns only an Integer.
     */
    public static Observable<TraceSalePageList> fetchDataList(int shopId)
    {
        return instance.webApiService.getDataList(854)
                .compose(new SchedulerTransformer<TraceSalePageList>());
    }

    public static Observable<LoginThirdPartyReturnCode> getThirdpartyMemberRegisterStatus(@Query("loginId") String loginId,
                                                                                   @Query("password") String password,
                                                                                   @Query("shopId") int shopId)
    {
        return instance.loginService.getThirdpartyMemberRegisterStatus(loginId,password,shopId)
                .compose(new SchedulerTransformer<LoginThirdPartyReturnCode>());
    }

    public static Observable<ReturnCode> createThirdpartyMemberRegisterRequest(@Query("authSessionToken") String authSessionToken,
                                                                               @Query("cellPhone") String cellPhone,
                                                                              @Query("shopId") int shopId)
    {
       return instance.loginService.createThirdpartyMemberRegisterRequest(authSessionToken,cellPhone,shopId)
               .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Forwards the phone number and shopId.
     */
    public static Observable<LoginReturnCode> createTorlaNixMemberResetPassword(String phoneNumber,int shopId)
    {
        return instance.loginService.createTorlaNixMemberResetPasswordRequest(phoneNumber, shopId)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    public static Observable<LoginReturnCode> loginTorlaNixMember(@Query("cellPhone") String cellPhpone,
                                                                @Query("password") String password,
                                                                @Query("shopId") int shopId,
                                                                @Query("source") String source,
                                                                @Query("device") String device,
                                                                @Query("appVer") String appVer
                                                                )
    {
        return instance.loginService.loginTorlaNixMember(cellPhpone,shopId,password,source,device,appVer)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Sends only the login token; no shop id is involved.
     */
    public static Observable<LoginReturnCode> refreshLogin(String loginToken)
    {
        return instance.loginService.refreshLogin(loginToken)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Sends only the phone number.
     */
    public static Observable<LoginReturnCode> fetchPhoneDialVerifyStatus(String phpone)
    {
        return instance.loginService.getPhoneDialVerifyStatus(phpone)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * version is forwarded; the shop id is fixed at 854.
     */
    public static Observable<ThirdPartyAuthInfoRoot> fetchShopThirdpartyAuthInfo(int shopId,String version)
    {
        return instance.loginService.getShopThirdpartyAuthInfo(854,version)
                .compose(new SchedulerTransformer<ThirdPartyAuthInfoRoot>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<VipMemberBenefitsModel> fetchVipMemberBenefits(int shopId)
    {
        return instance.webApiService.getVipMemberBenefits(854)
                .compose(new SchedulerTransformer<VipMemberBenefitsModel>());
    }

    /**
     * The token is forwarded; the shop id is fixed at 854.
     */
    public static Observable<LoginThirdPartyReturnCode> fetchThirdpartyMemberRegisterStatusWithToken(int shopId,String token)
    {
        return  instance.loginService.getThirdpartyMemberRegisterStatusWithToken(854,token)
                .compose(new SchedulerTransformer<LoginThirdPartyReturnCode>());
    }

    /**
     * token, source, device and appVer are forwarded; shopId is replaced by 854.
     */
    public static Observable<LoginReturnCode> loginThirdpartyMember( String token,
                                                                     int shopId,
                                                                     String source,
                                                                     String device,
                                                                     String appVer)
    {
        return instance.loginService.loginThirdpartyMember(token,854,source,device,appVer)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * phoneNumber, source and device are forwarded; shopId is replaced by 854.
     */
    public static Observable<LoginReturnCode> resendVerifyCode(String phoneNumber, int shopId, String source, String device)
    {
        return instance.loginService.resendVerifyCode(phoneNumber,854,source,device)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Seven values go through in order with shopId replaced by 854. Five adjacent Strings
     * (verifyCode, name, password, source, device) mean a misordered service signature would still
     * compile.
     */
    public static Observable<LoginReturnCode> confirmFacebookMemberVerifyCode(String phoneNumber,
                                                                              int shopId,
                                                                              String verifyCode,
                                                                              String name,
                                                                              String password,
                                                                              String source,
                                                                              String device)
    {
        return instance.loginService.confirmFacebookMemberVerifyCode(phoneNumber,854,verifyCode,name,password,source,device)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * The same as confirmFacebookMemberVerifyCode without device: six values in order, shop id
     * fixed at 854.
     */
    public static Observable<LoginReturnCode> confirmFacebookMemberPhoneDialVerify(String phoneNumber,
                                                                                   int shopId,
                                                                                   String verifyCode,
                                                                                   String name,
                                                                                   String password,
                                                                                   String source)
    {
        return instance.loginService.confirmFacebookMemberPhoneDialVerify(phoneNumber,854,verifyCode,name,password,source)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * phoneNumber, verifyCode and password are forwarded around the fixed shop id 854.
     */
    public static Observable<LoginReturnCode> confirmTorlaNixMemberVerifyCode(String phoneNumber,
                                                                            int shopId,
                                                                            String verifyCode,
                                                                            String password)
    {
        return instance.loginService.confirmTorlaNixMemberVerifyCode(phoneNumber,854,verifyCode,password)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Only phoneNumber and password are forwarded, with the shop id fixed at 854; no verify code
     * is sent.
     */
    public static Observable<LoginReturnCode> confirmTorlaNixMemberPhoneDialVerify(String phoneNumber,
                                                                                 int shopId,
                                                                                 String password)
    {
        return instance.loginService.confirmTorlaNixMemberPhoneDialVerify(phoneNumber,854,password)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Seven values in order, shop id fixed at 854; the String order matches
     * confirmFacebookMemberVerifyCode.
     */
    public static Observable<LoginReturnCode> confirmThirdpartyMemberVerifyCode(String phoneNumber,
                                                                                int shopId,
                                                                                String verifyCode,
                                                                                String name,
                                                                                String password,
                                                                                String source,
                                                                                String device)
    {
        return instance.loginService.confirmThirdpartyMemberVerifyCode(phoneNumber,854,verifyCode,name,password,source,device)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Six values in order, shop id fixed at 854; it mirrors confirmFacebookMemberPhoneDialVerify.
     */
    public static Observable<LoginReturnCode> confirmThirdpartyMemberPhoneDialVerify(String phoneNumber,
                                                                                     int shopId,
                                                                                     String verifyCode,
                                                                                     String name,
                                                                                     String password,
                                                                                     String source)
    {
        return instance.loginService.confirmThirdpartyMemberPhoneDialVerify(phoneNumber,854,verifyCode,name,password,source)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * verifyCode comes before the three passwords here, while finishTorlaNixMemberRegister takes
     * oldPassword and newPassword before verifyCode. Each forwards in its own order with the shop
     * id fixed at 854, so callers must not assume the two share a layout.
     */
    public static Observable<LoginReturnCode> finishTorlaNixMemberResetPassword(String phoneNumber,
                                                                              int shopId,
                                                                              String verifyCode,
                                                                              String oldPassword,
                                                                              String newPassword,
                                                                              String tempPassword)
    {
        return  instance.loginService.finishTorlaNixMemberResetPassword(phoneNumber,854,verifyCode,oldPassword,newPassword,tempPassword)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * Forwards phoneNumber, oldPassword, newPassword, verifyCode, tempPassword in that order with
     * the shop id fixed at 854.
     */
    public static Observable<LoginReturnCode> finishTorlaNixMemberRegister(String phoneNumber,
                                                                         int shopId,
                                                                         String oldPassword,
                                                                         String newPassword,
                                                                         String verifyCode,
                                                                         String tempPassword)
    {
        return instance.loginService.finishTorlaNixMemberRegister(phoneNumber,854,oldPassword,newPassword,verifyCode,tempPassword)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * locationId is forwarded; the shop id is fixed at 854.
     */
    public static Observable<RefereeEmployeeList> fetchLocationEmployeeList(int shopId,int locationId)
    {
        return instance.webApiService.getLocationEmployeeList(854,locationId)
                .compose(new SchedulerTransformer<RefereeEmployeeList>());
    }

    /**
     * employeeId is a boxed Integer and may be null; it is forwarded as given with source,
     * locationId and isAutoAssigned, and the shop id is fixed at 854.
     */
    public static Observable<RefereeInsert> insertAppReferee(String source,
                                                             int shopId,
                                                             int locationId,
                                                             Integer employeeId,
                                                             boolean isAutoAssigned)
    {
        return instance.webApiService.insertAppReferee(source,854,locationId,employeeId,isAutoAssigned)
                .compose(new SchedulerTransformer<RefereeInsert>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<ECouponMemberList> fetchMemberECouponList(int shopId)
    {
        return instance.eCouponService.getMemberECouponList(854)
                .compose(new SchedulerTransformer<ECouponMemberList>());
    }

    public static Observable<ECouponIncludeDetail> getECouponDetail(@Query("id")int couponId)
    {
        return instance.eCouponService.getECouponDetail(couponId)
                .compose(new SchedulerTransformer<ECouponIncludeDetail>());
    }

    /**
     * Both endpoint and version are forwarded unchanged; no shop id is sent.
     */
    public static Observable<ECouponStatusList> fetchMemberECouponStatusList( String endpoint, String version) {
        return instance.eCouponService.getMemberECouponStatusList( endpoint, version)
                .compose(new SchedulerTransformer<ECouponStatusList>());
    }

    /**
     * Forwards the e-coupon id and cc unchanged.
     */
    public static Observable<ReturnCode> setMemberECouponByECouponId(int eCouponId, String cc) {
        return instance.eCouponService.setMemberECouponByECouponId(eCouponId, cc)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Forwards the e-coupon id and method unchanged.
     */
    public static Observable<ReturnCode> setMemberFirstDownloadECouponByECouponId(int eCouponId, String method) {
        return instance.eCouponService.setMemberFirstDownloadECouponByECouponId(eCouponId, method)
        .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * No arguments; the service call alone decides which member's info is returned.
     */
    public static Observable<LocationWizardMemberInfoRoot> fetchMemberInfo() {
        return instance.webApiService.getMemberInfo()
                .compose(new SchedulerTransformer<LocationWizardMemberInfoRoot>());
    }

    /**
     * Eight values go through in order. The first six are Strings, so the service parameter order
     * must match exactly; shopId is forwarded here, not fixed.
     */
    public static Observable<LocationWizardBeaconInfoRoot> addLocationMember(String beaconKey, String identfier,
                                                                             String major, String minor, String alias,
                                                                             String version, int shopId, int locationId) {
        return instance.webApiService.addLocationMemberRequest(beaconKey, identfier, major, minor,
                alias, version, shopId, locationId)
                .compose(new SchedulerTransformer<LocationWizardBeaconInfoRoot>());
    }

    /**
     * activityId is forwarded; the shop id is fixed at 854.
     */
    public static Observable<ActivityDetail> fetchActivityDetail(int activityId,int shopId){
        return instance.webApiService.getActivityDetail(activityId,854)
                .compose(new SchedulerTransformer<ActivityDetail>());
    }

    /**
     * Forwards activityId and itemId in that order; both are int, so a swap would compile.
     */
    public static Observable<String> deleteItem(int activityId , int itemId){
        return instance.webApiService.deleteItem(activityId,itemId)
                .compose(new SchedulerTransformer<String>());
    }

    /**
     * Article detail by id from the web API service.
     */
    public static Observable<InfoModuleArticleDetail> fetchArticleDetail(int articleId)
    {
        return instance.webApiService.getArticleDetail(articleId)
                .compose(new SchedulerTransformer<InfoModuleArticleDetail>());
    }

    /**
     * Album detail by id from the web API service.
     */
    public static Observable<InfoModuleAlbumDetail> fetchAlbumDetail(int albumId)
    {
        return instance.webApiService.getAlbumDetail(albumId)
                .compose(new SchedulerTransformer<InfoModuleAlbumDetail>());
    }

    /**
     * Video detail by id from the web API service.
     */
    public static Observable<InfoModuleVideoDetail> fetchVideoDetail(int videoId)
    {
        return instance.webApiService.getVideoDetail(videoId)
                .compose(new SchedulerTransformer<InfoModuleVideoDetail>());
    }

    /**
     * Posts the VipMemberPostData object as given. registerVIPMember and insertOrUpdateVIPMember
     * take the same type.
     */
    public static Observable<ReturnCode> bindingShopLocationVIPMember(VipMemberPostData vipMemberPostData)
    {
        return instance.webApiService.bindingShopLocationVIPMember(vipMemberPostData)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Returns a PhpCouponList even for the detail of one coupon.
     */
    public static Observable<PhpCouponList> fetchCouponDetail(int couponId)
    {
        return instance.api2Service.couponDetail(couponId)
                .compose(new SchedulerTransformer<PhpCouponList>());
    }

    /**
     * Forwards the coupon id to the api2 service.
     */
    public static Observable<PhpCouponTakeStatus> takeCoupon(int couponId)
    {
        return instance.api2Service.takeCoupon(couponId)
                .compose(new SchedulerTransformer<PhpCouponTakeStatus>());
    }

    /**
     * lat and lon are boxed Doubles forwarded as given, so null coordinates are sent as null.
     */
    public static Observable<PhpCouponUseStatus> useCoupon(int couponId, Double lat, Double lon)
    {
        return instance.api2Service.useCoupon(couponId, lat, lon)
                .compose(new SchedulerTransformer<PhpCouponUseStatus>());
    }

    /**
     * The code and session token are forwarded; the shop id is fixed at 854.
     */
    public static Observable<ReturnCode> setMemberECouponByCode(int shopId, String code, String sessionToken)
    {
        return instance.eCouponService.setMemberECouponByCode(854, code, sessionToken)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * code is a long here. A literal true is appended as the fifth service argument, and the shop
     * id is fixed at 854.
     */
    public static Observable<VipMemberItemData> fetchVIPMemberItem(int shopId, long code, int eCouponId, String sessionToken)
    {
        return instance.webApiService.getVIPMemberItem(854,code,eCouponId,sessionToken,true)
                .compose(new SchedulerTransformer<VipMemberItemData>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<ThirdPartyTradeOrderRoot> fetchThirdPartyTradesOrderConfiguration(int shopId)
    {
        return instance.webApiService.getThirdPartyTradesOrderConfiguration(854)
                .compose(new SchedulerTransformer<ThirdPartyTradeOrderRoot>());
    }

    /**
     * The session token is forwarded; the shop id is fixed at 854.
     */
    public static Observable<PresentStatus> fetchNonVIPOpenCardPresentStatus(int shopId, String sessionToken)
    {
        return instance.webApiService.getNonVIPOpenCardPresentStatus(854,sessionToken)
                .compose(new SchedulerTransformer<PresentStatus>());
    }

    /**
     * The session token is forwarded; the shop id is fixed at 854.
     */
    public static Observable<PresentStatus> fetchOpenCardPresentStatus(int shopId, String sessionToken)
    {
        return instance.webApiService.getOpenCardPresentStatus(854,sessionToken)
                .compose(new SchedulerTransformer<PresentStatus>());
    }

    /**
     * The session token is forwarded; the shop id is fixed at 854.
     */
    public static Observable<PresentStatus> fetchBirthdayPresentStatus(int shopId, String sessionToken)
    {
        return instance.webApiService.getBirthdayPresentStatus(854,sessionToken)
                .compose(new SchedulerTransformer<PresentStatus>());
    }

    /**
     * Old password first, new second. Both are Strings, so swapping them at a call site would
     * compile. The shop id is fixed at 854.
     */
    public static Observable<LoginReturnCode> changeTorlaNixMemberPassword(String old_password, String new_password,int shopId)
    {
        return instance.loginService.changeTorlaNixMemberPassword(old_password,new_password, 854)
                .compose(new SchedulerTransformer<LoginReturnCode>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<VipShopInfo> fetchVipShopInfo(int shopId){
        return instance.webApiService.getVipShopInfo(854)
                .compose(new SchedulerTransformer<VipShopInfo>());
    }

    /**
     * Posts the VipMemberPostData object as given.
     */
    public static Observable<ReturnCode> registerVIPMember(VipMemberPostData vipMemberPostData)
    {
        return instance.webApiService.registerVIPMember(vipMemberPostData)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * Posts the VipMemberPostData object as given.
     */
    public static Observable<ReturnCode> insertOrUpdateVIPMember(VipMemberPostData vipMemberPostData)
    {
        return instance.webApiService.insertOrUpdateVIPMember(vipMemberPostData)
                .compose(new SchedulerTransformer<ReturnCode>());
    }

    /**
     * rowSize and page are forwarded; the shop id is fixed at 854.
     */
    public static Observable<ArticleModule> fetchArticleList(int shopId,int rowSize,int page) {
        return instance.webApiService.getArticleList(854,rowSize,page)
                .compose(new SchedulerTransformer<ArticleModule>());
    }

    /**
     * rowSize and page are forwarded; the shop id is fixed at 854.
     */
    public static Observable<AlbumModule> fetchAlbumList(int shopId,int rowSize,int page)
    {
        return instance.webApiService.getAlbumList(854,rowSize,page)
                .compose(new SchedulerTransformer<AlbumModule>());
    }

    /**
     * rowSize and page are forwarded; the shop id is fixed at 854.
     */
    public static Observable<VideoModule> fetchVideoList(int shopId,int rowSize,int page)
    {
        return instance.webApiService.getVideoList(854,rowSize,page)
                .compose(new SchedulerTransformer<VideoModule>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<RefereeLocationList> fetchAppRefereeLocationList(int shopId)
    {
        return instance.webApiService.getAppRefereeLocationList(854)
                .compose(new SchedulerTransformer<RefereeLocationList>());
    }

    /**
     * Forwards the sale page id.
     */
    public static Observable<FreeGiftSalePage> fetchIsGiftSalePage(int salePageId)
    {
        return instance.webApiService.getIsGiftSalePage(salePageId)
                .compose(new SchedulerTransformer<FreeGiftSalePage>());
    }

    /**
     * Forwards the sale page id.
     */
    public static Observable<SalePagePrice> fetchSalePagePrice(int salepageId)
    {
        return instance.webApiService.getSalePagePrice(salepageId)
                .compose(new SchedulerTransformer<SalePagePrice>());
    }

    /**
     * Joins the ids the same way as fetchSalePageListByIds, e.g. [7, 8] becomes "7,8", and returns
     * one SellingQty per entry in a list.
     */
    public static Observable<ArrayList<SellingQty>> fetchSellingQtyListNew(ArrayList<Integer> ids)
    {
        return instance.webApiService.getSellingQtyListNew(ids.toString().replaceAll("[\\s\\[\\]]", ""))
                .compose(new SchedulerTransformer<ArrayList<SellingQty>>());
    }

    /**
     * lat and lon are boxed Doubles forwarded as given; the shop id is fixed at 854.
     */
    public static Observable<DONETLbsList> fetchLbsList(int shopId, Double lat, Double lon)
    {
        return instance.webApiService.getLbsList(854,lat,lon)
                .compose(new SchedulerTransformer<DONETLbsList>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<ECouponShopECouponList> fetchECouponListWithoutCode(int shopId)
    {
        return instance.eCouponService.getECouponListWithoutCode(854)
                .compose(new SchedulerTransformer<ECouponShopECouponList>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<RewardPointRoot> fetchRewardPointList(int shopId)
    {
        return instance.webApiService.getRewardPointList(854)
                .compose(new SchedulerTransformer<RewardPointRoot>());
    }

    /**
     * Returns a single Integer; the shop id is fixed at 854.
     */
    public static Observable<Integer> fetchFrontendCount(int shopId)
    {
        return instance.webApiService.getFrontendCount(854)
                .compose(new SchedulerTransformer<Integer>());
    }

    /**
     * Only page comes from the arguments: the first service value is fixed at 854 and the second
     * at 0, so neither shopId nor shopIdb is read.
     */
    public static Observable<ArrayList<NotifyMessage>> fetchFrontendList(int shopId, int shopIdb, int page)
    {
        return instance.webApiService.getFrontendList(854,0,page)
                .compose(new SchedulerTransformer<ArrayList<NotifyMessage>>());
    }

    /**
     * Returns PhpCouponUseStatus, the same type as useCoupon.
     */
    public static Observable<PhpCouponUseStatus> fetchCouponSerialNumber(int couponId)
    {
        return instance.api2Service.getCouponSerialNumber(couponId)
                .compose(new SchedulerTransformer<PhpCouponUseStatus>());
    }

    /**
     * Forwards shopId as given.
     */
    public static Observable<PhpCouponList> fetchMyCoupon(int shopId)
    {
        return instance.api2Service.getMyCoupon(shopId)
                .compose(new SchedulerTransformer<PhpCouponList>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<CrmMemberTierData> fetchCrmMemberTier(int shopId) {
        return instance.webApiService.getCrmMemberTier(854)
                .compose(new SchedulerTransformer<CrmMemberTierData>());
    }

    /**
     * The shop id is fixed at 854.
     */
    public static Observable<CrmShopMemberCard> fetchCrmShopMemberCardInfo(int shopId) {
        return instance.webApiService.getCrmShopMemberCardInfo(854)
                .compose(new SchedulerTransformer<CrmShopMemberCard>());
    }

    /**
     * Read from the CDN service with the shop id fixed at 854.
     */
    public static Observable<ShopContractSetting> fetchShopContractSetting(int shopId){
        return instance.cdnService.getShopContractSetting(854).compose(new SchedulerTransformer<ShopContractSetting>());
    }
}
