/*
 * Part of the stand-in shop server (see ShopServer): the shopping cart's endpoints. Each logged-in
 * member (ShopServer.member) has one cart, kept in the member's entry as "ShoppingCart" (lines of
 * SalePageId, SkuId, Qty); what goes into a cart leaves the SKU's stock. A cart is calculated with
 * the running promotions (PromotionEndpoints.apply), the e-coupon and the pickup store chosen; the
 * pay process turns it into an order, using its e-coupon. The e-coupons the member holds are
 * CouponEndpoints' (which also takes one by its code); an e-coupon's lowest cart price is in
 * stubs/server/cart.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.ShopServer.Request;

public class CartEndpoints {
    private final ShopServer server;

    CartEndpoints(ShopServer server) {
        this.server = server;
        server.on("webapi/GetAddToShoppingCart", this::add);
        server.on("webapi/GetShoppingCartItemCount", this::count);
        server.on("webapi/GetShoppingCart", r -> cart(r, new JsonObject()));
        server.on("webapi/CalculateShoppingCart", r -> cart(r, JsonParser.parseString(r.get("jsonString")).getAsJsonObject()));
        server.on("webapi/UpdateShoppingCartQty", this::updateQty);
        server.on("webapi/GetShoppingCartRemoveItem", this::remove);
        server.on("webapi/GetShoppingCartLocationList", r -> pickupStores());
        server.on("webapi/RequestPayProcess", this::pay);
        server.on("ecoupon/GetMemberECouponListByUsingDateTime", this::usableECoupons);
    }

    /** The member's cart, made empty the first time. */
    static JsonArray cartOf(JsonObject member) {
        if (!member.has("ShoppingCart")) {
            member.add("ShoppingCart", new JsonArray());
        }
        return member.getAsJsonArray("ShoppingCart");
    }

    /** Puts qty pieces of one SKU of a sale page into the member's cart, within stock and the per-order cap. */
    private Object add(Request request) {
        JsonObject member = server.member(request);
        if (member == null) {
            return server.expired(request) ? ShopEndpoints.returnCode("API5101", "登入已逾時")
                    : ShopEndpoints.returnCode("API0002", "請先登入會員");
        }
        JsonObject page = server.catalog.page(request.getInt("salePageId", -1));
        int skuId = request.getInt("skuId", 0);
        int qty = request.getInt("qty", 0);
        JsonObject sku = sku(page, skuId);
        if (sku == null) {
            return ShopEndpoints.returnCode("API0002", "請選擇商品規格");
        }
        int stock = sku.get("Qty").getAsInt();
        JsonObject refused = refusal(sku, qty, stock);
        if (refused != null) {
            return refused;
        }
        sku.addProperty("Qty", stock - qty);
        JsonObject line = line(member, skuId);
        if (line == null) {
            line = new JsonObject();
            line.add("SalePageId", page.get("Id"));
            line.addProperty("SkuId", skuId);
            line.addProperty("Qty", 0);
            cartOf(member).add(line);
        }
        line.addProperty("Qty", line.get("Qty").getAsInt() + qty);
        return ShopEndpoints.returnCode("API0001", "已加入購物車");
    }

    /** Why qty pieces of the SKU can't be in a cart when available are left (none, the per-order cap, stock); null if they can. */
    private static JsonObject refusal(JsonObject sku, int qty, int available) {
        int onceQty = sku.has("OnceQty") ? sku.get("OnceQty").getAsInt() : 0;
        if (qty <= 0) {
            return ShopEndpoints.returnCode("API0002", "請選擇購買數量");
        }
        if (onceQty > 0 && qty > onceQty) {
            return ShopEndpoints.returnCode("API0002", "每次限購 " + onceQty + " 件");
        }
        if (qty > available) {
            return ShopEndpoints.returnCode("API0002", "庫存不足，剩餘 " + available + " 件");
        }
        return null;
    }

    private static JsonObject sku(JsonObject page, int skuId) {
        for (JsonElement element : page.getAsJsonArray("Skus")) {
            if (element.getAsJsonObject().get("SkuId").getAsInt() == skuId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject line(JsonObject member, int skuId) {
        for (JsonElement line : cartOf(member)) {
            if (line.getAsJsonObject().get("SkuId").getAsInt() == skuId) {
                return line.getAsJsonObject();
            }
        }
        return null;
    }

    /** The pieces in the member's cart; none for a guest. */
    private Object count(Request request) {
        JsonObject member = server.member(request);
        int count = 0;
        for (JsonElement line : member == null ? new JsonArray() : cartOf(member)) {
            count += line.getAsJsonObject().get("Qty").getAsInt();
        }
        return ShopEndpoints.ok(new JsonPrimitive(count));
    }

    /** The member's cart calculated with the choices (SelectedECouponSlaveId, LocationId); a guest or an empty cart gets its notice. */
    private Object cart(Request request, JsonObject choices) {
        JsonObject member = server.member(request);
        if (member == null) {
            return ShopEndpoints.returnCode("API0002", "請先登入會員");
        }
        if (cartOf(member).size() == 0) {
            return ShopEndpoints.returnCode("API0003", "購物車內沒有商品，要去逛逛嗎？");
        }
        return ShopEndpoints.ok("ShoppingCartData", calculate(member, choices));
    }

    private static int choice(JsonObject choices, String name) {
        return choices.has(name) ? choices.get(name).getAsInt() : 0;
    }

    /**
     * The cart's lines (by sale page) with their promotions (hints, gifts of a free-gift promotion reached, the
     * reach-quantity conditions), the promotions' discount, the e-coupon's discount while the cart
     * may use it, the fee of home delivery or store pickup (from the shop's shippings), the pay type and the payment.
     */
    JsonObject calculate(JsonObject member, JsonObject choices) {
        List<JsonObject> lines = new ArrayList<>();
        double total = 0;
        for (JsonElement element : cartOf(member)) {
            JsonObject stored = element.getAsJsonObject();
            JsonObject page = server.catalog.page(stored.get("SalePageId").getAsInt());
            JsonObject line = new JsonObject();
            line.add("ShopCartItemId", stored.get("SkuId"));
            line.add("SalePageId", page.get("Id"));
            line.add("SaleProductSKUId", stored.get("SkuId"));
            line.add("Title", page.get("Title"));
            line.add("SkuPropertyName", sku(page, stored.get("SkuId").getAsInt()).get("Name"));
            line.add("Price", page.get("Price"));
            line.add("Qty", stored.get("Qty"));
            line.add("SourceShopCategoryId", page.get("ShopCategoryId"));
            line.add("PromotionList", new JsonArray());
            line.add("GiftList", new JsonArray());
            total += page.get("Price").getAsDouble() * stored.get("Qty").getAsInt();
            lines.add(line);
        }
        lines.sort(Comparator.comparingInt(l -> l.get("SalePageId").getAsInt()));
        double promotionDiscount = 0;
        JsonArray reachQty = new JsonArray();
        for (JsonObject promotion : server.promotions.running()) {
            List<JsonObject> taking = new ArrayList<>();
            for (JsonObject line : lines) {
                if (PromotionEndpoints.salePageIds(promotion).contains(line.get("SalePageId").getAsInt())) {
                    taking.add(line);
                }
            }
            if (taking.isEmpty()) {
                continue;
            }
            JsonObject result = server.promotions.apply(promotion, taking);
            promotionDiscount += result.get("Discount").getAsDouble();
            JsonObject hint = new JsonObject();
            hint.add("PromotionId", promotion.get("Id"));
            hint.add("Title", promotion.get("Name"));
            hint.add("PromotionConditionTypeDef", promotion.get("PromotionConditionType"));
            hint.add("PromotionConditionDiscountTypeDef", promotion.get("PromotionConditionDiscountType"));
            hint.add("IsConditionMatched", result.get("IsConditionMatched"));
            JsonArray ids = new JsonArray();
            for (JsonObject line : taking) {
                line.getAsJsonArray("PromotionList").add(hint);
                ids.add(line.get("SalePageId"));
            }
            if (result.get("IsConditionMatched").getAsBoolean()) {
                for (JsonElement giftId : promotion.getAsJsonArray("FreeGifts")) {
                    JsonObject giftPage = server.shop.salePageById(giftId.getAsInt());
                    JsonObject gift = new JsonObject();
                    gift.add("SalePageId", giftPage.get("Id"));
                    gift.add("Title", giftPage.get("Title"));
                    gift.add("SellingQty", giftPage.get("SellingQty"));
                    taking.get(0).getAsJsonArray("GiftList").add(gift);
                }
            }
            if ("ReachQty".equals(promotion.get("PromotionConditionType").getAsString())) {
                JsonObject entry = new JsonObject();
                entry.add("PromotionId", promotion.get("Id"));
                entry.add("SalePageIdList", ids);
                entry.add("CalculatedConditions", result.get("CalculatedConditions"));
                entry.add("TotalQty", result.get("TotalQty"));
                entry.add("TotalPayment", result.get("TotalPayment"));
                reachQty.add(entry);
            }
        }
        for (JsonObject line : lines) {
            line.addProperty("AveragePayment", line.get("Price").getAsDouble() * (1 - promotionDiscount / total));
        }
        JsonObject coupon = usable(member, choice(choices, "SelectedECouponSlaveId"), total - promotionDiscount);
        double couponDiscount = coupon == null ? 0 : coupon.get("DiscountPrice").getAsDouble();
        JsonArray coupons = new JsonArray();
        if (coupon != null) {
            JsonObject using = new JsonObject();
            using.add("Id", coupon.get("Id"));
            using.add("ECouponId", coupon.get("Id"));
            using.add("TypeDef", coupon.get("TypeDef"));
            using.add("DiscountPrice", coupon.get("DiscountPrice"));
            using.addProperty("IsUsing", true);
            coupons.add(using);
        }
        int locationId = choice(choices, "LocationId");
        String shippingType = locationId != 0 ? "LocationPickup" : "Home";
        double fee = fee(server.shop.find("shippings", "TypeDef", shippingType), total - promotionDiscount);
        JsonObject data = new JsonObject();
        data.add("ShopId", server.data.get("shopId"));
        data.add("ShopName", server.data.get("shopName"));
        data.addProperty("TotalPrice", total);
        data.addProperty("PromotionDiscount", promotionDiscount);
        data.addProperty("ECouponDiscount", couponDiscount);
        data.addProperty("TotalFee", fee);
        data.addProperty("TotalPayment", total - promotionDiscount - couponDiscount + fee);
        data.addProperty("SelectedECouponSlaveId", coupon == null ? 0 : coupon.get("Id").getAsInt());
        JsonObject payType = new JsonObject();
        payType.add("DisplayName", server.data.getAsJsonObject("payTypeNames").get(payType(lines)));
        data.add("SelectedCheckoutPayTypeGroup", payType);
        JsonObject shipping = new JsonObject();
        shipping.addProperty("ShippingProfileTypeDef", shippingType);
        data.add("SelectedCheckoutShippingTypeGroup", shipping);
        JsonObject group = new JsonObject();
        JsonArray salePages = new JsonArray();
        lines.forEach(salePages::add);
        group.add("SalePageList", salePages);
        JsonArray groups = new JsonArray();
        groups.add(group);
        data.add("SalePageGroupList", groups);
        data.add("ECouponCouponDetailList", coupons);
        data.add("ReachQtyPromotionList", reachQty);
        data.add("ShopInstallmentList", installments(lines));
        return data;
    }

    /** The installment plans of each kind that every sale page of the cart offers, one offer a kind. */
    private JsonArray installments(List<JsonObject> lines) {
        JsonArray offers = new JsonArray();
        for (JsonElement plans : offeredByAll(lines, "InstallmentList")) {
            JsonObject offer = new JsonObject();
            offer.add("InstallmentType", plans);
            offers.add(offer);
        }
        return offers;
    }

    /** The entries of a sale page list field that every line's sale page offers, in the first page's order. */
    private List<JsonElement> offeredByAll(List<JsonObject> lines, String field) {
        List<JsonElement> common = null;
        for (JsonObject line : lines) {
            JsonObject page = server.catalog.page(line.get("SalePageId").getAsInt());
            List<JsonElement> offered = page.has(field) ? page.getAsJsonArray(field).asList() : List.of();
            if (common == null) {
                common = new ArrayList<>(offered);
            } else {
                common.retainAll(offered);
            }
        }
        return common == null ? new ArrayList<>() : common;
    }

    /** The shipping's fee for goods of the price: none if it is free or the price reaches its OverPrice. */
    private static double fee(JsonObject shipping, double price) {
        String type = shipping.get("FeeTypeDef").getAsString();
        boolean free = type.equals("Free") || type.equals("OverPrice") && price >= shipping.get("OverPrice").getAsDouble();
        return free ? 0 : shipping.get("Fee").getAsDouble();
    }

    /** The first pay type of the first line's sale page that every line's sale page offers. */
    private String payType(List<JsonObject> lines) {
        List<JsonElement> types = offeredByAll(lines, "PayTypeDefList");
        return types.isEmpty() ? "" : types.get(0).getAsString();
    }

    /** A line's new quantity, within the SKU's stock (what the line holds counts back) and the per-order cap. */
    private Object updateQty(Request request) {
        JsonObject member = server.member(request);
        if (member == null) {
            return ShopEndpoints.returnCode("API0002", "請先登入會員");
        }
        JsonObject item = JsonParser.parseString(request.get("cartItemJsonString")).getAsJsonObject();
        JsonObject line = line(member, item.get("SaleProductSKUId").getAsInt());
        if (line == null) {
            return ShopEndpoints.returnCode("API0002", "購物車內沒有這項商品");
        }
        JsonObject sku = sku(server.catalog.page(line.get("SalePageId").getAsInt()), line.get("SkuId").getAsInt());
        int qty = item.get("Qty").getAsInt();
        int available = sku.get("Qty").getAsInt() + line.get("Qty").getAsInt();
        JsonObject refused = refusal(sku, qty, available);
        if (refused != null) {
            return refused;
        }
        sku.addProperty("Qty", available - qty);
        line.addProperty("Qty", qty);
        return ShopEndpoints.returnCode("API0001", "");
    }

    /** Takes a line out of the cart; its pieces go back to the SKU's stock. */
    private Object remove(Request request) {
        JsonObject member = server.member(request);
        JsonObject line = member == null ? null : line(member, request.getInt("skuId", 0));
        if (line == null) {
            return ShopEndpoints.returnCode("API0002", "購物車內沒有這項商品");
        }
        JsonObject sku = sku(server.catalog.page(line.get("SalePageId").getAsInt()), line.get("SkuId").getAsInt());
        sku.addProperty("Qty", sku.get("Qty").getAsInt() + line.get("Qty").getAsInt());
        cartOf(member).remove(line);
        return ShopEndpoints.returnCode("API0001", "");
    }

    /** The stores of stores.json, where a cart may be picked up. */
    private Object pickupStores() {
        JsonArray stores = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("stores")) {
            JsonObject store = new JsonObject();
            for (String field : new String[] {"Id", "Name", "Address"}) {
                store.add(field, element.getAsJsonObject().get(field));
            }
            stores.add(store);
        }
        return ShopEndpoints.ok("LocationList", stores);
    }

    /**
     * The pay process: the cart, calculated again with the choices, must still come to the payment
     * the app shows; it becomes an order, its e-coupon is used and the cart is emptied.
     */
    private Object pay(Request request) {
        JsonObject member = server.member(request);
        if (member == null) {
            return ShopEndpoints.returnCode("API0002", "請先登入會員");
        }
        if (cartOf(member).size() == 0) {
            return ShopEndpoints.returnCode("API0002", "購物車內沒有商品");
        }
        JsonObject pay = JsonParser.parseString(request.get("payJsonString")).getAsJsonObject();
        JsonObject cart = calculate(member, pay);
        if (cart.get("TotalPayment").getAsDouble() != pay.get("TotalPayment").getAsDouble()) {
            return ShopEndpoints.returnCode("API0002", "購物車內容已變更，請重新確認");
        }
        JsonObject held = heldECoupon(member, cart.get("SelectedECouponSlaveId").getAsInt());
        if (held != null) {
            held.addProperty("IsUsed", true);
        }
        if (!member.has("Orders")) {
            member.add("Orders", new JsonArray());
        }
        String number = "TG" + (240001 + member.getAsJsonArray("Orders").size());
        cart.addProperty("OrderNo", number);
        member.getAsJsonArray("Orders").add(cart);
        member.add("ShoppingCart", new JsonArray());
        return ShopEndpoints.returnCode("API0001", "訂單已成立，訂單編號 " + number);
    }

    private JsonObject heldECoupon(JsonObject member, int eCouponId) {
        for (JsonElement held : eCouponId == 0 ? new JsonArray() : server.coupons.holdings(member).getAsJsonArray("ECoupons")) {
            if (held.getAsJsonObject().get("ECouponId").getAsInt() == eCouponId) {
                return held.getAsJsonObject();
            }
        }
        return null;
    }

    /** The shop's e-coupon with the id, if the member holds it unused, it runs now and the price reaches its lowest cart price. */
    private JsonObject usable(JsonObject member, int eCouponId, double price) {
        JsonObject held = heldECoupon(member, eCouponId);
        if (held == null || held.has("IsUsed") && held.get("IsUsed").getAsBoolean()) {
            return null;
        }
        JsonObject coupon = server.shop.find("ecoupons", "Id", eCouponId);
        JsonElement lowest = server.data.getAsJsonObject("ecouponLowestCartPrice").get(String.valueOf(eCouponId));
        return coupon != null && ShopEndpoints.running(coupon) && (lowest == null || price >= lowest.getAsDouble()) ? coupon : null;
    }

    /** The e-coupons the member's cart may use now, in one shop group; a guest is refused. */
    private Object usableECoupons(Request request) {
        JsonObject member = server.member(request);
        if (member == null) {
            return ShopEndpoints.returnCode("API0002", "請先登入會員");
        }
        JsonArray list = new JsonArray();
        if (cartOf(member).size() > 0) {
            JsonObject cart = calculate(member, new JsonObject());
            double price = cart.get("TotalPrice").getAsDouble() - cart.get("PromotionDiscount").getAsDouble();
            for (JsonElement held : server.coupons.holdings(member).getAsJsonArray("ECoupons")) {
                JsonObject coupon = usable(member, held.getAsJsonObject().get("ECouponId").getAsInt(), price);
                if (coupon != null) {
                    list.add(server.shop.eCouponCopy(coupon));
                }
            }
        }
        JsonObject group = new JsonObject();
        group.add("ECouponList", list);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return ShopEndpoints.ok("ECouponList", groups);
    }
}
