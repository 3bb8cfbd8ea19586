// Stands in for the backend's invitations (system/device/invitation): each device gets its own
// invitation code, and its count is how many devices were set up with that code
// (system/device/init posts carrying it as invitationCode).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class InvitationEndpoint implements BackendServer.Endpoint {
    private final Map<String, String> codes = new HashMap<>();

    @Override
    public synchronized JsonElement answer(String path, JsonObject body) {
        String device = body.has("deviceId") ? body.get("deviceId").getAsString() : "";
        String code = codes.computeIfAbsent(device, d -> "MP" + Integer.toString(46656 + codes.size(), 36).toUpperCase());
        int count = 0;
        for (JsonObject init : BackendServer.posted("system/device/init")) {
            if (init.has("invitationCode") && code.equals(init.get("invitationCode").getAsString())) {
                count++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("count", count);
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", data);
        return answer;
    }
}
