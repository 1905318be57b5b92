/*
 * Part of the stand-in shop server (see ShopServer): the shopping cart's endpoints. Each logged-in
 * member (ShopServer.member) has one cart, kept in the member's entry as "ShoppingCart" (lines of
 * SalePageId, SkuId, Qty); what goes into a cart leaves the SKU's stock.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.ShopServer.Request;

public class CartEndpoints {
    private final ShopServer server;

    CartEndpoints(ShopServer server) {
        this.server = server;
        server.on("webapi/GetAddToShoppingCart", this::add);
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
            return ShopEndpoints.returnCode("API0002", "請先登入會員");
        }
        JsonObject page = server.catalog.page(request.getInt("salePageId", -1));
        int skuId = request.getInt("skuId", 0);
        int qty = request.getInt("qty", 0);
        JsonObject sku = null;
        for (JsonElement element : page.getAsJsonArray("Skus")) {
            if (element.getAsJsonObject().get("SkuId").getAsInt() == skuId) {
                sku = element.getAsJsonObject();
            }
        }
        if (sku == null) {
            return ShopEndpoints.returnCode("API0002", "請選擇商品規格");
        }
        int stock = sku.get("Qty").getAsInt();
        int onceQty = sku.has("OnceQty") ? sku.get("OnceQty").getAsInt() : 0;
        if (qty <= 0) {
            return ShopEndpoints.returnCode("API0002", "請選擇購買數量");
        }
        if (onceQty > 0 && qty > onceQty) {
            return ShopEndpoints.returnCode("API0002", "每次限購 " + onceQty + " 件");
        }
        if (qty > stock) {
            return ShopEndpoints.returnCode("API0002", "庫存不足，剩餘 " + stock + " 件");
        }
        sku.addProperty("Qty", stock - qty);
        JsonArray cart = cartOf(member);
        for (JsonElement line : cart) {
            if (line.getAsJsonObject().get("SkuId").getAsInt() == skuId) {
                line.getAsJsonObject().addProperty("Qty", line.getAsJsonObject().get("Qty").getAsInt() + qty);
                return ShopEndpoints.returnCode("API0001", "已加入購物車");
            }
        }
        JsonObject line = new JsonObject();
        line.add("SalePageId", page.get("Id"));
        line.addProperty("SkuId", skuId);
        line.addProperty("Qty", qty);
        cart.add(line);
        return ShopEndpoints.returnCode("API0001", "已加入購物車");
    }
}
