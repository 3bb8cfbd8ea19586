// Stands in for the backend's home feed (content/post/list): pages of the posts shipped in
// backend/content/news/posts.json, newest first; a request for the next page gets the posts after
// its cursor (the id of the last post it has).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class NewsFeedEndpoint implements BackendServer.Endpoint {
    private static final int PAGE = 10;

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonArray posts;
        try (InputStream in = NewsFeedEndpoint.class.getResourceAsStream("/backend/content/news/posts.json")) {
            if (in == null) throw new IOException("no posts");
            posts = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("posts");
        }
        String cursor = body.has("next") && body.get("next").getAsBoolean() && body.has("cursor") ? body.get("cursor").getAsString() : "";
        int start = cursor.isEmpty() ? 0 : posts.size();
        for (int i = 0; i < posts.size() && !cursor.isEmpty(); i++) {
            if (cursor.equals(posts.get(i).getAsJsonObject().get("id").getAsString())) start = i + 1;
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < posts.size() && page.size() < PAGE; i++) page.add(posts.get(i));
        JsonObject data = new JsonObject();
        data.add("list", page);
        data.addProperty("props", "home");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }
}
