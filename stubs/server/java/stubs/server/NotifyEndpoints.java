/*
 * Part of the stand-in shop server (see ShopServer): the notification area's endpoints (inbox
 * messages, app notification status, push token update, push switches, referee, geofence
 * campaigns), seeded from stubs/server/notify.json and computed from the request.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.server.ShopServer.HttpError;
import stubs.server.ShopServer.Request;

public class NotifyEndpoints {
    /** Each registered device's push switches, by its UDID. */
    public final Map<String, JsonArray> pushProfiles = new HashMap<>();
    /** The referee last set from the app: store and person. */
    public JsonObject referee;

    private final ShopServer server;

    NotifyEndpoints(ShopServer server) {
        this.server = server;
        server.on("webapi/GetAppNotification", r -> status());
        server.on("webapi/GetNotifyUpdateTokenRequest", this::updateToken);
        server.on("webapi/GetFrontendCount", r -> list("frontendMessages").size());
        server.on("webapi/GetFrontendList", this::frontendList);
        server.on("webapi/GetAllAppPhshProfileDataV2", this::pushProfile);
        server.on("webapi/SetAPPPushProfileDataV2", this::setPushProfile);
        server.on("webapi/GetAppRefereeProfile", r -> refereeSetting());
        server.on("webapi/GetAppRefereeLocationList", r -> refereeLocations());
        server.on("webapi/GetLocationEmployeeList", this::employees);
        server.on("webapi/InsertAppReferee", this::insertReferee);
        server.on("webapi/GetLbsList", this::lbsList);
    }

    private JsonArray list(String name) {
        return server.data.getAsJsonArray(name);
    }

    private Object status() {
        JsonObject answer = new JsonObject();
        answer.add("Status", server.data.get("appNotificationStatus"));
        return answer;
    }

    /** A registered device's new token; an unknown device is refused. */
    private Object updateToken(Request request) {
        JsonObject device = server.shop.notifyDevices.get(String.valueOf(request.get("udid")));
        if (device == null || request.get("token") == null) {
            return ShopEndpoints.returnCode("API0002", "裝置未註冊");
        }
        device.addProperty("token", request.get("token"));
        return ShopEndpoints.returnCode("API0001", "更新成功");
    }

    /** The shop's messages from offset, count at most. */
    private Object frontendList(Request request) {
        JsonArray page = new JsonArray();
        ShopEndpoints.page(list("frontendMessages").asList(), request.getInt("offset", 0), request.getInt("count", 0)).forEach(page::add);
        return page;
    }

    /** The switches of a registered device (the shop's defaults until it changes them). */
    private JsonArray profileOf(String uuid) {
        if (uuid == null || !server.shop.notifyDevices.containsKey(uuid)) {
            throw new HttpError(404, ShopEndpoints.returnCode("API0404", "裝置未註冊").toString());
        }
        return pushProfiles.computeIfAbsent(uuid, id -> {
            JsonArray profile = list("pushProfileDefaults").deepCopy();
            profile.forEach(entry -> entry.getAsJsonObject().addProperty("uuid", id));
            return profile;
        });
    }

    private Object pushProfile(Request request) {
        JsonObject data = new JsonObject();
        data.add("APPPushProfileList", profileOf(request.get("uuid")));
        return ShopEndpoints.ok(data);
    }

    /** Stores each sent switch in its device's profile, by type. */
    private Object setPushProfile(Request request) {
        JsonArray sent = JsonParser.parseString(request.body).getAsJsonObject().getAsJsonArray("appPushProfileDataEntites");
        for (JsonElement element : sent) {
            JsonObject entry = element.getAsJsonObject();
            for (JsonElement stored : profileOf(entry.has("uuid") ? entry.get("uuid").getAsString() : null)) {
                if (stored.getAsJsonObject().get("type").equals(entry.get("type"))) {
                    stored.getAsJsonObject().add("switchValue", entry.get("switchValue"));
                }
            }
        }
        return ShopEndpoints.returnCode("API0001", "設定成功");
    }

    private Object refereeSetting() {
        JsonObject answer = server.data.getAsJsonObject("refereeSetting").deepCopy();
        answer.addProperty("ReturnCode", "API0001");
        return answer;
    }

    private Object refereeLocations() {
        JsonArray data = new JsonArray();
        for (JsonElement element : list("refereeLocations")) {
            JsonObject location = new JsonObject();
            location.add("LocationId", element.getAsJsonObject().get("LocationId"));
            location.add("LocationName", element.getAsJsonObject().get("LocationName"));
            data.add(location);
        }
        return ShopEndpoints.ok(data);
    }

    private JsonObject location(int locationId) {
        for (JsonElement element : list("refereeLocations")) {
            if (element.getAsJsonObject().get("LocationId").getAsInt() == locationId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Object employees(Request request) {
        JsonObject location = location(request.getInt("locationId", -1));
        if (location == null) {
            return ShopEndpoints.returnCode("API0002", "查無門市");
        }
        return ShopEndpoints.ok(location.get("Employees"));
    }

    /** Sets the chosen store (and person, if one was chosen) as the referee. */
    private Object insertReferee(Request request) {
        JsonObject location = location(request.getInt("locationId", -1));
        if (location == null) {
            return ShopEndpoints.returnCode("API0002", "查無門市");
        }
        JsonObject chosen = new JsonObject();
        chosen.add("LocationName", location.get("LocationName"));
        int employeeId = request.getInt("employeeId", -1);
        for (JsonElement employee : location.getAsJsonArray("Employees")) {
            if (employee.getAsJsonObject().get("EmployeeId").getAsInt() == employeeId) {
                chosen.add("Name", employee.getAsJsonObject().get("Name"));
            }
        }
        if (employeeId != -1 && !chosen.has("Name")) {
            return ShopEndpoints.returnCode("API0002", "查無推薦人");
        }
        referee = chosen;
        JsonObject answer = ShopEndpoints.returnCode("API0001", "設定成功");
        answer.add("Data", chosen);
        return answer;
    }

    /** The campaigns whose store lies within 20 km of the point, the nearest first. */
    private Object lbsList(Request request) {
        double lat = Double.parseDouble(String.valueOf(request.get("lat")));
        double lon = Double.parseDouble(String.valueOf(request.get("lon")));
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement element : list("lbsCampaigns")) {
            if (kilometres(element.getAsJsonObject(), lat, lon) <= 20) {
                near.add(element.getAsJsonObject());
            }
        }
        near.sort(Comparator.comparingDouble(c -> kilometres(c, lat, lon)));
        JsonArray data = new JsonArray();
        near.forEach(data::add);
        return ShopEndpoints.ok(data);
    }

    private static double kilometres(JsonObject campaign, double lat, double lon) {
        return StoreEndpoints.distance(lat, lon, campaign.get("Latitude").getAsDouble(), campaign.get("Longitude").getAsDouble());
    }
}
