/*
 * Part of the stand-in shop server (see ShopServer): the info modules (articles, albums, videos)
 * of stubs/server/info.json: the recommended timeline, the lists paged by the request, and the
 * details with the sale pages they link to.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.server.ShopServer.Request;

public class InfoEndpoints {
    private final ShopServer server;

    InfoEndpoints(ShopServer server) {
        this.server = server;
        server.on("webapi/GetInfoModuleRecommandation", r -> recommendations());
        for (String type : new String[]{"article", "album", "video"}) {
            String name = Character.toUpperCase(type.charAt(0)) + type.substring(1);
            server.on("webapi/Get" + name + "List", r -> page(type, r));
            server.on("webapi/Get" + name + "Detail", r -> detail(type, r.getInt(type + "Id", -1)));
        }
    }

    private List<JsonObject> modules(String type) {
        List<JsonObject> modules = new ArrayList<>();
        for (JsonElement module : server.data.getAsJsonArray("infoModules")) {
            if (type == null || module.getAsJsonObject().get("Type").getAsString().equals(type)) {
                modules.add(module.getAsJsonObject());
            }
        }
        return modules;
    }

    /** A module as a row of a list: id, type, title, subtitle and picture. */
    private static JsonObject row(JsonObject module) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"Id", "Type", "Title", "Subtitle", "ImageUrl"}) {
            row.add(field, module.get(field));
        }
        return row;
    }

    /** The recommended modules of all types, newest first. */
    private Object recommendations() {
        List<JsonObject> recommended = new ArrayList<>();
        for (JsonObject module : modules(null)) {
            if (module.get("Recommend").getAsBoolean()) {
                recommended.add(module);
            }
        }
        recommended.sort(Comparator.comparing((JsonObject m) -> m.get("PublishedDate").getAsString()).reversed());
        JsonArray rows = new JsonArray();
        recommended.forEach(m -> rows.add(row(m)));
        return ShopEndpoints.ok(rows);
    }

    /** Page `page` (from 1) of the type's modules, rowSize rows a page. */
    private Object page(String type, Request request) {
        List<JsonObject> modules = modules(type);
        int rowSize = Math.max(1, request.getInt("rowSize", 20));
        JsonArray rows = new JsonArray();
        ShopEndpoints.page(modules, (request.getInt("page", 1) - 1) * rowSize, rowSize).forEach(m -> rows.add(row(m)));
        return ShopEndpoints.ok(rows);
    }

    /** The module with its shop name and the title, price and picture of each linked sale page. */
    private Object detail(String type, int id) {
        for (JsonObject module : modules(type)) {
            if (module.get("Id").getAsInt() == id) {
                JsonObject data = module.deepCopy();
                data.addProperty("ShopName", server.data.get("shopName").getAsString());
                data.add("ItemList", server.shop.salePageRows(module.getAsJsonArray("ItemList")));
                return ShopEndpoints.ok(data);
            }
        }
        return ShopEndpoints.returnCode("API0002", "查無此內容");
    }
}
