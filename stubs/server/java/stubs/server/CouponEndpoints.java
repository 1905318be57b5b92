/*
 * Part of the stand-in shop server (see ShopServer): the e-coupon and coupon endpoints of a
 * member. The shop's e-coupons and coupons are those of shop-data.json; what each member (by cell
 * phone) holds starts from stubs/server/coupons.json, and a take or a use changes it in memory.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import stubs.server.ShopServer.HttpError;
import stubs.server.ShopServer.Request;

public class CouponEndpoints {
    private final ShopServer server;

    CouponEndpoints(ShopServer server) {
        this.server = server;
        server.on("ecoupon/GetMemberECouponStatusList", this::eCouponStatuses);
        server.on("ecoupon/SetMemberECouponByECouponId", r -> takeECoupon(r, eCoupon("Id", r.get("eCouponId"))));
        server.on("ecoupon/SetMemberFirstDownloadECouponByECouponId", r -> takeECoupon(r, eCoupon("Id", r.get("eCouponId"))));
        server.on("ecoupon/SetMemberECouponByCode", r -> takeECoupon(r, eCoupon("Code", r.get("code"))));
        server.on("ecoupon/GetMemberECouponList", this::memberECoupons);
        server.on("api2/CouponList", r -> coupons(server.member(r), false));
        server.on("api2/GetMyCoupon", r -> coupons(server.member(r), true));
        server.on("api2/CouponDetail", this::couponDetail);
        server.on("api2/TakeCoupon", this::takeCoupon);
        server.on("api2/UseCoupon", r -> serialNumbers(r, true));
        server.on("api2/GetCouponSerialNumber", r -> serialNumbers(r, false));
    }

    /** The member of the session that the request names in its sessionToken field, else in its cookie. */
    private JsonObject member(Request request) {
        String token = request.get("sessionToken");
        return token != null ? server.sessions.get(token) : server.member(request);
    }

    /** What the member holds: "ECoupons" ({ECouponId, IsUsed}) and "Coupons" ({id, user_coupon_id, used}). */
    JsonObject holdings(JsonObject member) {
        JsonObject holders = server.data.getAsJsonObject("couponHolders");
        String phone = member.get("CellPhone").getAsString();
        if (!holders.has(phone)) {
            JsonObject holding = new JsonObject();
            holding.add("ECoupons", new JsonArray());
            holding.add("Coupons", new JsonArray());
            holders.add(phone, holding);
        }
        return holders.getAsJsonObject(phone);
    }

    /** The entry of the member's list whose field has the value, or null (also for a guest). */
    private JsonObject held(JsonObject member, String list, String field, int value) {
        return member == null ? null : find(holdings(member).getAsJsonArray(list), field, String.valueOf(value));
    }

    /** How many members hold the e-coupon or coupon. */
    private int takenCount(String list, String field, int value) {
        int count = 0;
        for (String phone : server.data.getAsJsonObject("couponHolders").keySet()) {
            JsonObject holding = server.data.getAsJsonObject("couponHolders").getAsJsonObject(phone);
            count += find(holding.getAsJsonArray(list), field, String.valueOf(value)) != null ? 1 : 0;
        }
        return count;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        for (JsonElement entry : list) {
            JsonElement own = entry.getAsJsonObject().get(field);
            if (value != null && own != null && own.getAsString().equalsIgnoreCase(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject eCoupon(String field, String value) {
        return find(server.data.getAsJsonArray("ecoupons"), field, value);
    }

    /** Taken and used, for each of the asked e-coupons. */
    private Object eCouponStatuses(Request request) {
        JsonObject member = member(request);
        JsonArray statuses = new JsonArray();
        for (String id : String.valueOf(request.get("eCouponIds")).split(",")) {
            if (id.matches("\\d+")) {
                JsonObject held = held(member, "ECoupons", "ECouponId", Integer.parseInt(id));
                JsonObject status = new JsonObject();
                status.addProperty("ECouponId", Integer.parseInt(id));
                status.addProperty("IsTake", held != null);
                status.addProperty("IsUsed", held != null && held.get("IsUsed").getAsBoolean());
                statuses.add(status);
            }
        }
        return ShopEndpoints.ok("MemberECouponStatusList", statuses);
    }

    /** Gives the member the e-coupon while it runs, has stock left and is not held yet. */
    private Object takeECoupon(Request request, JsonObject coupon) {
        JsonObject member = member(request);
        if (member == null) {
            return ShopEndpoints.returnCode("API0401", "請先登入會員");
        } else if (coupon == null) {
            return ShopEndpoints.returnCode("API0404", "查無此優惠券");
        }
        int id = coupon.get("Id").getAsInt();
        if (!ShopEndpoints.running(coupon)) {
            return ShopEndpoints.returnCode("API0002", "不在優惠券的領取期間");
        } else if (held(member, "ECoupons", "ECouponId", id) != null) {
            return ShopEndpoints.returnCode("API0002", "您已領取過此優惠券");
        } else if (takenCount("ECoupons", "ECouponId", id) >= coupon.get("CouponTotalCount").getAsInt()) {
            return ShopEndpoints.returnCode("API0002", "優惠券已全部領完");
        }
        JsonObject held = new JsonObject();
        held.addProperty("ECouponId", id);
        held.addProperty("IsUsed", false);
        holdings(member).getAsJsonArray("ECoupons").add(held);
        return ShopEndpoints.returnCode("API0001", coupon.get("EcouponWording").getAsString() + " 領取成功");
    }

    /** The member's e-coupons, with whether each is used, in one group a shop; a guest is refused. */
    private Object memberECoupons(Request request) {
        JsonObject member = member(request);
        if (member == null) {
            return ShopEndpoints.returnCode("API0401", "請先登入會員");
        }
        JsonArray groups = new JsonArray();
        for (JsonElement element : holdings(member).getAsJsonArray("ECoupons")) {
            JsonObject coupon = server.shop.eCouponCopy(eCoupon("Id", element.getAsJsonObject().get("ECouponId").getAsString()));
            coupon.add("IsUsed", element.getAsJsonObject().get("IsUsed"));
            String shop = coupon.get("ShopName").getAsString();
            JsonObject group = null;
            for (JsonElement each : groups) {
                if (each.getAsJsonObject().get("ShopName").getAsString().equals(shop)) {
                    group = each.getAsJsonObject();
                }
            }
            if (group == null) {
                group = new JsonObject();
                group.addProperty("ShopName", shop);
                group.add("ECouponList", new JsonArray());
                groups.add(group);
            }
            group.getAsJsonArray("ECouponList").add(coupon);
        }
        return ShopEndpoints.ok("ECouponList", groups);
    }

    private JsonObject coupon(int id) {
        JsonObject coupon = find(server.data.getAsJsonArray("coupons"), "id", String.valueOf(id));
        if (coupon == null) {
            throw new HttpError(404, ShopEndpoints.returnCode("API0404", "查無優惠券 " + id).toString());
        }
        return coupon;
    }

    private static boolean inUseDates(JsonObject terms) {
        String today = LocalDate.now().toString();
        return terms.get("use_start_date").getAsString().compareTo(today) <= 0
                && today.compareTo(terms.get("use_end_date").getAsString()) <= 0;
    }

    /**
     * The coupon with its count taken (usage_limit) and, for the member, whether it is taken, usable
     * now (taken, not used, in its use dates) and the member's own coupon id; no serial numbers.
     */
    private JsonObject withStatus(JsonObject coupon, JsonObject member) {
        JsonObject item = coupon.deepCopy();
        JsonObject terms = item.getAsJsonObject("coupon");
        int id = item.get("id").getAsInt();
        JsonObject held = held(member, "Coupons", "id", id);
        terms.remove("serial_numbers");
        terms.addProperty("usage_limit", takenCount("Coupons", "id", id));
        terms.addProperty("user_take_status", held != null);
        terms.addProperty("user_usage_status", held != null && !held.get("used").getAsBoolean() && inUseDates(terms));
        if (held != null) {
            terms.add("user_coupon_id", held.get("user_coupon_id"));
        }
        return item;
    }

    private static JsonObject feed(JsonArray items) {
        JsonObject answer = new JsonObject();
        answer.add("feed", items);
        return answer;
    }

    /** The shop's coupons, or only those the member holds (none for a guest). */
    private Object coupons(JsonObject member, boolean heldOnly) {
        JsonArray items = new JsonArray();
        for (JsonElement coupon : server.data.getAsJsonArray("coupons")) {
            int id = coupon.getAsJsonObject().get("id").getAsInt();
            if (!heldOnly || held(member, "Coupons", "id", id) != null) {
                items.add(withStatus(coupon.getAsJsonObject(), member));
            }
        }
        return feed(items);
    }

    private Object couponDetail(Request request) {
        JsonArray items = new JsonArray();
        items.add(withStatus(coupon(request.getInt("couponId", -1)), server.member(request)));
        return feed(items);
    }

    private static JsonObject takeStatus(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    /** Gives the member the coupon while it is enabled, before its end, in stock and not held yet. */
    private Object takeCoupon(Request request) {
        JsonObject member = server.member(request);
        JsonObject coupon = coupon(request.getInt("couponId", -1));
        JsonObject terms = coupon.getAsJsonObject("coupon");
        int id = coupon.get("id").getAsInt();
        if (member == null) {
            return takeStatus(false, "請先登入會員");
        } else if (!terms.get("isEnabled").getAsBoolean() || LocalDate.now().toString().compareTo(terms.get("use_end_date").getAsString()) > 0) {
            return takeStatus(false, "此優惠券已停止領取");
        } else if (held(member, "Coupons", "id", id) != null) {
            return takeStatus(false, "您已領取過此優惠券");
        } else if (terms.get("type_id").getAsInt() == 1 && takenCount("Coupons", "id", id) >= terms.get("count_limit").getAsInt()) {
            return takeStatus(false, "因反應熱烈，此優惠券已被領取一空");
        }
        int userCouponId = 7000;
        for (String phone : server.data.getAsJsonObject("couponHolders").keySet()) {
            for (JsonElement each : server.data.getAsJsonObject("couponHolders").getAsJsonObject(phone).getAsJsonArray("Coupons")) {
                userCouponId = Math.max(userCouponId, each.getAsJsonObject().get("user_coupon_id").getAsInt());
            }
        }
        JsonObject held = new JsonObject();
        held.addProperty("id", id);
        held.addProperty("user_coupon_id", userCouponId + 1);
        held.addProperty("used", false);
        holdings(member).getAsJsonArray("Coupons").add(held);
        return takeStatus(true, "領取成功");
    }

    /**
     * The member's coupon (by user_coupon_id) with its serial numbers from the data: a use marks
     * it used, if it is not yet and is in its use dates; else the numbers come only once it is used.
     */
    private Object serialNumbers(Request request, boolean use) {
        JsonObject member = server.member(request);
        JsonObject held = held(member, "Coupons", "user_coupon_id", request.getInt("couponId", -1));
        JsonObject answer = new JsonObject();
        if (held == null) {
            answer.addProperty("message", "查無此優惠券");
            return answer;
        }
        JsonObject terms = coupon(held.get("id").getAsInt()).getAsJsonObject("coupon");
        if (use && held.get("used").getAsBoolean()) {
            answer.addProperty("message", "此優惠券已使用");
        } else if (use && !inUseDates(terms)) {
            answer.addProperty("message", "不在優惠券的使用期間");
        } else if (!use && !held.get("used").getAsBoolean()) {
            answer.addProperty("message", "此優惠券尚未使用");
        } else {
            held.addProperty("used", true);
            JsonObject used = terms.deepCopy();
            JsonArray serials = used.getAsJsonArray("serial_numbers");
            used.remove("serial_numbers");
            for (int i = 0; i < serials.size() && i < 3; i++) {
                used.add("serial_number" + (i + 1), serials.get(i));
            }
            answer.add("coupon", used);
        }
        return answer;
    }
}
