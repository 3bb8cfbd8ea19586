// Stands in for the backend's quran/list-trans endpoint: of the verse translations shipped in
// backend/content/quran/translations.json, those in the posted lang whose line index runs from
// startLineIndex for verseLineCount lines.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class TranslationsEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint content = BackendServer.content("quran/translations");

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = content.answer(path, new JsonObject()).getAsJsonObject();
        String lang = body.get("lang").getAsString();
        int start = body.get("startLineIndex").getAsInt();
        int end = start + body.get("verseLineCount").getAsInt();
        JsonArray picked = new JsonArray();
        for (JsonElement item : answer.getAsJsonArray("contents")) {
            JsonObject translation = item.getAsJsonObject();
            int index = translation.get("index").getAsInt();
            if (lang.equals(translation.get("lang").getAsString()) && index >= start && index < end) {
                picked.add(translation);
            }
        }
        answer.add("contents", picked);
        return answer;
    }
}
