/*
 * Part of the stand-in shop server (see ShopServer): the promotions of stubs/server/promotions.json,
 * their sale pages by category, their free gifts, and what a promotion's rules take off the sale
 * pages chosen (a promotion page's basket, the cart).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import stubs.server.ShopServer.Request;

public class PromotionEndpoints {
    private final ShopServer server;

    PromotionEndpoints(ShopServer server) {
        this.server = server;
        server.on("cdn/GetShopPromotionDiscountList", this::discountList);
        server.on("cdn/GetPromotionDetailV2", this::detailV2);
        server.on("cdn/GetPromoteSalePageList", this::promoteSalePages);
        server.on("webapi/GetPromotionDetailList", this::detailList);
        server.on("webapi/GetIsGiftSalePage", this::giftSalePage);
        server.on("webapi/GetBasketListAfterCalculate", this::basket);
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    /** The promotion with the id, while it runs; else null. */
    public JsonObject promotion(int id) {
        for (JsonObject promotion : objects(server.data.getAsJsonArray("promotions"))) {
            if (promotion.get("Id").getAsInt() == id && ShopEndpoints.running(promotion)) {
                return promotion;
            }
        }
        return null;
    }

    static Set<Integer> salePageIds(JsonObject promotion) {
        Set<Integer> ids = new TreeSet<>();
        promotion.getAsJsonArray("SalePageIds").forEach(id -> ids.add(id.getAsInt()));
        return ids;
    }

    private static boolean soldOut(JsonObject page) {
        return page.has("Skus") && CatalogEndpoints.stock(page) == 0;
    }

    /** A sale page as lists show it. */
    static JsonObject shortPage(JsonObject page) {
        JsonObject item = new JsonObject();
        item.add("SalePageId", page.get("Id"));
        item.add("Title", page.get("Title"));
        item.add("PicUrl", page.getAsJsonArray("ImageList").get(0).getAsJsonObject().get("PicUrl"));
        item.addProperty("Price", page.has("Price") ? page.get("Price").getAsDouble() : 0);
        item.addProperty("SuggestPrice", page.has("SuggestPrice") ? page.get("SuggestPrice").getAsDouble() : 0);
        item.addProperty("StatusDef", soldOut(page) ? "SoldOut" : "Normal");
        return item;
    }

    /** A promotion's sale pages in a shop category or its sub-categories (0: all). */
    private List<JsonObject> pagesOf(JsonObject promotion, int categoryId) {
        Set<Integer> categoryIds = new TreeSet<>();
        for (JsonObject category : objects(server.data.getAsJsonArray("categories"))) {
            if (category.get("ShopCategory_Id").getAsInt() == categoryId) {
                categoryIds.add(categoryId);
                if (category.has("ChildList")) {
                    category.getAsJsonArray("ChildList").forEach(c -> categoryIds.add(c.getAsJsonObject().get("ShopCategory_Id").getAsInt()));
                }
            }
        }
        List<JsonObject> pages = new ArrayList<>();
        for (int id : salePageIds(promotion)) {
            JsonObject page = server.shop.salePageById(id);
            if (categoryId == 0 || categoryIds.contains(page.get("ShopCategoryId").getAsInt())) {
                pages.add(page);
            }
        }
        return pages;
    }

    private static JsonArray slice(List<JsonObject> pages, Request request) {
        JsonArray list = new JsonArray();
        for (JsonObject page : ShopEndpoints.page(pages, request.getInt("offset", 0), request.getInt("pageSize", 50))) {
            list.add(shortPage(page));
        }
        return list;
    }

    /** The promotions running now. */
    public List<JsonObject> running() {
        List<JsonObject> running = new ArrayList<>();
        for (JsonObject promotion : objects(server.data.getAsJsonArray("promotions"))) {
            if (ShopEndpoints.running(promotion)) {
                running.add(promotion);
            }
        }
        return running;
    }

    /** The running promotions, newest first or the soonest to end first, one page of them. */
    private Object discountList(Request request) {
        List<JsonObject> running = running();
        running.sort("ComingToEnd".equals(request.get("sortType"))
                ? Comparator.comparingLong(p -> ShopEndpoints.millis(p.get("EndDateTime")))
                : Comparator.comparingLong((JsonObject p) -> ShopEndpoints.millis(p.get("StartDateTime"))).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject promotion : ShopEndpoints.page(running, request.getInt("offset", 0), request.getInt("pageSize", 50))) {
            JsonObject row = new JsonObject();
            row.add("PromotionId", promotion.get("Id"));
            for (String field : new String[] {"Name", "StartDateTime", "EndDateTime"}) {
                row.add(field, promotion.get(field));
            }
            JsonArray thumbnails = new JsonArray();
            for (JsonObject page : pagesOf(promotion, 0)) {
                thumbnails.add(shortPage(page));
            }
            row.add("SalePageList", thumbnails);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("PromotionCount", running.size());
        data.add("PromotionList", list);
        return ShopEndpoints.ok(data);
    }

    /** A running promotion with its categories (those of its sale pages); Data is null otherwise. */
    public Object detailV2(Request request) {
        JsonObject promotion = promotion(request.getInt("promotionId", 0));
        JsonObject answer = new JsonObject();
        if (promotion == null) {
            answer.add("Data", JsonNull.INSTANCE);
            return answer;
        }
        JsonObject data = new JsonObject();
        for (String field : new String[] {"Name", "Description", "StartDateTime", "EndDateTime", "HasExcludedSalePage",
                "PromotionConditionType", "PromotionConditionDiscountType", "Rules"}) {
            data.add(field, promotion.get(field));
        }
        List<JsonObject> pages = pagesOf(promotion, 0);
        data.addProperty("TotalSalePageCountForAllCategory", pages.size());
        JsonArray categories = new JsonArray();
        for (JsonObject category : objects(server.data.getAsJsonArray("categories"))) {
            int id = category.get("ShopCategory_Id").getAsInt();
            int count = pagesOf(promotion, id).size();
            if (count > 0) {
                JsonObject entry = new JsonObject();
                entry.addProperty("CategoryId", id);
                entry.add("Title", category.get("Name"));
                entry.addProperty("SalePageCount", count);
                categories.add(entry);
            }
        }
        data.add("Category", categories);
        answer.add("Data", data);
        return answer;
    }

    /** One page of a promotion's sale pages in a category (0: all). */
    private Object promoteSalePages(Request request) {
        JsonObject promotion = promotion(request.getInt("promotionId", 0));
        JsonObject answer = new JsonObject();
        answer.add("SalePageList", promotion == null ? new JsonArray()
                : slice(pagesOf(promotion, request.getInt("categoryId", 0)), request));
        return answer;
    }

    /** A promotion as the app's Promotion reads it: kind, rules, period, sale pages and free gifts. */
    JsonObject detail(JsonObject promotion) {
        JsonObject detail = new JsonObject();
        detail.add("Id", promotion.get("Id"));
        detail.add("Title", promotion.get("Name"));
        detail.add("Detail", promotion.get("Description"));
        detail.add("Rules", promotion.get("Rules"));
        detail.add("StartTime", promotion.get("StartDateTime"));
        detail.add("EndTime", promotion.get("EndDateTime"));
        detail.add("PromotionConditionType", promotion.get("PromotionConditionType"));
        detail.add("PromotionConditionDiscountType", promotion.get("PromotionConditionDiscountType"));
        detail.add("PromotionTargetList", promotion.get("SalePageIds"));
        JsonArray gifts = new JsonArray();
        promotion.getAsJsonArray("FreeGifts").forEach(id -> gifts.add(shortPage(server.shop.salePageById(id.getAsInt()))));
        detail.add("FreeGifts", gifts);
        return detail;
    }

    /** A promotion as the reach-quantity and promotion pages read it, with one page of its sale pages (sold-out ones last). */
    private Object detailList(Request request) {
        JsonObject promotion = promotion(request.getInt("promotionId", 0));
        JsonObject answer = new JsonObject();
        if (promotion == null) {
            answer.add("PromotionDetail", JsonNull.INSTANCE);
            answer.add("TargetSalePageList", new JsonArray());
            return answer;
        }
        answer.add("PromotionDetail", detail(promotion));
        List<JsonObject> targets = pagesOf(promotion, 0);
        targets.sort(Comparator.comparing(PromotionEndpoints::soldOut));
        answer.add("TargetSalePageList", slice(targets, request));
        return answer;
    }

    /** A gift sale page's title, description and pictures; Data is null for a page that is no gift. */
    private Object giftSalePage(Request request) {
        JsonObject gift = server.shop.find("giftSalePages", "Id", request.getInt("salePageId", 0));
        JsonObject answer = new JsonObject();
        answer.add("Data", gift == null ? JsonNull.INSTANCE : gift);
        return answer;
    }

    /** A promotion page's basket with its price before and after the promotion. */
    private Object basket(Request request) {
        JsonObject basket = JsonParser.parseString(request.get("cartItemJsonString")).getAsJsonObject();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject item : objects(basket.getAsJsonArray("SalePageList"))) {
            JsonObject line = new JsonObject();
            line.add("SalePageId", item.get("SalePageId"));
            line.add("Qty", item.get("Qty"));
            line.add("Price", server.shop.salePageById(item.get("SalePageId").getAsInt()).get("Price"));
            lines.add(line);
        }
        JsonObject promotion = promotion(basket.get("PromotionId").getAsInt());
        JsonObject result = apply(promotion, lines);
        basket.add("TotalPrice", result.get("TotalPrice"));
        basket.add("TotalPayment", result.get("TotalPayment"));
        return basket;
    }

    /**
     * What the promotion's rules make of the lines (SalePageId, Qty, Price) of its sale pages: the
     * total quantity and price, the best condition reached, the discount and the price to pay. A
     * reach-quantity promotion sells each full group of its quantity, the dearest pieces first, at
     * its fixed price, as often as the pieces allow (a group whose pieces cost no more keeps their
     * price); CalculatedConditions tells the groups (by condition id) from the pieces left over (id 0).
     */
    public JsonObject apply(JsonObject promotion, List<JsonObject> lines) {
        List<Double> pieces = new ArrayList<>();
        Set<Integer> ids = promotion == null ? new TreeSet<>() : salePageIds(promotion);
        for (JsonObject line : lines) {
            if (ids.contains(line.get("SalePageId").getAsInt())) {
                for (int i = 0; i < line.get("Qty").getAsInt(); i++) {
                    pieces.add(line.get("Price").getAsDouble());
                }
            }
        }
        pieces.sort(Comparator.reverseOrder());
        double total = pieces.stream().mapToDouble(Double::doubleValue).sum();
        double discount = 0;
        JsonObject matched = null;
        JsonArray calculated = new JsonArray();
        if (promotion != null) {
            String condition = promotion.get("PromotionConditionType").getAsString();
            String discountType = promotion.get("PromotionConditionDiscountType").getAsString();
            for (JsonObject rule : objects(promotion.getAsJsonArray("Conditions"))) {
                double reached = condition.startsWith("TotalPrice") ? total : pieces.size();
                if (reached >= rule.get("Reach").getAsDouble()) {
                    matched = rule;
                }
            }
            if (condition.equals("ReachQty")) {
                JsonObject rule = promotion.getAsJsonArray("Conditions").get(0).getAsJsonObject();
                int size = rule.get("Reach").getAsInt();
                int grouped = pieces.size() / size * size;
                double groupedPrice = 0;
                double fixed = 0;
                for (int i = 0; i < grouped; i += size) {
                    double group = pieces.subList(i, i + size).stream().mapToDouble(Double::doubleValue).sum();
                    groupedPrice += group;
                    fixed += Math.min(group, rule.get("Value").getAsDouble());
                }
                discount = groupedPrice - fixed;
                calculated.add(condition(rule.get("Id").getAsInt(), grouped > 0, grouped, fixed));
                calculated.add(condition(0, false, pieces.size() - grouped, total - groupedPrice));
            } else if (matched != null && discountType.equals("DiscountPrice")) {
                discount = matched.get("Value").getAsDouble();
            } else if (matched != null && discountType.equals("DiscountRate")) {
                discount = Math.round(total * (1 - matched.get("Value").getAsDouble()));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("TotalQty", pieces.size());
        result.addProperty("TotalPrice", total);
        result.addProperty("Discount", discount);
        result.addProperty("TotalPayment", total - discount);
        result.addProperty("IsConditionMatched", matched != null);
        result.add("CalculatedConditions", calculated);
        return result;
    }

    private static JsonObject condition(int id, boolean matched, int qty, double payment) {
        JsonObject condition = new JsonObject();
        condition.addProperty("Id", id);
        condition.addProperty("IsMatched", matched);
        condition.addProperty("SalePageTotalQty", qty);
        condition.addProperty("TotalPayment", payment);
        return condition;
    }
}
