// Stands in for the backend's author follows (content/author/follow, unfollow, follows,
// suggested): keeps the ids of the authors the user follows; lists them, and suggests the other
// authors of the posts shipped in backend/content/news/posts.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class AuthorsEndpoint implements BackendServer.Endpoint {
    private final Set<String> followed = new LinkedHashSet<>();

    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        AuthorsEndpoint authors = new AuthorsEndpoint();
        for (String action : new String[]{"follow", "unfollow", "follows", "suggested"}) {
            endpoints.put("content/author/" + action, authors);
        }
    }

    @Override
    public synchronized JsonElement answer(String path, JsonObject body) throws IOException {
        String action = path.substring("content/author/".length());
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        if (action.equals("follow")) {
            followed.add(body.get("authorId").getAsString());
        } else if (action.equals("unfollow")) {
            followed.remove(body.get("authorId").getAsString());
        } else {
            JsonArray list = new JsonArray();
            for (JsonObject author : authors().values()) {
                boolean follows = followed.contains(author.get("id").getAsString());
                author.addProperty("followed", follows);
                if (follows == action.equals("follows")) list.add(author);
            }
            if (action.equals("follows")) {
                answer.add("data", list);
            } else {
                JsonObject data = new JsonObject();
                data.add("authors", list);
                answer.add("data", data);
            }
        }
        return answer;
    }

    /** The authors of the shipped posts by id, with how many posts each made. */
    private static Map<String, JsonObject> authors() throws IOException {
        JsonArray posts;
        try (InputStream in = AuthorsEndpoint.class.getResourceAsStream("/backend/content/news/posts.json")) {
            if (in == null) throw new IOException("no posts");
            posts = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("posts");
        }
        Map<String, JsonObject> authors = new LinkedHashMap<>();
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            if (!post.has("authorId")) continue;
            JsonObject author = authors.computeIfAbsent(post.get("authorId").getAsString(), id -> {
                JsonObject a = new JsonObject();
                a.addProperty("id", id);
                a.addProperty("name", post.get("author").getAsString());
                a.addProperty("posts", 0);
                return a;
            });
            author.addProperty("posts", author.get("posts").getAsInt() + 1);
        }
        return authors;
    }
}
