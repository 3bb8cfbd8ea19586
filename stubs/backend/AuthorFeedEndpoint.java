// Stands in for the backend's author pages (content/post/author/{authorId}[/{userId}]): the posts
// shipped in backend/content/news/posts.json that the author made or that were made to the author
// (by that user, when one is named), newest first, with the author's profile (shipped in
// backend/content/news/authors.json) and its posts counted from them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

final class AuthorFeedEndpoint implements BackendServer.Endpoint {
    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        String[] parts = path.split("/");
        String authorId = parts.length > 3 ? parts[3] : "";
        String userId = parts.length > 4 ? parts[4] : null;
        JsonArray posts;
        try (InputStream in = AuthorFeedEndpoint.class.getResourceAsStream("/backend/content/news/posts.json")) {
            if (in == null) throw new IOException("no posts");
            posts = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("posts");
        }
        boolean more = body.has("empty") && !body.get("empty").getAsBoolean();
        JsonArray list = new JsonArray();
        JsonObject author = AuthorsEndpoint.authors().getOrDefault(authorId, new JsonObject());
        author.addProperty("id", authorId);
        int count = 0;
        for (JsonElement element : posts) {
            JsonObject post = element.getAsJsonObject();
            if (!authorId.equals(text(post, "authorId")) || userId != null && !userId.equals(text(post, "ugcId"))) continue;
            author.addProperty("name", text(post, "author"));
            count++;
            if (!more) list.add(BackendServer.served(post));
        }
        author.addProperty("posts", count);
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("props", "author");
        data.add("author", author);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static String text(JsonObject post, String name) {
        return post.has(name) && !post.get(name).isJsonNull() ? post.get(name).getAsString() : "";
    }
}
