// Stands in for the backend's premium-code check: the codes this server issued are kept in
// backend/content/system/premium/codes.json with their expiry and subscription state; a code not
// among them is refused.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class PremiumCodeEndpoint implements BackendServer.Endpoint {

    private final BackendServer.Endpoint issued = BackendServer.content("system/premium/codes");

    @Override
    public JsonElement answer(String path, JsonObject body) throws IOException {
        String code = body.has("code") ? body.get("code").getAsString().trim() : "";
        JsonObject answer = new JsonObject();
        for (JsonElement item : issued.answer(path, new JsonObject()).getAsJsonObject().getAsJsonArray("contents")) {
            if (item.getAsJsonObject().get("premiumCode").getAsString().equals(code)) {
                answer.addProperty("status", 1);
                answer.add("data", item);
                return answer;
            }
        }
        answer.addProperty("status", 0);
        answer.addProperty("msg", "This premium code is not valid.");
        return answer;
    }
}
