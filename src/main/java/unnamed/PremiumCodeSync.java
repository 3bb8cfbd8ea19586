/*
 * Sends the trimmed code to system/premium/code through the app's request queue and turns the
 * answer into a single listener call. A status of 1 calls onSuccess with the code, subscription
 * state and expiry read from data. Any other answer calls onError with its msg, or with "error"
 * when there is none. A network failure calls onError with the error's message.
 */
package unnamed;

import com.google.gson.JsonObject;

import csu.org.dependency.volley.DefaultApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server about a premium code: only a code it issued is valid, and it answers the code's
 * expiry time and whether its subscription is active.
 */
public final class PremiumCodeSync {

    public final void requestPremiumCode(String code, final PremiumCodeListener listener) {
        JSONObject params = new JSONObject();
        try {
            // Whitespace at either end of the code is stripped before it is sent.
            params.put("code", code.trim());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        GsonRequest<JsonObject> request = new GsonRequest<>(ApiUrls.baseUrl + "system/premium/code", JsonObject.class,
                params.toString(), response -> {
                    // An answer with no status at all counts as a failure.
                    if (response.has("status") && response.get("status").getAsInt() == 1) {
                        JsonObject data = response.getAsJsonObject("data");
                        listener.onSuccess(data.get("premiumCode").getAsString(),
                                data.get("activeSubscription").getAsBoolean(), data.get("premiumExpiredTime").getAsString());
                    } else {
                        listener.onError(response.has("msg") ? response.get("msg").getAsString() : "error");
                    }
                }, error -> listener.onError(String.valueOf(error.getMessage())));
        DefaultApplication.getInstance().addToRequestQueue(request);
    }
}
