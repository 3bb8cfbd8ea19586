// Stands in for the backend's comments (comment/api/...): keeps the comments posted on each post,
// replies under the comment they answer, and lists a post's comments with their replies, newest
// first; likes, edits and deletes change what it keeps.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CommentEndpoint implements BackendServer.Endpoint {
    private final Map<String, List<JsonObject>> byPost = new HashMap<>();
    private final Map<String, JsonObject> byId = new HashMap<>();
    private int lastId;

    private static final CommentEndpoint comments = new CommentEndpoint();

    /** One keeper of comments answers every comment path. */
    static void register(Map<String, BackendServer.Endpoint> endpoints) {
        for (String action : new String[]{"list/1st/fetch", "notification/location", "submit", "reply/top", "reply/second", "like", "unlike", "amend", "delete"}) {
            endpoints.put("comment/api/" + action, comments);
        }
    }

    /** How many comments and replies a post has. */
    static int count(String postId) {
        synchronized (comments) {
            int count = 0;
            for (JsonObject comment : comments.byPost.getOrDefault(postId, new ArrayList<>())) {
                count += 1 + (comment.has("replies") ? comment.getAsJsonObject("replies").getAsJsonArray("list").size() : 0);
            }
            return count;
        }
    }

    @Override
    public synchronized JsonElement answer(String path, JsonObject body) {
        String action = path.substring("comment/api/".length());
        switch (action) {
            case "list/1st/fetch":
            case "notification/location":
                JsonArray list = new JsonArray();
                List<JsonObject> comments = byPost.getOrDefault(text(body, "id"), new ArrayList<>());
                for (int i = comments.size() - 1; i >= 0; i--) list.add(comments.get(i));
                JsonObject data = new JsonObject();
                data.add("list", list);
                return answer(data);
            case "submit":
            case "reply/top":
            case "reply/second":
                JsonObject comment = new JsonObject();
                comment.addProperty("id", String.valueOf(++lastId));
                for (String key : new String[]{"content", "owner", "reply", "author", "rci"}) {
                    if (body.has(key)) comment.add(key, body.get(key));
                }
                comment.addProperty("createTime", System.currentTimeMillis());
                if (action.equals("submit")) {
                    byPost.computeIfAbsent(text(body.getAsJsonObject("target"), "id"), id -> new ArrayList<>()).add(comment);
                } else {
                    JsonObject top = byId.get(text(body, action.equals("reply/top") ? "rci" : "tci"));
                    if (top == null) throw new IllegalArgumentException("no comment to reply to");
                    comment.addProperty("level", 1);
                    if (!top.has("replies")) {
                        JsonObject replies = new JsonObject();
                        replies.add("list", new JsonArray());
                        top.add("replies", replies);
                    }
                    top.getAsJsonObject("replies").getAsJsonArray("list").add(comment);
                }
                byId.put(comment.get("id").getAsString(), comment);
                return answer(comment.get("id"));
            case "like":
            case "unlike":
            case "amend":
            case "delete":
                JsonObject kept = byId.get(text(body, "id"));
                if (kept == null) throw new IllegalArgumentException("no such comment");
                if (action.equals("amend")) {
                    kept.add("content", body.get("content"));
                } else if (action.equals("delete")) {
                    byId.remove(text(body, "id"));
                    byPost.values().forEach(c -> c.remove(kept));
                    byId.values().forEach(c -> {
                        if (c.has("replies")) c.getAsJsonObject("replies").getAsJsonArray("list").remove(kept);
                    });
                } else {
                    JsonObject stats = kept.has("stats") ? kept.getAsJsonObject("stats") : new JsonObject();
                    int likes = stats.has("likeCount") ? stats.get("likeCount").getAsInt() : 0;
                    stats.addProperty("likeCount", Math.max(0, likes + (action.equals("like") ? 1 : -1)));
                    kept.add("stats", stats);
                }
                return answer(new JsonPrimitive(text(body, "id")));
            default:
                throw new IllegalArgumentException("no comment action " + action);
        }
    }

    private static JsonObject answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    private static String text(JsonObject body, String name) {
        return body != null && body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString() : "";
    }
}
