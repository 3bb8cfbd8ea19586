package unnamed;

import csu.org.dependency.volley.DefaultApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in user's requests to the account server: their details (the answer carries them
 * under "datas"), and signing out.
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

    /** Signs the user out on the account server; the callback hears whether it did (status 1). */
    public void send(StatusCallback callback) {
        UserInfo user = new LoginChecker(DefaultApplication.getInstance()).getUser();
        JSONObject json = new JSONObject();
        try {
            json.put("uId", user == null ? "" : String.valueOf(user.userId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DefaultApplication.getInstance().addToRequestQueue(
            new HttpRequest2(ApiUrls.baseUrl + "user/logout", json.toString(), response -> {
                JSONObject answer = new JSONObject();
                try {
                    answer = new JSONObject(response);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callback.onStatusChanged(answer.optInt("status") == 1, answer.optString("msg", null));
            }, error -> callback.onStatusChanged(false, null)));
    }
}
