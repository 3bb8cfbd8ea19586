/*
 * Declares the news backend operations: reading news detail, notifications, feeds, suggested
 * authors and the user's follows, plus actions such as following, subscribing, voting, liking,
 * favouriting, sharing and creating posts. Results come back through callbacks or paired success
 * and error listeners rather than return values. Some actions, such as favourite, share, verse and
 * notInterest, take no callback and report nothing back. Extending Serializable lets
 * implementations be passed wherever serializable objects are needed.
 */
package unnamed;

import galvinex.com.news.author.MyFollowsResponse;
import galvinex.com.news.author.SuggestedAuthorsResponse;
import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.v2.NewsItem;
import galvinex.com.news.provider.PostCreatedResponse;

import java.io.Serializable;

public interface NewsApi extends Serializable{
    String provideUrl();

    void getNewsDetail(NewsItem item, NewsDetailCallback callback);

    void getNotification(RequestTask task, NotificationCallback callback);

    void getNews(RequestTask task, NewsListCallback callback);

    void notInterest(Object entity);

    void follow(String authorId, FollowCallback callback);

    void unfollow(String authorId, FollowCallback callback);

    void subscribe(String authorId, FollowCallback callback);

    void unsubscribe(String authorId, FollowCallback callback);

    void favourite(String entityId, boolean isAdd, String source);

    void like(INewsItem entity, boolean vote, String id, SuccessListener<BaseResponse> successListener, ResponseListener errorListener);

    void getSuggested(RequestTask task, SuccessListener<SuggestedAuthorsResponse> successListener, ResponseListener errorListener);

    void createPost(NewsItem entity, SuccessListener<PostCreatedResponse> successListener, ResponseListener errorListener);

    /**
     * An answer is addressed by user id, section index and question id, and the result reuses
     * FollowCallback.
     */
    void vote(String userId, int sectionIndex, String questionId, FollowCallback callback);

    void unvote(String userId, int sectionIndex, String questionId, FollowCallback callback);

    void share(String targetName, String entityId, String event);

    void verse(String fullName, String verseId);

    void getFollows(SuccessListener<MyFollowsResponse> successListener, ResponseListener errorListener);
}
