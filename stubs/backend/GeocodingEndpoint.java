// Stands in for Mapbox's place search (geocoding/v5/mapbox.places/{input}.json), which
// MapboxAutoCompleteAdapter asks: answers the places of backend/content/geocoding/places.json whose
// names hold the input, as Mapbox features (place_name, text, center [lng, lat], context with the
// region and country). The access token is not checked.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class GeocodingEndpoint implements BackendServer.Endpoint {

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        String input = path.substring(path.lastIndexOf('/') + 1).replaceAll("\\.json$", "").toLowerCase(Locale.ROOT);
        JsonArray features = new JsonArray();
        try (InputStreamReader in = new InputStreamReader(
                GeocodingEndpoint.class.getResourceAsStream("/backend/content/geocoding/places.json"), StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject place = element.getAsJsonObject();
                String name = place.get("name").getAsString();
                // The input is matched as a plain, case-insensitive piece of the name alone, with
                // no ranking and no cap on how many features come back, unlike Mapbox, which ranks
                // results by relevance and returns five by default.
                if (!name.toLowerCase(Locale.ROOT).contains(input)) continue;
                JsonObject feature = new JsonObject();
                feature.addProperty("text", name);
                feature.addProperty("place_name", name + ", " + place.get("region").getAsString() + ", " + place.get("country").getAsString());
                JsonArray center = new JsonArray();
                center.add(place.get("lng"));
                center.add(place.get("lat"));
                feature.add("center", center);
                JsonArray context = new JsonArray();
                for (String part : new String[] {"region", "country"}) {
                    JsonObject item = new JsonObject();
                    // Each context id here is built from the feature's position in the answer,
                    // unlike Mapbox, whose context ids name the region or country record itself.
                    item.addProperty("id", part + "." + features.size());
                    item.addProperty("text", place.get(part).getAsString());
                    context.add(item);
                }
                feature.add("context", context);
                features.add(feature);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "FeatureCollection");
        answer.add("features", features);
        return answer;
    }
}
