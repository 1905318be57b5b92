/*
 * Part of the stand-in shop server (see ShopServer): the member zone of the logged-in member, from
 * its entry in login.json and its trades and points in member.json. Its VIP data (GetVipInfo, in
 * LoginEndpoints) gets its card and trades here; the CRM tier is the highest of the shop's cards
 * whose upgrade conditions its trades reach, card by card; a saved VIP profile is kept in the
 * member's entry. Also the present statuses, the orders page, the shop's contract and VIP profile
 * columns, and the reward point activities and points.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import stubs.server.ShopServer.Request;

import static stubs.server.ShopEndpoints.ok;
import static stubs.server.ShopEndpoints.returnCode;

public class MemberEndpoints {
    private final ShopServer server;

    MemberEndpoints(ShopServer server) {
        this.server = server;
        server.on("webapi/GetCrmMemberTier", r -> forMember(r, this::tier));
        server.on("webapi/GetCrmShopMemberCardInfo", r -> ok(server.data.get("memberCards")));
        server.on("webapi/GetThirdPartyTradesOrderConfiguration",
                r -> ok(JsonParser.parseString("{\"Url\": \"https://{server}/V2/TradesOrder/TradesOrderList\"}")));
        server.on("V2/TradesOrder/TradesOrderList", this::ordersPage);
        for (JsonElement page : server.data.getAsJsonArray("salePages")) {
            JsonObject salePage = page.getAsJsonObject();
            if (salePage.has("TradesOrderListUri")) {
                server.on(salePage.getAsJsonObject("TradesOrderListUri").get("Path").getAsString().substring(1),
                        r -> salePageOrdersPage(r, salePage.get("Id").getAsInt()));
            }
        }
        server.on("webapi/GetNonVIPOpenCardPresentStatus", r -> present(r, m -> !isVip(m)));
        server.on("webapi/GetOpenCardPresentStatus", r -> present(r, this::isVip));
        server.on("webapi/GetBirthdayPresentStatus", r -> present(r, m -> isVip(m) && String.valueOf(info(m).get("Birthday"))
                .contains(new SimpleDateFormat("/MM/").format(Calendar.getInstance().getTime()))));
        server.on("cdn/GetShopContractSetting", r -> ok(server.data.get("shopContract")));
        server.on("webapi/GetVipShopInfo", r -> ok(server.data.get("vipShopColumns")));
        server.on("webapi/BindingShopLocationVIPMember", this::saveVip);
        server.on("webapi/GetMemberRewardPoint", r -> forMember(r, m -> JsonParser.parseString("{\"Point\": " + points(m) + "}")));
        server.on("webapi/GetRewardPointDetail", this::rewardActivities);
    }

    private Object forMember(Request request, Function<JsonObject, JsonElement> data) {
        JsonObject member = server.member(request);
        return member == null ? returnCode("API5101", "請重新登入") : ok(data.apply(member));
    }

    /** The member's VIP data as GetVipInfo answers it: with its shop card and its trades. */
    JsonObject vip(JsonObject member) {
        JsonObject vip = member.getAsJsonObject("Vip").deepCopy();
        JsonObject card = new JsonObject();
        card.addProperty("Id", 5000 + server.data.getAsJsonArray("members").asList().indexOf(member));
        card.addProperty("BarcodeValue", "854" + member.get("CellPhone").getAsString());
        card.addProperty("BarcodeTypeDef", "Code128");
        vip.add("VipShopMemberCard", card);
        JsonObject trades = new JsonObject();
        trades.addProperty("TradesCount", trades(member).size());
        trades.addProperty("TradesSum", sum(member, false));
        trades.add("TradesList", trades(member));
        vip.add("TradesInfo", trades);
        return vip;
    }

    private JsonArray trades(JsonObject member) {
        JsonElement trades = server.data.getAsJsonObject("memberTrades").get(member.get("CellPhone").getAsString());
        return trades == null ? new JsonArray() : trades.getAsJsonArray();
    }

    /** The sum of all the member's trades or, by day, of its best day's. */
    private double sum(JsonObject member, boolean byDay) {
        Map<String, Double> days = new HashMap<>();
        for (JsonElement trade : trades(member)) {
            JsonObject t = trade.getAsJsonObject();
            days.merge(byDay ? t.get("Date").getAsString() : "", t.get("Amount").getAsDouble(), Double::sum);
        }
        return days.values().stream().mapToDouble(Double::doubleValue).max().orElse(0);
    }

    private JsonElement tier(JsonObject member) {
        double sum = sum(member, false);
        double oneDay = sum(member, true);
        JsonObject reached = null;
        for (JsonElement element : server.data.getAsJsonObject("memberCards").getAsJsonArray("MemberCardList")) {
            JsonArray conditions = element.getAsJsonObject().getAsJsonArray("UpgradeConditionList");
            boolean met = conditions.isEmpty();
            for (JsonElement condition : conditions) {
                JsonObject c = condition.getAsJsonObject();
                met |= (c.get("Type").getAsString().equals("TradesSum") ? sum : oneDay) >= c.get("Value").getAsInt();
            }
            if (!met) {
                break;
            }
            reached = element.getAsJsonObject();
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 1);
        JsonObject tier = new JsonObject();
        tier.addProperty("MemberCardLevel", reached.get("Level").getAsInt());
        tier.addProperty("MemberCardName", reached.get("Name").getAsString());
        tier.addProperty("MemberCardImagePath", reached.get("ImagePath").getAsString());
        tier.addProperty("EndDateTime", "/Date(" + end.getTimeInMillis() + "+0800)/");
        JsonObject summary = new JsonObject();
        summary.addProperty("UpdatedDate", new SimpleDateFormat("yyyy/MM/dd").format(Calendar.getInstance().getTime()));
        summary.addProperty("TradesSum", sum);
        summary.addProperty("OneDayTradesSum", oneDay);
        tier.add("DailySummary", summary);
        return tier;
    }

    /** The member's orders, as the orders page that the trades order configuration names. */
    private Object ordersPage(Request request) {
        JsonObject member = server.member(request);
        StringBuilder rows = new StringBuilder();
        for (JsonElement trade : member == null ? new JsonArray() : trades(member)) {
            JsonObject t = trade.getAsJsonObject();
            rows.append("<p>").append(t.get("Date").getAsString()).append(' ').append(t.get("StoreName").getAsString())
                    .append(" $").append(t.get("Amount").getAsInt()).append("</p>");
        }
        return ordersHtml(member, rows);
    }

    /** The product page's orders page: the lines of the member's orders (made by the pay process) that hold the sale page. */
    private Object salePageOrdersPage(Request request, int salePageId) {
        JsonObject member = server.member(request);
        StringBuilder rows = new StringBuilder();
        for (JsonElement order : member == null || !member.has("Orders") ? new JsonArray() : member.getAsJsonArray("Orders")) {
            for (JsonElement group : order.getAsJsonObject().getAsJsonArray("SalePageGroupList")) {
                for (JsonElement element : group.getAsJsonObject().getAsJsonArray("SalePageList")) {
                    JsonObject line = element.getAsJsonObject();
                    if (line.get("SalePageId").getAsInt() == salePageId) {
                        rows.append("<p>").append(order.getAsJsonObject().get("OrderNo").getAsString()).append(' ')
                                .append(line.get("Title").getAsString()).append(' ').append(line.get("SkuPropertyName").getAsString())
                                .append(" × ").append(line.get("Qty").getAsInt()).append("</p>");
                    }
                }
            }
        }
        return ordersHtml(member, rows);
    }

    private static String ordersHtml(JsonObject member, StringBuilder rows) {
        return "<!DOCTYPE html><html><body><h3>訂單查詢</h3>" + rows + (member == null ? "<p>請先登入</p>" : "") + "</body></html>";
    }

    private static JsonObject info(JsonObject member) {
        return member.getAsJsonObject("Vip").getAsJsonObject("VipMemberInfo");
    }

    private boolean isVip(JsonObject member) {
        String status = String.valueOf(member.getAsJsonObject("Vip").getAsJsonObject("VipMember").get("StatusTypeDef"));
        return status.contains("Vip");
    }

    private Object present(Request request, Predicate<JsonObject> enabled) {
        JsonObject member = server.member(request);
        if (member == null) {
            return returnCode("API5101", "請重新登入");
        }
        JsonObject answer = returnCode("API0001", "Success");
        answer.add("Data", JsonParser.parseString("{\"EnablePresentBtn\": " + enabled.test(member) + "}"));
        return answer;
    }

    /** Keeps the posted profile and its columns; binding makes the member a store VIP. */
    private Object saveVip(Request request) {
        JsonObject member = server.member(request);
        if (member == null) {
            return returnCode("API5101", "請重新登入");
        }
        JsonObject posted = JsonParser.parseString(request.body).getAsJsonObject();
        JsonObject vip = member.getAsJsonObject("Vip");
        vip.add("VipMemberInfo", posted.get("VipMemberInfo"));
        vip.add("VipMemberItemList", posted.get("VipMemberItemList"));
        vip.getAsJsonObject("VipMember").addProperty("StatusTypeDef", "LocationVip");
        return returnCode("API0001", "會員資料已儲存");
    }

    private int points(JsonObject member) {
        JsonElement points = server.data.getAsJsonObject("memberRewardPoints").get(member.get("CellPhone").getAsString());
        return points == null ? 0 : points.getAsInt();
    }

    /** The activities; an in-store one carries the logged-in member's own barcode. */
    private Object rewardActivities(Request request) {
        JsonObject member = server.member(request);
        JsonArray activities = server.data.getAsJsonArray("rewardActivities").deepCopy();
        for (JsonElement element : activities) {
            JsonObject activity = element.getAsJsonObject();
            if (member != null && activity.get("Type").getAsString().equals("Location")) {
                activity.addProperty("Barcode", "RP" + activity.get("Id").getAsInt() + member.get("CellPhone").getAsString());
            }
        }
        return ok(activities);
    }
}
