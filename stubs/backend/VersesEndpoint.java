// Stands in for the backend's quran/list-pair endpoint: of the verses shipped in
// backend/content/quran/verses.json, those whose line index runs from startLineIndex for
// verseLineCount lines, each paired with its translation in the posted lang
// (backend/content/quran/translations.json), and its recording (shipped under
// backend/content/audios/quran/, the default reciter's) answered as an address on this server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class VersesEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint verses = BackendServer.content("quran/verses");
    private final BackendServer.Endpoint translations = new TranslationsEndpoint();

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = verses.answer(path, new JsonObject()).getAsJsonObject();
        int start = body.get("startLineIndex").getAsInt();
        int end = start + body.get("verseLineCount").getAsInt();
        JsonArray meanings = translations.answer(path, body).getAsJsonObject().getAsJsonArray("contents");
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        JsonArray picked = new JsonArray();
        for (JsonElement item : answer.getAsJsonArray("contents")) {
            JsonObject verse = item.getAsJsonObject().deepCopy();
            int index = verse.get("index").getAsInt();
            if (index < start || index >= end) continue;
            verse.addProperty("mp3Url", server + verse.get("mp3Url").getAsString());
            for (JsonElement meaning : meanings) {
                if (meaning.getAsJsonObject().get("index").getAsInt() == index) {
                    verse.add("translateText", meaning.getAsJsonObject().get("translateText"));
                    verse.add("shareUrl", meaning.getAsJsonObject().get("shareUrl"));
                }
            }
            picked.add(verse);
        }
        answer.add("contents", picked);
        return answer;
    }
}
