// Stands in for the backend's gcard/items endpoint: the greeting card's frames and stickers shipped in
// backend/content/gcard/items.json, each image's path answered as an address on this server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class GCardItemsEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint content = BackendServer.content("gcard/items");

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = content.answer(path, body).getAsJsonObject();
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        for (JsonElement item : answer.getAsJsonArray("contents")) {
            item.getAsJsonObject().addProperty("path", server + item.getAsJsonObject().get("path").getAsString());
        }
        return answer;
    }
}
