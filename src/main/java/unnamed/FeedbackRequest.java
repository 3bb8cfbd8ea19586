package unnamed;

import csu.org.dependency.volley.DefaultApplication;

import org.json.JSONObject;

/**
 * Posts a feedback report (event, detail, remark, uId, email, images) to the feedback endpoint;
 * the answer's "status" above 0 means it was kept.
 */
public class FeedbackRequest {

    public void post(JSONObject json, SuccessListener<String> listener, ResponseListener errorListener) {
        DefaultApplication.getInstance().addToRequestQueue(
            new HttpRequest2(ApiUrls.apiUrl + "feedback", json.toString(), listener, errorListener));
    }
}
