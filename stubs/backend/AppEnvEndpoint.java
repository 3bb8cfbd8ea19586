// Stands in for the backend's system/env/app endpoint: the environment shipped in
// backend/content/system/env/app.json, the names recording's path and the in-house campaigns' banners
// answered as addresses on this server.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class AppEnvEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint content = BackendServer.content("system/env/app");

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = content.answer(path, body).getAsJsonObject();
        JsonObject data = answer.getAsJsonObject("data");
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        data.addProperty("names_audio_url", server + data.get("names_audio_url").getAsString());
        data.addProperty("inhouse_banners", data.get("inhouse_banners").getAsString().replace("\"banner\":\"", "\"banner\":\"" + server));
        return answer;
    }
}
