/*
 * Sends news-related requests built on SaasClient's base parameters and queues them on the shared
 * application request queue. callbackOnAdActivity posts an ad activity report, getPersonalInfo
 * fetches user stats for a uid and a date string, and getTopics fetches a topic by id. Responses
 * reach the caller's listeners through GsonRequest, while the activity report takes no listener.
 */
package unnamed;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.news.entity.v2.NewsItem;
import galvinex.com.news.user.info.PersonalInfoResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsApi2 extends SaasClient{
    public static final Companion Companion = new Companion(null);
    private static final int ACTIVITY_IMPRESSION = 1;
    private static final int ACTIVITY_CLICK = 2;

    private static final String URL_FAVOURITE = "/news/favorite/list";
    private static final String URL_HISTORY = "/news/history/list";

    public final void callbackOnAdActivity(int type, NewsItem newsItem, int cpcBidType) throws JSONException {
        Intrinsics.checkNotNullParameter(newsItem, "newsItem");
        // Starts from the inherited parameter set, then adds the activity type, the placement, a
        // fixed type of 2 and the news id. put can throw JSONException, which this method passes
        // on.
        JSONObject params = getParams();
        params.put("activity", type);
        params.put("placement", cpcBidType);
        params.put("type", 2);
        params.put("newsId", newsItem.getNewsId());

        HttpRequest2 req = new HttpRequest2("http://affiliate.dailyfeed.example/news-network/activity", params.toString());
        DefaultApplication.getInstance().addToRequestQueue(req);
    }

    public final void getPersonalInfo(long uid, SuccessListener<PersonalInfoResponse> responseListener, ResponseListener errorListener) {
        Intrinsics.checkNotNullParameter(responseListener, "responseListener");
        Intrinsics.checkNotNullParameter(errorListener, "errorListener");
        String date = DateUtils3.d();
        // The uid and the string returned by DateUtils3.d() form the path segments, and the
        // request is sent with an empty body.
        String url = "http://user.dailyfeed.example/user/stats/" + uid + "/" + date;
        GsonRequest<PersonalInfoResponse> req = new GsonRequest<>(url, PersonalInfoResponse.class, "",
                responseListener, errorListener);
        DefaultApplication.getInstance().addToRequestQueue(req);
    }

    public final void getTopics(int topicId, SuccessListener<TopicsResponse> listener, ResponseListener errorListener) throws JSONException {
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(errorListener, "errorListener");

        JSONObject params = getParams();
        params.put("ztId", topicId);

        GsonRequest<TopicsResponse> req = new GsonRequest<>("http://api.feedhub.example/zt/get", TopicsResponse.class, params.toString(), listener, errorListener);
        DefaultApplication.getInstance().addToRequestQueue(req);
    }

    /**
     * Empty companion; the DefaultConstructorMarker constructor only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
