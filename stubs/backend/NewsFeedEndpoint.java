// Stands in for the backend's home feed (content/post/list): pages of the posts shipped in
// backend/content/news/posts.json, newest first; a request with posts already (not empty) gets,
// when it asks for the next, the posts newer than its latest, otherwise those after its cursor
// (the id of the last post it has); a search (keyword) keeps only the posts whose title or brief
// holds it.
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
        boolean empty = !body.has("empty") || body.get("empty").getAsBoolean();
        boolean newer = !empty && body.has("next") && body.get("next").getAsBoolean();
        int start = 0;
        int end = posts.size();
        if (newer) {
            end = indexOf(posts, text(body, "latest"), 0);
        } else if (!empty) {
            start = indexOf(posts, text(body, "cursor"), posts.size() - 1) + 1;
        }
        JsonArray page = new JsonArray();
        String keyword = text(body, "keyword").toLowerCase();
        for (int i = start; i < end && page.size() < PAGE; i++) {
            JsonObject post = posts.get(i).getAsJsonObject();
            if ((text(post, "title") + " " + text(post, "brief")).toLowerCase().contains(keyword)) page.add(BackendServer.served(post));
        }
        JsonObject data = new JsonObject();
        data.add("list", page);
        data.addProperty("props", "home");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }

    /** Where the post with this id stands; fallback when there is none. */
    private static int indexOf(JsonArray posts, String id, int fallback) {
        for (int i = 0; i < posts.size(); i++) {
            if (id.equals(posts.get(i).getAsJsonObject().get("id").getAsString())) return i;
        }
        return fallback;
    }
}
