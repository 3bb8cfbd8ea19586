// Stands in for the backend's community posts: content/post/create keeps a post made in a topic
// (its interestId) and answers it with its new id; its first picture (media) is its cover; content/post/topic/{topicId}/{ugcId|all} lists
// a topic's posts, newest first: those kept and those shipped in
// backend/content/news/topic-posts.json, all of them or those of one user. file/upload keeps the
// pictures of a multipart upload and answers their addresses, where they are served.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class TopicPostsEndpoint implements BackendServer.Endpoint {
    private static final List<JsonObject> created = new ArrayList<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        TopicPostsEndpoint posts = new TopicPostsEndpoint();
        endpoints.put("content/post/create", posts);
        endpoints.put("content/post/topic", posts);
    }

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        synchronized (created) {
            if (path.equals("content/post/create")) {
                JsonObject post = body.deepCopy();
                post.addProperty("id", "u" + (created.size() + 1));
                created.add(post);
                answer.add("data", post);
                return answer;
            }
            String[] parts = path.split("/");
            String topicId = parts.length > 3 ? parts[3] : "";
            String ugcId = parts.length > 4 ? parts[4] : "all";
            List<JsonObject> all = new ArrayList<>();
            for (int i = created.size() - 1; i >= 0; i--) all.add(created.get(i));
            try (InputStream in = TopicPostsEndpoint.class.getResourceAsStream("/backend/content/news/topic-posts.json")) {
                if (in == null) throw new IOException("no topic posts");
                for (JsonElement post : JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("posts")) {
                    all.add(post.getAsJsonObject());
                }
            }
            boolean more = body.has("empty") && !body.get("empty").getAsBoolean();
            JsonArray list = new JsonArray();
            for (JsonObject post : all) {
                if (!post.has("coverUrl") && post.has("media") && post.getAsJsonArray("media").size() > 0) {
                    String cover = post.getAsJsonArray("media").get(0).getAsString(); // the first picture is the post's cover
                    post.addProperty("coverUrl", cover.startsWith("http") ? cover : System.getProperty("backend.url", "/") + cover);
                }
                if (!more && topicId.equals(text(post, "interestId")) && (ugcId.equals("all") || ugcId.equals(text(post, "ugcId")))) list.add(BackendServer.served(post));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("props", "topic");
            answer.add("data", data);
            return answer;
        }
    }

    /** Keeps each file part of the multipart body under uploads/ and answers their addresses. */
    static JsonObject upload(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        JsonArray urls = new JsonArray();
        for (byte[] bytes : BackendServer.fileParts(exchange)) {
            synchronized (uploads) {
                String name = "uploads/" + (uploads.size() + 1) + ".jpeg";
                uploads.put(name, bytes);
                urls.add(base + name);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", urls);
        return answer;
    }

    /** A picture kept by upload, or null. */
    static byte[] uploaded(String path) {
        synchronized (uploads) {
            return uploads.get(path);
        }
    }

    private static String text(JsonObject post, String name) {
        return post.has(name) && !post.get(name).isJsonNull() ? post.get(name).getAsString() : "";
    }
}
