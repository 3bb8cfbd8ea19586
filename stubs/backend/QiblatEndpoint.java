// Stands in for the backend's prayer/qiblat endpoint: the compass themes shipped in
// backend/content/prayer/qiblat.json, their image paths answered as addresses on this server;
// and, built with another content name and keys, for quran/theme: the reader's themes shipped in
// backend/content/quran/theme.json (one plain image each under backend/content/quran/theme/, its
// theme and its preview), and for gcard/items: the greeting card's frames and stickers shipped in
// backend/content/gcard/items.json (placeholder shapes under backend/content/gcard/).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class QiblatEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint content;
    private final String[] keys;

    QiblatEndpoint() {
        this("prayer/qiblat", "baseURL", "pointerURL");
    }

    QiblatEndpoint(String name, String... keys) {
        this.content = BackendServer.content(name);
        this.keys = keys;
    }

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = content.answer(path, body).getAsJsonObject();
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        for (JsonElement theme : answer.getAsJsonArray("contents")) {
            for (String key : keys) {
                theme.getAsJsonObject().addProperty(key, server + theme.getAsJsonObject().get(key).getAsString());
            }
        }
        return answer;
    }
}
