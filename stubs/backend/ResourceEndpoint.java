// Stands in for the backend's resource/base endpoint: the reciters shipped in
// backend/content/resource/base.json, with this server as the base address of the recordings
// (backend/content/audios/quran/<reciter>/<chapter><verse>.mp3, WAV data under the names the app asks for).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class ResourceEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint content = BackendServer.content("resource/base");

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = content.answer(path, new JsonObject()).getAsJsonObject(); // the app keeps only the last answer
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        answer.getAsJsonObject("contents").addProperty("base_url", server.replaceAll("/$", ""));
        return answer;
    }
}
