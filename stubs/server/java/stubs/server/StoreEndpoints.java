/*
 * Part of the stand-in shop server (see ShopServer): the store locator's endpoints, answered from
 * the cities and stores of stubs/server/stores.json.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import stubs.server.ShopServer.Request;

public class StoreEndpoints {
    private final ShopServer server;

    StoreEndpoints(ShopServer server) {
        this.server = server;
        server.on("webapi/GetCityAreaList", r -> cityAreas());
        server.on("webapi/GetLocationListByCity", r -> stores(s -> r.getInt("cityId", 0) == 0
                || s.get("CityId").getAsInt() == r.getInt("cityId", 0)));
        server.on("webapi/GetLocationListByArea", r -> stores(s -> s.get("AreaId").getAsInt() == r.getInt("areaId", 0)));
        server.on("webapi/GetLocationList", this::nearest);
    }

    private List<JsonObject> all() {
        List<JsonObject> stores = new ArrayList<>();
        for (JsonElement store : server.data.getAsJsonArray("stores")) {
            stores.add(store.getAsJsonObject());
        }
        return stores;
    }

    private static JsonObject answer(List<JsonObject> stores) {
        JsonArray data = new JsonArray();
        stores.forEach(data::add);
        return ShopEndpoints.ok(data);
    }

    private Object stores(Predicate<JsonObject> filter) {
        List<JsonObject> stores = all();
        stores.removeIf(filter.negate());
        return answer(stores);
    }

    /** The cities, with their areas, that have at least one store. */
    private Object cityAreas() {
        List<JsonObject> stores = all();
        JsonArray cities = new JsonArray();
        for (JsonElement element : server.data.getAsJsonArray("storeCities")) {
            JsonObject city = element.getAsJsonObject().deepCopy();
            JsonArray areas = new JsonArray();
            for (JsonElement area : city.getAsJsonArray("AreaList")) {
                int areaId = area.getAsJsonObject().get("AreaId").getAsInt();
                if (stores.stream().anyMatch(s -> s.get("AreaId").getAsInt() == areaId)) {
                    areas.add(area);
                }
            }
            if (areas.size() > 0) {
                city.add("AreaList", areas);
                cities.add(city);
            }
        }
        return ShopEndpoints.ok(cities);
    }

    /** Every store, nearest to lat/lon first when they are given. */
    private Object nearest(Request request) {
        List<JsonObject> stores = all();
        if (request.get("lat") != null && request.get("lon") != null) {
            double lat = Double.parseDouble(request.get("lat"));
            double lon = Double.parseDouble(request.get("lon"));
            stores.sort(Comparator.comparingDouble(s -> distance(lat, lon,
                    s.get("Latitude").getAsDouble(), s.get("Longitude").getAsDouble())));
        }
        return answer(stores);
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 12742 * Math.asin(Math.sqrt(a));
    }
}
