/*
 * Part of the stand-in shop server (see ShopServer): the three Facebook Graph API calls of the fan
 * page (app token, a page's feed a page at a time, an album's photos), answered under /graph/v2.6/
 * from the pages of stubs/server/fanpage.json. The app reaches them through the system property
 * facebook.graph.url, which the server sets when it starts.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import stubs.server.ShopServer.HttpError;
import stubs.server.ShopServer.Request;

public class FanPageEndpoints {
    private final ShopServer server;
    /** The app tokens handed out. */
    private final Set<String> tokens = new HashSet<>();

    FanPageEndpoints(ShopServer server) {
        this.server = server;
        server.on("graph/v2.6/oauth/access_token", this::token);
        for (JsonElement element : server.data.getAsJsonArray("fanPages")) {
            JsonObject page = element.getAsJsonObject();
            server.on("graph/v2.6/" + page.get("id").getAsString() + "/feed", r -> feed(page, r));
            server.on("graph/v2.6/" + page.get("username").getAsString() + "/feed", r -> feed(page, r));
            for (JsonElement album : page.getAsJsonArray("albums")) {
                server.on("graph/v2.6/" + album.getAsJsonObject().get("id").getAsString() + "/photos",
                        r -> photos(album.getAsJsonObject(), r));
            }
        }
    }

    private static HttpError oauthError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.addProperty("type", "OAuthException");
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        return new HttpError(400, answer.toString());
    }

    /** An app token, for the app's id and secret under the client-credentials grant only. */
    private Object token(Request request) {
        JsonObject app = server.data.getAsJsonObject("fanPageApp");
        if (!"client_credentials".equals(request.get("grant_type"))
                || !app.get("appId").getAsString().equals(request.get("client_id"))
                || !app.get("appSecret").getAsString().equals(request.get("client_secret"))) {
            throw oauthError("Error validating client secret.");
        }
        String token = request.get("client_id") + "|" + UUID.randomUUID();
        tokens.add(token);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "bearer");
        return answer;
    }

    private void checkToken(Request request) {
        if (!tokens.contains(request.get("access_token"))) {
            throw oauthError("Invalid OAuth access token.");
        }
    }

    /** The page's posts, newest first, limit of them from the after cursor, and the next page. */
    private Object feed(JsonObject page, Request request) {
        checkToken(request);
        List<JsonObject> posts = new ArrayList<>();
        page.getAsJsonArray("posts").forEach(post -> posts.add(post.getAsJsonObject()));
        posts.sort(Comparator.comparing((JsonObject post) -> post.get("created_time").getAsString()).reversed());
        int limit = request.getInt("limit", 3);
        int after = request.getInt("after", 0);
        JsonArray data = new JsonArray();
        ShopEndpoints.page(posts, after, limit).forEach(data::add);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        JsonObject paging = new JsonObject();
        if (after + limit < posts.size()) {
            paging.addProperty("next", "https://{server}/graph/v2.6/" + page.get("id").getAsString()
                    + "/feed?limit=" + limit + "&after=" + (after + limit));
        }
        answer.add("paging", paging);
        return answer;
    }

    private Object photos(JsonObject album, Request request) {
        checkToken(request);
        JsonObject answer = new JsonObject();
        answer.add("data", album.getAsJsonArray("photos"));
        return answer;
    }
}
