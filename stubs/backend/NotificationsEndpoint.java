// Stands in for the backend's notification list (content/post/notification): the posts that were
// pushed to the app, named by id in backend/content/news/notifications.json, as they stand in
// backend/content/news/posts.json, newest push first.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class NotificationsEndpoint implements BackendServer.Endpoint {

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonArray posts = file("posts.json").getAsJsonArray("posts");
        JsonArray list = new JsonArray();
        for (JsonElement id : file("notifications.json").getAsJsonArray("notifications")) {
            for (JsonElement post : posts) {
                if (id.getAsString().equals(post.getAsJsonObject().get("id").getAsString())) list.add(BackendServer.served(post.getAsJsonObject()));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static JsonObject file(String name) throws IOException {
        try (InputStream in = NotificationsEndpoint.class.getResourceAsStream("/backend/content/news/" + name)) {
            if (in == null) throw new IOException("no " + name);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
