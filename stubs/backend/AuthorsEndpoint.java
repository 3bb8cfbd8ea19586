// Stands in for the backend's author follows (content/author/follow, unfollow, follows,
// suggested): keeps the ids of the authors the user follows; lists them, and suggests the other
// authors shipped in backend/content/news/authors.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class AuthorsEndpoint implements BackendServer.Endpoint {
    private static final Set<String> followed = Collections.synchronizedSet(new LinkedHashSet<>());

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
                if (author.get("followed").getAsBoolean() == action.equals("follows")) list.add(author);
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

    /**
     * The shipped authors by id, each with how many of the shipped posts it made and whether the
     * user follows it.
     */
    static Map<String, JsonObject> authors() throws IOException {
        Map<String, JsonObject> authors = new LinkedHashMap<>();
        for (JsonElement element : file("authors.json").getAsJsonArray("authors")) {
            JsonObject author = element.getAsJsonObject();
            String id = author.get("id").getAsString();
            author.addProperty("picture", System.getProperty("backend.url", "/") + author.get("picture").getAsString());
            author.addProperty("posts", 0);
            author.addProperty("followed", followed.contains(id));
            authors.put(id, author);
        }
        for (JsonElement post : file("posts.json").getAsJsonArray("posts")) {
            JsonObject author = post.getAsJsonObject().has("authorId") ? authors.get(post.getAsJsonObject().get("authorId").getAsString()) : null;
            if (author != null) author.addProperty("posts", author.get("posts").getAsInt() + 1);
        }
        return authors;
    }

    private static JsonObject file(String name) throws IOException {
        try (InputStream in = AuthorsEndpoint.class.getResourceAsStream("/backend/content/news/" + name)) {
            if (in == null) throw new IOException("no " + name);
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
