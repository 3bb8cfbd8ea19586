// Stands in for the backend's device set-up and invitations (system/device/init,
// system/device/invitation): each new device identifier gets its own token, each device its own
// invitation code, and a code's count is how many devices were set up with it (system/device/init
// posts carrying it as invitationCode).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class InvitationEndpoint implements BackendServer.Endpoint {
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> invitedWith = new HashMap<>();

    @Override
    public synchronized JsonElement answer(String path, JsonObject body) {
        String device = body.has("deviceId") ? body.get("deviceId").getAsString() : "";
        boolean init = path.equals("system/device/init");
        if (init) {
            if (body.has("invitationCode")) invitedWith.putIfAbsent(device, body.get("invitationCode").getAsString());
            // Later requests name the device by this token (SaasClient stores it as the deviceId).
            device = tokens.computeIfAbsent(device, d -> UUID.randomUUID().toString());
        }
        String code = codes.computeIfAbsent(device, d -> "MP" + Integer.toString(46656 + codes.size(), 36).toUpperCase());
        JsonObject data = new JsonObject();
        data.addProperty("code", code);
        data.addProperty("count", Collections.frequency(invitedWith.values(), code));
        if (init) {
            JsonObject invitation = data;
            data = new JsonObject();
            data.addProperty("token", device);
            data.addProperty("status", 1);
            data.add("invitation", invitation);
            JsonObject config = new JsonObject(); // no ad-free period is given
            config.addProperty("freeAdsExpire", 0);
            config.addProperty("current", System.currentTimeMillis());
            data.add("config", config);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.add("data", data);
        return answer;
    }
}
