/*
 * Calls the app backend for the news feature: post details, feed and notification pages, author
 * follows and subscriptions, polls, likes, favourites, shares and post creation. Every request
 * goes through send, which serializes a JSONObject body into a GsonRequest on the application's
 * Volley queue. Most bodies start from the client's getParams fields, to which fields adds the
 * call's own name and value pairs. Replies are Gson-parsed into a response class, and status 1
 * means success.
 */
package galvinex.com.mplus.news;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.news.author.MyFollowsResponse;
import galvinex.com.news.author.SuggestedAuthorsResponse;
import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;
import galvinex.com.news.provider.NewsDetailResponse;
import galvinex.com.news.provider.NewsListResponse;
import galvinex.com.news.provider.PostCreatedResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.FollowCallback;
import unnamed.GsonFactory;
import unnamed.GsonRequest;
import unnamed.NewsApi;
import unnamed.NewsDetailCallback;
import unnamed.NewsListCallback;
import unnamed.NotificationCallback;
import unnamed.PostRequest;
import unnamed.RequestTask;
import unnamed.ResponseListener;
import unnamed.SaasClient;
import unnamed.SuccessListener;

/**
 * The app's posts on its backend: the home feed and the actions on posts and authors. Each call
 * posts the app's common fields with its own.
 */
public class NewsProvider extends SaasClient implements NewsApi {

    /** The home feed. */
    @Override
    public String provideUrl() {
        // Returns the full feed URL built from ApiUrls.baseUrl, for the list screen to request.
        return ApiUrls.baseUrl + "content/post/list";
    }

    @Override
    public void getNewsDetail(NewsItem item, NewsDetailCallback callback) {
        // A reply with a status other than 1, or without data, goes to onError, as does a failed
        // request.
        post("content/post/detail", NewsDetailResponse.class, fields("id", item.getNewsId()),
                response -> {
                    if (response.status == 1 && response.data != null) callback.onSuccess(response.data);
                    else callback.onError();
                }, error -> callback.onError());
    }

    @Override
    public void getNotification(RequestTask task, NotificationCallback callback) {
        // Uses the task's own URL and body, not a fixed path, and hands on only the list of posts.
        send(task.getUrl(), NewsListResponse.class, task.getBody(),
                response -> {
                    if (response.status == 1 && response.data != null) callback.onSuccess(response.data.list);
                    else callback.onError();
                }, error -> callback.onError());
    }

    /** A paged request goes on from the posts it got. */
    @Override
    public void getNews(RequestTask task, NewsListCallback callback) {
        send(task.getUrl(), NewsListResponse.class, task.getBody(), response -> {
            if (response.status != 1 || response.data == null) {
                callback.onError();
                return;
            }
            List<NewsItem> list = response.data.list;
            // A PostRequest learns the loaded posts before the callback runs, so a request for the
            // next page already starts from them.
            if (task instanceof PostRequest) {
                ((PostRequest) task).onLoaded(list);
            }
            callback.onSuccess(list, response.data.props, response.data.author, response.data.users);
        }, error -> callback.onError());
    }

    @Override
    public void notInterest(Object entity) {
        // Picks the id by type: an INewsItem gives its news id, an AbstractUser gives its user id,
        // and anything else is turned into a string, so null is sent as "null".
        String id = entity instanceof INewsItem ? ((INewsItem) entity).getNewsId()
                : entity instanceof AbstractUser ? ((AbstractUser) entity).getUserId() : String.valueOf(entity);
        // The reply is ignored and no error listener is given.
        post("content/post/not-interest", BaseResponse.class, fields("id", id), response -> {
        }, null);
    }

    @Override
    public void follow(String authorId, FollowCallback callback) {
        authorAction("follow", authorId, callback);
    }

    @Override
    public void unfollow(String authorId, FollowCallback callback) {
        authorAction("unfollow", authorId, callback);
    }

    @Override
    public void subscribe(String authorId, FollowCallback callback) {
        authorAction("subscribe", authorId, callback);
    }

    @Override
    public void unsubscribe(String authorId, FollowCallback callback) {
        authorAction("unsubscribe", authorId, callback);
    }

