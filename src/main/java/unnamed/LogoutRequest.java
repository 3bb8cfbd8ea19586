package unnamed;

import csu.org.dependency.volley.DefaultApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the account server for a signed-in user's details; the answer carries them under "datas".
 */
public class LogoutRequest {

    public void request(String userId, SuccessListener<String> listener, ResponseListener errorListener) {
        JSONObject json = new JSONObject();
        try {
            json.put("uId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DefaultApplication.getInstance().addToRequestQueue(
            new HttpRequest2(ApiUrls.baseUrl + "user/info", json.toString(), listener, errorListener));
    }
}
