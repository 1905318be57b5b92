/*
 * Part of the stand-in shop server (see ShopServer): the catalogue's endpoints (sale pages,
 * categories, browsing history, search, ranking, shipping), each computed from the request and the
 * data of stubs/server/catalog.json. Paths and parameters follow the Retrofit services in
 * com.torlanix.retrofit.apiservice.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import stubs.server.ShopServer.HttpError;
import stubs.server.ShopServer.Request;

import static stubs.server.ShopEndpoints.ok;

public class CatalogEndpoints {
    private final ShopServer server;

    CatalogEndpoints(ShopServer server) {
        this.server = server;
        server.on("cdn/GetSalePage", this::salePage);
        server.on("cdn/GetSalePageListByShopCategory", this::salePageList);
        server.on("cdn/GetShopCategoryList", r -> object("List", list("categories")));
        server.on("cdn/GetSalePageMoreInfo", r -> object("Description", page(r.getInt("salePageId", -1)).get("Description")));
        server.on("cdn/GetSalePageHotListByShopCategoryId", this::hotList);
        server.on("webapi/GetSalePageRealTimeData", this::realTimeData);
        server.on("webapi/GetSalePagePrice", this::price);
        server.on("webapi/GetSellingQtyListNew", this::sellingQty);
        server.on("webapi/GetShopShipping", r -> object("Data", list("shippings")));
        server.on("webapi/GetSalepageDataByIds", this::salePagesByIds);
        server.on("webapi/GetShopHotKeywordList", this::hotKeywords);
        server.on("webapi/GetShopSalePageTermListByKeyword", this::searchTerms);
        server.on("webapi/GetShopPayTypeAndShippingTypeList", r -> ok(payAndShippingTypes()));
        server.on("webapi/GetShopSalePageBySearch", this::search);
        server.on("webapi/GetShopCategoryListBySearch", this::searchCategories);
        server.on("webapi/GetHotSaleRanking", this::ranking);
    }

    private JsonArray list(String name) {
        return server.data.getAsJsonArray(name);
    }

    private static JsonObject object(String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add(key, value);
        return answer;
    }

    /** The sale page with the given id, as kept in the data (its stock changes there). */
    public JsonObject page(int id) {
        return server.shop.salePageById(id);
    }

    /** The category with the given id, at any depth of the tree, or null. */
    private static JsonObject category(JsonArray categories, int id) {
        for (JsonElement element : categories) {
            JsonObject category = element.getAsJsonObject();
            JsonObject found = category.get("ShopCategory_Id").getAsInt() == id ? category
                    : category.has("ChildList") ? category(category.getAsJsonArray("ChildList"), id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The id of the category and of every category below it. */
    private static Set<Integer> withChildren(JsonObject category, Set<Integer> ids) {
        ids.add(category.get("ShopCategory_Id").getAsInt());
        if (category.has("ChildList")) {
            for (JsonElement child : category.getAsJsonArray("ChildList")) {
                withChildren(child.getAsJsonObject(), ids);
            }
        }
        return ids;
    }

    /** Sale pages in the category or below it. */
    private Predicate<JsonObject> inCategory(int categoryId) {
        JsonObject category = category(list("categories"), categoryId);
        Set<Integer> ids = category == null ? Set.of() : withChildren(category, new LinkedHashSet<>());
        return page -> ids.contains(page.get("ShopCategoryId").getAsInt());
    }

    private List<JsonObject> pages(Predicate<JsonObject> filter) {
        List<JsonObject> pages = new ArrayList<>();
        for (JsonElement page : list("salePages")) {
            if (filter.test(page.getAsJsonObject())) {
                pages.add(page.getAsJsonObject());
            }
        }
        return pages;
    }

    /** The order of a sale page list: Default (the shop's order), Newest, PriceHigh, PriceLow. */
    private static Comparator<JsonObject> order(String orderBy) {
        Comparator<JsonObject> order = Comparator.comparingInt(p -> p.get("PublishedOrder").getAsInt());
        if ("Newest".equals(orderBy)) {
            order = order.reversed();
        } else if ("PriceHigh".equals(orderBy)) {
            order = Comparator.comparingDouble(p -> -p.get("Price").getAsDouble());
        } else if ("PriceLow".equals(orderBy)) {
            order = Comparator.comparingDouble(p -> p.get("Price").getAsDouble());
        }
        return order;
    }

    static int stock(JsonObject page) {
        int stock = 0;
        for (JsonElement sku : page.getAsJsonArray("Skus")) {
            stock += sku.getAsJsonObject().get("Qty").getAsInt();
        }
        return stock;
    }

    /** A sale page as lists show it. */
    private static JsonObject listed(JsonObject page) {
        JsonObject item = new JsonObject();
        item.add("SalePageId", page.get("Id"));
        item.add("Title", page.get("Title"));
        item.add("PicUrl", page.getAsJsonArray("ImageList").get(0).getAsJsonObject().get("PicUrl"));
        item.add("Price", page.get("Price"));
        item.add("SuggestPrice", page.get("SuggestPrice"));
        item.add("Tags", page.get("Tags"));
        return item;
    }

    private static JsonArray listed(List<JsonObject> pages) {
        JsonArray items = new JsonArray();
        pages.forEach(page -> items.add(listed(page)));
        return items;
    }

    /**
     * The sale page with its SKUs as options (id, name, stock and the most one order may take), the
     * running promotions that take it and the shop's own e-coupons (their codes left out).
     */
    private Object salePage(Request request) {
        JsonObject page = page(request.getInt("salePageId", -1)).deepCopy();
        page.addProperty("ShopName", server.data.get("shopName").getAsString());
        JsonArray skus = new JsonArray();
        for (JsonElement element : page.getAsJsonArray("Skus")) {
            JsonObject sku = element.getAsJsonObject();
            JsonObject option = new JsonObject();
            option.add("SaleProductSKUId", sku.get("SkuId"));
            option.add("PropertyNameSet", sku.get("Name"));
            option.add("SellingQty", sku.get("Qty"));
            option.addProperty("OnceQty", sku.has("OnceQty") ? sku.get("OnceQty").getAsInt() : 0);
            skus.add(option);
        }
        page.add("SKUPropertySetList", skus);
        page.add("Promotions", promotionsOf(page.get("Id").getAsInt()));
        JsonArray coupons = new JsonArray();
        for (JsonElement coupon : list("ecoupons")) {
            if (!coupon.getAsJsonObject().has("ShopName")) {
                coupons.add(server.shop.eCouponCopy(coupon.getAsJsonObject()));
            }
        }
        JsonArray shops = new JsonArray();
        shops.add(object("ECouponList", coupons));
        page.add("ECoupons", shops);
        return object("data", page);
    }

    /** The running promotions that take the sale page. */
    private JsonArray promotionsOf(int salePageId) {
        JsonArray promotions = new JsonArray();
        for (JsonObject promotion : server.promotions.running()) {
            if (PromotionEndpoints.salePageIds(promotion).contains(salePageId)) {
                promotions.add(server.promotions.detail(promotion));
            }
        }
        return promotions;
    }

    /** One page of a category's sale pages (its sub-categories' included), sorted as asked. */
    private Object salePageList(Request request) {
        int categoryId = request.getInt("categoryId", 0);
        JsonObject category = category(list("categories"), categoryId);
        if (category == null) {
            throw new HttpError(404, ShopEndpoints.returnCode("API0404", "查無分類 " + categoryId).toString());
        }
        List<JsonObject> pages = pages(inCategory(categoryId));
        pages.sort(order(request.get("orderBy")));
        JsonObject answer = object("data", listed(ShopEndpoints.page(pages, request.getInt("offset", 0), request.getInt("pageSize", 40))));
        answer.addProperty("count", pages.size());
        answer.add("name", category.get("Name"));
        answer.addProperty("statusdef", "Normal");
        answer.add("listmode", category.get("ListMode"));
        answer.add("promotionDetailList", category.has("Promotions") ? category.get("Promotions") : new JsonArray());
        return answer;
    }

    /** The department's other sale pages (the tree of the page's top category), sorted as asked. */
    private Object hotList(Request request) {
        int categoryId = request.getInt("shopCategoryId", 0);
        int salePageId = request.getInt("salePageId", -1);
        Predicate<JsonObject> inDepartment = inCategory(categoryId);
        for (JsonElement top : list("categories")) {
            if (withChildren(top.getAsJsonObject(), new LinkedHashSet<>()).contains(categoryId)) {
                inDepartment = inCategory(top.getAsJsonObject().get("ShopCategory_Id").getAsInt());
            }
        }
        List<JsonObject> pages = pages(inDepartment.and(page -> page.get("Id").getAsInt() != salePageId));
        pages.sort(order(request.get("orderBy")));
        return object("data", listed(pages));
    }

    /** Sold out once no SKU has stock left, else the page's own status. */
    private Object realTimeData(Request request) {
        JsonObject page = page(request.getInt("salePageId", -1));
        JsonObject answer = new JsonObject();
        answer.addProperty("StatusDef", stock(page) == 0 ? "SoldOut" : page.get("StatusDef").getAsString());
        return answer;
    }

    private Object price(Request request) {
        JsonObject page = page(request.getInt("salePageId", -1));
        JsonObject answer = new JsonObject();
        answer.add("Price", page.get("Price"));
        answer.add("SuggestPrice", page.get("SuggestPrice"));
        return answer;
    }

    private static List<Integer> ids(Request request) {
        List<Integer> ids = new ArrayList<>();
        for (String id : String.valueOf(request.get("ids")).split(",")) {
            if (id.trim().matches("\\d+")) {
                ids.add(Integer.parseInt(id.trim()));
            }
        }
        return ids;
    }

    /** The stock left of every SKU of the given sale pages. */
    private Object sellingQty(Request request) {
        JsonArray answer = new JsonArray();
        for (int id : ids(request)) {
            for (JsonElement sku : page(id).getAsJsonArray("Skus")) {
                JsonObject qty = new JsonObject();
                qty.add("SaleProductSKUId", sku.getAsJsonObject().get("SkuId"));
                qty.add("SellingQty", sku.getAsJsonObject().get("Qty"));
                answer.add(qty);
            }
        }
        return answer;
    }

    /** The sale pages with the given ids, in the order asked; unknown ids are left out. */
    private Object salePagesByIds(Request request) {
        List<JsonObject> pages = new ArrayList<>();
        for (int id : ids(request)) {
            JsonObject page = server.shop.find("salePages", "Id", id);
            if (page != null) {
                pages.add(page);
            }
        }
        return object("data", listed(pages));
    }

    private Object hotKeywords(Request request) {
        JsonArray keywords = new JsonArray();
        ShopEndpoints.page(list("hotKeywords").asList(), 0, request.getInt("count", Integer.MAX_VALUE)).forEach(keywords::add);
        return ok(keywords);
    }

    /** Hot keywords and sale page titles that hold what was typed, ten at most. */
    private Object searchTerms(Request request) {
        String keyword = String.valueOf(request.get("keyword")).trim().toLowerCase();
        Set<String> terms = new LinkedHashSet<>();
        for (JsonElement hot : list("hotKeywords")) {
            terms.add(hot.getAsString());
        }
        pages(page -> true).forEach(page -> terms.add(page.get("Title").getAsString()));
        JsonArray answer = new JsonArray();
        terms.stream().filter(term -> !keyword.isEmpty() && term.toLowerCase().contains(keyword)).limit(10)
                .forEach(term -> answer.add(object("Term", new JsonPrimitive(term))));
        return answer;
    }

    /** The pay types and shipping types that the shop's sale pages offer. */
    private JsonObject payAndShippingTypes() {
        JsonObject data = new JsonObject();
        for (String name : new String[]{"PayTypeDefList", "ShippingTypeDefList"}) {
            Set<String> types = new LinkedHashSet<>();
            pages(page -> true).forEach(page -> page.getAsJsonArray(name).forEach(type -> types.add(type.getAsString())));
            JsonArray array = new JsonArray();
            types.forEach(array::add);
            data.add(name, array);
        }
        return data;
    }

    /**
     * The sale pages whose title holds the keyword, narrowed by the filters: category (its id),
     * otherDes (a pay or shipping type the page offers), lowPrice and hasStock.
     */
    private List<JsonObject> found(Request request) {
        String keyword = String.valueOf(request.get("keyword")).trim().toLowerCase();
        String category = request.params.getOrDefault("category", "");
        String type = request.params.getOrDefault("otherDes", "");
        double lowPrice = Double.parseDouble(request.params.getOrDefault("lowPrice", "0"));
        boolean hasStock = Boolean.parseBoolean(request.get("hasStock"));
        Predicate<JsonObject> filter = page -> page.get("Title").getAsString().toLowerCase().contains(keyword)
                && page.get("Price").getAsDouble() >= lowPrice && (!hasStock || stock(page) > 0);
        if (!category.isEmpty()) {
            filter = filter.and(inCategory(Integer.parseInt(category)));
        }
        if (!type.isEmpty()) {
            filter = filter.and(page -> page.getAsJsonArray("PayTypeDefList").toString().contains('"' + type + '"')
                    || page.getAsJsonArray("ShippingTypeDefList").toString().contains('"' + type + '"'));
        }
        return pages(filter);
    }

    /** One page (numbered from 0) of what a search found, in the order asked. */
    private Object search(Request request) {
        List<JsonObject> pages = found(request);
        pages.sort(order(request.get("orderBy")));
        int size = Math.max(1, request.getInt("pageSize", 50));
        JsonObject data = object("SalePageList", listed(ShopEndpoints.page(pages, request.getInt("page", 0) * size, size)));
        data.addProperty("TotalSize", pages.size());
        return ok(data);
    }

    /** The categories that hold what a search found (the category filter aside). */
    private Object searchCategories(Request request) {
        request.params.remove("category");
        JsonArray categories = new JsonArray();
        Set<Integer> added = new LinkedHashSet<>();
        for (JsonObject page : found(request)) {
            int id = page.get("ShopCategoryId").getAsInt();
            if (added.add(id)) {
                JsonObject category = category(list("categories"), id);
                JsonObject item = new JsonObject();
                item.addProperty("ShopCategory_Id", id);
                item.add("Name", category.get("Name"));
                categories.add(item);
            }
        }
        return ok(object("ShopCategories", categories));
    }

    /** The category's (0: the whole shop's) sale pages by quantity sold in the period, most first. */
    private Object ranking(Request request) {
        int categoryId = request.getInt("categoryId", 0);
        String period = String.valueOf(request.get("sortField"));
        List<JsonObject> pages = pages(categoryId == 0 ? page -> true : inCategory(categoryId));
        pages.removeIf(page -> !page.getAsJsonObject("SoldQty").has(period));
        pages.sort(Comparator.comparingInt(page -> -page.getAsJsonObject("SoldQty").get(period).getAsInt()));
        return object("data", listed(pages));
    }
}
