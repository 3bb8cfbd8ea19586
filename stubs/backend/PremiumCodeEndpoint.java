// Stands in for the backend's premium-code check, which grants premium: like a licence server's,
// this stand-in refuses every code.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class PremiumCodeEndpoint implements BackendServer.Endpoint {

    @Override
    public JsonElement answer(String path, JsonObject body) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "This premium code is not valid.");
        return answer;
    }
}
