package common.ie;

import org.json.JSONException;

import unnamed.SaasClient;

/**
 * Hands a refreshed push token to the backend's push registration (SaasClient keeps it until the
 * device is registered).
 */
public class TokenRegistrar {

    public void register(String token) {
        try {
            new SaasClient().register(token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
