/*
 * Part of the stand-in shop server (see ShopServer): the shop's own endpoints (home ads, e-coupons,
 * traced sale pages, notification registration, activities, web pages) and the helpers the other
 * areas share, each endpoint computing its answer from the request and the in-memory data. Paths
 * and parameters follow the Retrofit services in com.torlanix.retrofit.apiservice.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.ui.BrandConfig;
import stubs.server.ShopServer.HttpError;
import stubs.server.ShopServer.Request;

public class ShopEndpoints {
    /** Devices registered for notifications, by UDID: the decrypted registrations. */
    public final Map<String, JsonObject> notifyDevices = new LinkedHashMap<>();

    /**
     * Sale pages traced (favourites) without a session, in the order added: the device's before its
     * member logs in, when MergeMemberFavorites moves them to the member's own (the app sends no
     * device id, so the stand-in keeps one such list).
     */
    public final JsonArray guestTraced = new JsonArray();

    private final ShopServer server;

    ShopEndpoints(ShopServer server) {
        this.server = server;
        server.on("webapi/GetNotifyRegisterRequest", this::notifyRegister);
        server.on("cdn/GetShopAllHomeLayoutTemplate", r -> list("homeLayout"));
        server.on("cdn/GetLayoutTemplateData", this::layoutTemplateData);
        server.on("cdn/GetShopIntroduction", r -> shopIntroduction());
        server.on("ecoupon/GetECouponListWithoutCode", r -> shopECoupons());
        server.on("webapi/TraceSalePageList", r -> traced(r).size());
        server.on("webapi/GetDataList", this::tracedPages);
        server.on("webapi/GetTraceSalePageInsertItem", this::trace);
        server.on("webapi/GetActivityList", r -> activities());
        server.on("webapi/GetActivityDetail", this::activityDetail);
        JsonObject webPages = server.data.getAsJsonObject("webPages");
        for (String path : webPages.keySet()) {
            server.on(path, r -> "<!DOCTYPE html><html><body>" + webPages.get(path).getAsString() + "</body></html>");
        }
    }

    /** The traced sale pages of the request's member (its Favorites), or the guest's without a session. */
    JsonArray traced(Request request) {
        JsonObject member = server.member(request);
        if (member != null && !member.has("Favorites")) {
            member.add("Favorites", new JsonArray());
        }
        return member == null ? guestTraced : member.getAsJsonArray("Favorites");
    }

    static JsonObject returnCode(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("ReturnCode", code);
        answer.addProperty("Message", message);
        return answer;
    }

    /** A success answer whose Data is the given value. */
    static JsonObject ok(JsonElement data) {
        return ok("Data", data);
    }

    /** A success answer that carries the value under the key. */
    static JsonObject ok(String key, JsonElement value) {
        JsonObject answer = returnCode("API0001", "");
        answer.add(key, value);
        return answer;
    }

    /** The entries from offset, count at most. */
    static <T> List<T> page(List<T> all, int offset, int count) {
        int from = Math.min(all.size(), Math.max(0, offset));
        return all.subList(from, Math.min(all.size(), from + Math.max(0, count)));
    }

    /** Whether now lies between the entry's StartDateTime and EndDateTime. */
    static boolean running(JsonObject entry) {
        long now = System.currentTimeMillis();
        return millis(entry.get("StartDateTime")) <= now && now <= millis(entry.get("EndDateTime"));
    }

    /** A shop e-coupon as the app lists it: without its code, with the name of its shop. */
    JsonObject eCouponCopy(JsonObject coupon) {
        JsonObject copy = coupon.deepCopy();
        copy.remove("Code");
        if (!copy.has("ShopName")) {
            copy.add("ShopName", server.data.get("shopName"));
        }
        return copy;
    }

    private JsonArray list(String name) {
        return server.data.getAsJsonArray(name);
    }

    /** The entry of a data list whose field has the given value, or null. */
    JsonObject find(String name, String field, Object value) {
        for (JsonElement entry : list(name)) {
            if (entry.getAsJsonObject().get(field).getAsString().equals(String.valueOf(value))) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject found(JsonObject entry, String notFound) {
        if (entry == null) {
            throw new HttpError(404, returnCode("API0404", notFound).toString());
        }
        return entry;
    }

    /** The shop's sale page or gift sale page with the id; else the answer is not found. */
    JsonObject salePageById(int id) {
        JsonObject page = find("salePages", "Id", id);
        return found(page != null ? page : find("giftSalePages", "Id", id), "查無商品 " + id);
    }

    /** The entries of one home or catalogue ad template, asked for by its code (e.g. MobileHome_Top). */
    private Object layoutTemplateData(Request request) {
        JsonArray templates = list("homeLayout").deepCopy();
        templates.addAll(list("categoryAds"));
        for (JsonElement template : templates) {
            if (template.getAsJsonObject().get("Code").getAsString().equals(request.get("code"))) {
                return template.getAsJsonObject().get("Data");
            }
        }
        return new JsonArray();
    }

    /** The shop's e-coupons valid now, without their codes, each with the name of its shop. */
    private JsonArray validECoupons() {
        JsonArray valid = new JsonArray();
        for (JsonElement element : list("ecoupons")) {
            if (running(element.getAsJsonObject())) {
                valid.add(eCouponCopy(element.getAsJsonObject()));
            }
        }
        return valid;
    }

    /** The milliseconds of a "/Date(ms+zzzz)/" value. */
    static long millis(JsonElement date) {
        String text = date.getAsString();
        return Long.parseLong(text.substring(text.indexOf('(') + 1).split("[+-]")[0]);
    }

    /** The valid e-coupons in one group a shop. */
    private Object shopECoupons() {
        Map<String, JsonArray> shops = new LinkedHashMap<>();
        for (JsonElement coupon : validECoupons()) {
            shops.computeIfAbsent(coupon.getAsJsonObject().get("ShopName").getAsString(), k -> new JsonArray()).add(coupon);
        }
        JsonArray groups = new JsonArray();
        for (JsonArray coupons : shops.values()) {
            JsonObject group = new JsonObject();
            group.add("ECouponList", coupons);
            groups.add(group);
        }
        return ok("ShopECouponList", groups);
    }

    private Object shopIntroduction() {
        JsonObject entity = new JsonObject();
        entity.add("OnlineCRMCode", server.data.get("onlineCrmCode"));
        entity.add("ECouponList", validECoupons());
        JsonArray promotions = new JsonArray();
        server.promotions.running().forEach(promotion -> promotions.add(server.promotions.detail(promotion)));
        entity.add("PromotionList", promotions);
        JsonObject answer = new JsonObject();
        answer.add("ShopIntroduceEntity_2", entity);
        return answer;
    }

    private Object tracedPages(Request request) {
        JsonArray data = new JsonArray();
        for (JsonElement id : traced(request)) {
            JsonObject page = salePageById(id.getAsInt());
            JsonObject item = new JsonObject();
            item.add("SalePageId", page.get("Id"));
            item.add("Title", page.get("Title"));
            item.add("Price", page.get("Price"));
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** The activities as list entries: id and name. */
    private Object activities() {
        JsonArray entries = new JsonArray();
        for (JsonElement activity : list("activities")) {
            JsonObject entry = new JsonObject();
            entry.add("ActivityId", activity.getAsJsonObject().get("ActivityId"));
            entry.add("ActivityName", activity.getAsJsonObject().get("ActivityName"));
            entries.add(entry);
        }
        return ok(entries);
    }

    /** The whole activity, its items with their sale pages' titles, prices and pictures. */
    private Object activityDetail(Request request) {
        JsonObject activity = found(find("activities", "ActivityId", request.get("activityId")), "查無活動 " + request.get("activityId")).deepCopy();
        activity.add("ItemList", salePageRows(activity.getAsJsonArray("ItemList")));
        return ok(activity);
    }

    /** Each {SalePageId} entry with its sale page's title, price and first picture. */
    JsonArray salePageRows(JsonArray items) {
        JsonArray rows = new JsonArray();
        for (JsonElement item : items) {
            JsonObject page = salePageById(item.getAsJsonObject().get("SalePageId").getAsInt());
            JsonObject row = item.getAsJsonObject().deepCopy();
            row.add("Title", page.get("Title"));
            row.add("Price", page.get("Price"));
            row.add("PicUrl", page.getAsJsonArray("ImageList").get(0).getAsJsonObject().get("PicUrl"));
            rows.add(row);
        }
        return rows;
    }

    /** Adds a sale page to the member's (or guest's) traced pages; answers with the new count. */
    private Object trace(Request request) {
        JsonPrimitive id = new JsonPrimitive(request.getInt("salePageId", -1));
        salePageById(id.getAsInt());
        JsonArray traced = traced(request);
        if (!traced.contains(id)) {
            traced.add(id);
        }
        return returnCode("API0001", String.valueOf(traced.size()));
    }

    /**
     * Checks the signature (HmacSHA256 of time stamp and cipher text under the shared AES key),
     * decrypts the registration and keeps it by device.
     */
    private Object notifyRegister(Request request) {
        String timeStamp = request.get("timeStamp");
        String cipherText = request.get("cipherText");
        String signature = request.get("signature");
        if (timeStamp == null || cipherText == null || signature == null) {
            throw new HttpError(400, returnCode("API0002", "缺少參數").toString());
        }
        try {
            byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
                    BrandConfig.aesKey.toCharArray(), BrandConfig.aesSalt.getBytes(StandardCharsets.UTF_8), 1000, 128))
                    .getEncoded();
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(keyBytes, "HmacSHA256"));
            StringBuilder expected = new StringBuilder();
            for (byte b : mac.doFinal((timeStamp + cipherText).getBytes(StandardCharsets.UTF_8))) {
                expected.append(String.format("%02x", b));
            }
            if (!MessageDigest.isEqual(expected.toString().getBytes(StandardCharsets.UTF_8),
                    signature.getBytes(StandardCharsets.UTF_8))) {
                throw new HttpError(403, returnCode("API0403", "簽章不符").toString());
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"),
                    new IvParameterSpec(Arrays.copyOf(BrandConfig.aesIv.getBytes(StandardCharsets.UTF_8), 16)));
            String json = new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
            JsonObject registration = JsonParser.parseString(json).getAsJsonObject();
            if (registration.get("ShopID").getAsInt() != server.data.get("shopId").getAsInt()) {
                return returnCode("API0003", "商店不符");
            }
            notifyDevices.put(registration.get("UDID").getAsString(), registration);
            return returnCode("API0001", "註冊成功");
        } catch (HttpError e) {
            throw e;
        } catch (Exception e) {
            throw new HttpError(400, returnCode("API0002", "無法解密").toString());
        }
    }
}
