// Stands in for the backend's post detail (content/post/detail): the post with the asked id from
// the posts shipped in backend/content/news/posts.json, with whatever content the file gives it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class NewsDetailEndpoint implements BackendServer.Endpoint {

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        String id = body.has("id") && !body.get("id").isJsonNull() ? body.get("id").getAsString() : "";
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "no such post");
        try (InputStream in = NewsDetailEndpoint.class.getResourceAsStream("/backend/content/news/posts.json")) {
            if (in == null) throw new IOException("no posts");
            for (JsonElement post : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("posts")) {
                if (id.equals(post.getAsJsonObject().get("id").getAsString())) {
                    answer.addProperty("status", 1);
                    answer.addProperty("msg", "ok");
                    answer.add("data", BackendServer.served(post.getAsJsonObject()));
                }
            }
        }
        return answer;
    }
}
