// Stands in for the backend's place directory, which DetailRequest posts to: directory/nearby
// answers the places of backend/content/directory/places.json of the posted type within the posted
// radius (metres) of the posted lat/lng, nearest first, without their detail fields (full address,
// phone, link); directory/detail answers one place whole by its place_id. Photo paths are answered as addresses on this server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DirectoryEndpoint implements BackendServer.Endpoint {

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        JsonObject answer = new JsonObject();
        if (path.endsWith("detail")) {
            for (JsonObject place : places()) {
                if (place.get("place_id").getAsString().equals(body.get("place_id").getAsString())) {
                    answer.add("result", place);
                }
            }
            answer.addProperty("status", answer.has("result") ? "OK" : "NOT_FOUND");
            return answer;
        }
        if (!body.has("lat") || !body.has("lng")) {
            answer.addProperty("status", "INVALID_REQUEST");
            return answer;
        }
        double lat = body.get("lat").getAsDouble(), lng = body.get("lng").getAsDouble();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject place : places()) {
            if (place.get("type").getAsString().equals(body.get("type").getAsString())
                    && distance(lat, lng, place) <= body.get("radius").getAsDouble()) {
                for (String detail : new String[] {"formatted_address", "formatted_phone_number", "url"}) place.remove(detail);
                found.add(place);
            }
        }
        found.sort(Comparator.comparingDouble(place -> distance(lat, lng, place)));
        JsonArray results = new JsonArray();
        found.forEach(results::add);
        answer.addProperty("status", found.isEmpty() ? "ZERO_RESULTS" : "OK");
        answer.add("results", results);
        return answer;
    }

    private static List<JsonObject> places() throws IOException {
        List<JsonObject> places = new ArrayList<>();
        String server = System.getProperty("backend.url", "http://127.0.0.1:8080/");
        try (InputStreamReader in = new InputStreamReader(
                DirectoryEndpoint.class.getResourceAsStream("/backend/content/directory/places.json"), StandardCharsets.UTF_8)) {
            for (JsonElement element : JsonParser.parseReader(in).getAsJsonArray()) {
                JsonObject place = element.getAsJsonObject();
                if (place.has("photos")) {
                    for (JsonElement photo : place.getAsJsonArray("photos")) {
                        JsonObject p = photo.getAsJsonObject();
                        p.addProperty("photo_reference", server + p.get("photo_reference").getAsString());
                    }
                }
                places.add(place);
            }
        }
        return places;
    }

    /** Metres along the earth's surface between a point and a place. */
    private static double distance(double lat, double lng, JsonObject place) {
        JsonObject at = place.getAsJsonObject("geometry").getAsJsonObject("location");
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(at.get("lat").getAsDouble());
        double dp = p2 - p1, dl = Math.toRadians(at.get("lng").getAsDouble() - lng);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