    @Override
    public void favourite(String entityId, boolean isAdd, String source) {
        // Sends isAdd as a JSON boolean under "add", so the same call both adds and removes a
        // favourite.
        post("content/post/favourite", BaseResponse.class, fields("id", entityId, "add", isAdd, "source", source),
                response -> {
                }, null);
    }

    @Override
    public void like(INewsItem entity, boolean vote, String id, SuccessListener<BaseResponse> successListener, ResponseListener errorListener) {
        post("content/post/like", BaseResponse.class, fields("id", entity.getNewsId(), "like", vote, "source", id),
                successListener, errorListener);
    }

    @Override
    public void getSuggested(RequestTask task, SuccessListener<SuggestedAuthorsResponse> successListener, ResponseListener errorListener) {
        send(ApiUrls.baseUrl + "content/author/suggested", SuggestedAuthorsResponse.class, task.getBody(), successListener, errorListener);
    }

    @Override
    public void createPost(NewsItem entity, SuccessListener<PostCreatedResponse> successListener, ResponseListener errorListener) {
        // The body comes from the item's Gson JSON passed through getParams, not from fields.
        JSONObject body = getParams(GsonFactory.createGson().toJson(entity));
        send(ApiUrls.baseUrl + "content/post/create", PostCreatedResponse.class, body, successListener, errorListener);
    }

    @Override
    public void vote(String userId, int sectionIndex, String questionId, FollowCallback callback) {
        pollAction("vote", userId, sectionIndex, questionId, callback);
    }

    @Override
    public void unvote(String userId, int sectionIndex, String questionId, FollowCallback callback) {
        pollAction("unvote", userId, sectionIndex, questionId, callback);
    }

    @Override
    public void share(String targetName, String entityId, String event) {
        // The arguments are sent under other names: targetName as "id", entityId as "source" and
        // event as "platform".
        post("content/post/share", BaseResponse.class, fields("id", targetName, "source", entityId, "platform", event),
                response -> {
                }, null);
    }

    @Override
    public void verse(String fullName, String verseId) {
        post("content/post/verse", BaseResponse.class, fields("id", fullName, "source", verseId), response -> {
        }, null);
    }

    @Override
    public void getFollows(SuccessListener<MyFollowsResponse> successListener, ResponseListener errorListener) {
        post("content/author/follows", MyFollowsResponse.class, fields(), successListener, errorListener);
    }

    /**
     * Reports true only for status 1, with the server's message. A failed request reports false
     * with a null message.
     */
    private void authorAction(String action, String authorId, FollowCallback callback) {
        post("content/author/" + action, BaseResponse.class, fields("authorId", authorId),
                response -> callback.onResult(response.status == 1, response.msg),
                error -> callback.onResult(false, null));
    }

    private void pollAction(String action, String userId, int sectionIndex, String questionId, FollowCallback callback) {
        // Sends the section index as a number under "index", with the user id under "id" and the
        // question id under "source".
        post("content/poll/" + action, BaseResponse.class, fields("id", userId, "index", sectionIndex, "source", questionId),
                response -> callback.onResult(response.status == 1, response.msg),
                error -> callback.onResult(false, null));
    }

    /** The app's common fields with the given name, value pairs. */
    private JSONObject fields(Object... pairs) {
        // Names sit at even indexes and must be Strings, each followed by its value: fields("id",
        // "42", "add", true) puts "id" when i is 0 and "add" when i is 2. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        JSONObject body = getParams();
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                body.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException e) {
            // A JSONException from put, for example for a NaN number, is rethrown unchecked, so
            // callers have no checked exception to handle.
            throw new IllegalStateException(e);
        }
        return body;
    }

    private <T> void post(String path, Class<T> type, JSONObject body, SuccessListener<T> listener, ResponseListener errorListener) {
        // The path is joined to ApiUrls.baseUrl with no slash added, so every path is written
        // without a leading one.
        send(ApiUrls.baseUrl + path, type, body, listener, errorListener);
    }

    private <T> void send(String url, Class<T> type, JSONObject body, SuccessListener<T> listener, ResponseListener errorListener) {
        // The body is sent as its JSON string. The listeners are passed straight to the request,
        // so a null error listener means failures go unreported.
        DefaultApplication.getInstance().addToRequestQueue(new GsonRequest<>(url, type, body.toString(), listener, errorListener));
    }
}
