// Stands in for the backend's prayer/qiblat endpoint: the compass themes shipped in
// backend/content/prayer/qiblat.json, their image paths answered as addresses on this server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class QiblatEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint content = BackendServer.content("prayer/qiblat");

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = content.answer(path, body).getAsJsonObject();
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        for (JsonElement theme : answer.getAsJsonArray("contents")) {
            for (String key : new String[] {"baseURL", "pointerURL"}) {
                theme.getAsJsonObject().addProperty(key, server + theme.getAsJsonObject().get(key).getAsString());
            }
        }
        return answer;
    }
}
