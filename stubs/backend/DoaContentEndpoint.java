// Stands in for the backend's doa/content endpoint: the doas shipped in backend/content/doa/content.json,
// each recording's path (shipped under backend/content/audios/doa/) answered as an address on this server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class DoaContentEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint content = BackendServer.content("doa/content");

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = content.answer(path, new JsonObject()).getAsJsonObject(); // the app replaces its doas with each answer
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        for (JsonElement doa : answer.getAsJsonArray("contents")) {
            JsonObject item = doa.getAsJsonObject();
            item.addProperty("mp3", server + item.get("mp3").getAsString());
        }
        return answer;
    }
}
