/*
 * Builds JSON-bodied requests for a comment service and puts them on the application's shared
 * request queue: loading top-level comments, paging replies, submitting, deleting, liking or
 * unliking, and amending. Each public method starts from getParams(), adds its own fields, picks
 * an endpoint under ApiUrls.commentUrl, and sends the body with the header map built in the
 * constructor. The two fetch methods route parsed responses through a helper that runs handleData
 * on the CommentData before the caller's listener sees it, while the write methods hand the
 * caller's listener to the request directly. Checked exceptions from the JSON calls are rethrown
 * unchanged through sneakyThrow.
 */
package unnamed;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.news.base.BaseStringDataResponse;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.detail.comments.Comment;
import galvinex.com.news.detail.comments.CommentData;
import galvinex.com.news.detail.comments.CommentResponse;
import galvinex.com.news.entity.INewsItem;
import galvinex.com.news.entity.NewsDetailInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class CommentRequests extends SaasClient {
   /**
    * Authorization header shared by every request from this instance; the token is read once at
    * construction, so a token that changes later is not picked up here.
    */
   private final Map<String, String> headers;

   /**
    * Loads top-level comments for the news item; the result reaches listener only after
    * deliverResponse has run handleData with no parent.
    */
   public final void fetchComments(INewsItem news, String seedId, SuccessListener<CommentResponse> listener, ResponseListener errorListener) {
      try {
         Intrinsics.checkNotNullParameter(news, "news");
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(errorListener, "errorListener");
         JSONObject params = this.getParams();
         params.put("id", news.getNewsId());
         params.put("type", news.getType());

         String url;
         // No seed gives the plain first page; a seed id is sent as commentId to the
         // notification/location endpoint instead.
         if (seedId == null) {
            url = ApiUrls.commentUrl + "list/1st/fetch";
         } else {
            params.put("commentId", seedId);
            url = ApiUrls.commentUrl + "notification/location";
         }

         GsonRequest<CommentResponse> request = new GsonRequest<>(
                 url,
                 CommentResponse.class,
                 params.toString(),
                 headers,
                 (response) -> deliverResponse(listener, (CommentResponse) response),
                 errorListener
         );
         // The request is only queued here; results arrive later through the listener or
         // errorListener.
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable throwable) {
         // sneakyThrow always throws, so this throw statement never runs; it only gives the catch
         // block an ending that needs no return value.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Pages replies relative to the given comment, which serves as the paging marker: its
    * createTime goes out as timestamp and its type picks the more or previous endpoint, while its
    * parent picks the first or second level.
    */
   public final void fetchReplies(INewsItem news, Comment comment, List<String> hotIds, SuccessListener<CommentResponse> listener, ResponseListener errorListener) {
      try {
         Intrinsics.checkNotNullParameter(news, "news");
         Intrinsics.checkNotNullParameter(comment, "comment");
         Intrinsics.checkNotNullParameter(hotIds, "hotIds");
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(errorListener, "errorListener");
         // hotIds are copied into a JSONArray in list order; an empty list sends an empty array.
         JSONArray hotIdsArray = new JSONArray();
         Iterator iterator = hotIds.iterator();

         while(iterator.hasNext()) {
            String hotId = (String)iterator.next();
            hotIdsArray.put(hotId);
         }

         Comment parent = comment.getParent();
         JSONObject params = this.getParams();
         params.put("id", news.getNewsId());
         params.put("hotIds", hotIdsArray);
         params.put("type", news.getType());
         // With no parent the value is null, and org.json put with a null value removes the key,
         // so commentId is left out of the body.
         params.put("commentId", parent != null ? parent.getId() : null);
         params.put("timestamp", comment.getCreateTime());

         // Example: no parent and a more-type comment gives list/1st/more; a parent and any other
         // type gives list/2nd/previous.
         String url = ApiUrls.commentUrl + (parent == null ? "list/1st/" : "list/2nd/") +
                 (comment.getType() == Comment.Companion.getTypeMore() ? "more" : "previous");

         // The parent is captured so deliverReplyResponse can pass it to handleData.
         GsonRequest<CommentResponse> request = new GsonRequest(
                 url,
                 CommentResponse.class,
                 params.toString(),
                 this.headers,
                 (response) -> deliverReplyResponse(parent, listener, (CommentResponse)response),
                 errorListener
         );
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Posts a new comment or a reply: no replyTo and no topComment goes to submit, replyTo alone to
    * reply/top, and both to reply/second with tci and topCommentator added.
    */
   public final void submitComment(INewsItem news, Comment content, Comment replyTo, Comment topComment, boolean parentIsTop, SuccessListener<BaseStringDataResponse> listener, ResponseListener errorListener) {
      try {
         Intrinsics.checkNotNullParameter(news, "news");
         Intrinsics.checkNotNullParameter(content, "comment");
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(errorListener, "errorListener");
         // areEqual is null-safe, so a missing owner yields a null id here; that case then fails
         // the checkNotNull on the owner with NullPointerException.
         boolean isAuthor = Intrinsics.areEqual(news.getAuthor().getUserId(), content.getOwner() != null ? content.getOwner().getPgcId() : null);
         JSONObject params = this.getParams();
         AbstractUser owner = content.getOwner();
         Intrinsics.checkNotNull(owner);
         JSONObject ownerJson = owner.toJson();
         JSONObject targetJson = new JSONObject();
         targetJson.put("id", news.getNewsId());
         targetJson.put("type", news.getType());
         targetJson.put("subType", news.getSubType());
         // subType 11 sends no title; instead the brief is the detail content, and only when news
         // is a NewsDetailInfo with non-empty content, otherwise no brief key is sent at all.
         if (news.getSubType() != 11) {
            targetJson.put("brief", news.getTitle());
         } else if (news instanceof NewsDetailInfo) {
            NewsDetailInfo newsDetailInfo = (NewsDetailInfo)news;
            if (newsDetailInfo.content != null) {
               Intrinsics.checkNotNullExpressionValue(newsDetailInfo.content, "news.content");
               if (newsDetailInfo.content.length() > 0) {
                  targetJson.put("brief", newsDetailInfo.content);
               }
            }
         }

         targetJson.put("lang", this.getLang());
         JSONObject authorJson = new JSONObject();
         authorJson.put("id", news.getAuthor().getUserId());
         authorJson.put("name", news.getAuthor().getUserName());
         targetJson.put("author", authorJson);
         params.put("content", content.getContent());
         params.put("owner", ownerJson);
         params.put("author", isAuthor);
         params.put("target", targetJson);

         String url;
         // A topComment without a replyTo falls into the reply branch and fails
         // checkNotNull(replyTo) with NullPointerException.
         if (replyTo == null && topComment == null) {
            url = ApiUrls.commentUrl + "submit";
         } else {
            Intrinsics.checkNotNull(replyTo);
            params.put("rci", replyTo.getId());
            AbstractUser replyOwner = replyTo.getOwner();
            // A reply target without an owner puts null, which removes the reply key from the
            // body.
            params.put("reply", replyOwner != null ? replyOwner.toJson() : null);
            if (topComment == null) {
               url = ApiUrls.commentUrl + "reply/top";
            } else {
               params.put("tci", topComment.getId());
               AbstractUser topOwner = topComment.getOwner();
               params.put("topCommentator", topOwner != null ? topOwner.toJson() : null);
               url = ApiUrls.commentUrl + "reply/second";
            }
         }

         GsonRequest<BaseStringDataResponse> request = new GsonRequest<>(
                 url,
                 BaseStringDataResponse.class,
                 params.toString(),
                 this.headers,
                 listener,
                 errorListener
         );
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Deletes by comment id, sending the owner's user id as uid; with no owner the uid key is left
    * out.
    */
   public final void deleteComment(Comment comment, SuccessListener<BaseStringDataResponse> listener, ResponseListener errorListener) {
      try {
         Intrinsics.checkNotNullParameter(comment, "comment");
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(errorListener, "errorListener");
         JSONObject params = this.getParams();
         params.put("id", comment.getId());
         params.put("uid", comment.getOwner() != null ? comment.getOwner().getUserId() : null);

         GsonRequest<BaseStringDataResponse> request = new GsonRequest<>(
                 ApiUrls.commentUrl + "delete",
                 BaseStringDataResponse.class,
                 params.toString(),
                 this.headers,
                 listener,
                 errorListener
         );
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * like true posts to like and false to unlike; uid comes from the passed user, not from the
    * comment's owner.
    */
   public final void likeComment(Comment comment, AbstractUser owner, boolean like, SuccessListener<BaseStringDataResponse> listener, ResponseListener errorListener) {
      try {
         Intrinsics.checkNotNullParameter(comment, "comment");
         Intrinsics.checkNotNullParameter(owner, "me");
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(errorListener, "errorListener");
         JSONObject params = this.getParams();
         params.put("id", comment.getId());
         params.put("uid", owner.getUserId());

         GsonRequest<BaseStringDataResponse> request = new GsonRequest<>(
                 ApiUrls.commentUrl + (like ? "like" : "unlike"),
                 BaseStringDataResponse.class,
                 params.toString(),
                 this.headers,
                 listener,
                 errorListener
         );
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * Sends whatever content the comment object holds now under its id to amend, with the owner's
    * user id as uid when an owner exists.
    */
   public final void amendComment(Comment comment, SuccessListener<BaseStringDataResponse> listener, ResponseListener errorListener) {
      try {
         Intrinsics.checkNotNullParameter(comment, "comment");
         Intrinsics.checkNotNullParameter(listener, "listener");
         Intrinsics.checkNotNullParameter(errorListener, "errorListener");
         JSONObject params = this.getParams();
         params.put("id", comment.getId());
         params.put("uid", comment.getOwner() != null ? comment.getOwner().getUserId() : null);
         params.put("content", comment.getContent());

         GsonRequest<BaseStringDataResponse> request = new GsonRequest<>(
                 ApiUrls.commentUrl + "amend",
                 BaseStringDataResponse.class,
                 params.toString(),
                 this.headers,
                 listener,
                 errorListener
         );
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable throwable) {
         throw sneakyThrow(throwable);
      }
   }

   /**
    * A null response or null data skips handleData; the listener is called in every case, even
    * with null.
    */
   private static final void deliverResponse(SuccessListener listener, CommentResponse response) {
      Intrinsics.checkNotNullParameter(listener, "$listener");
      if (response != null) {
         CommentData data = response.getData();
         if (data != null) {
            data.handleData(null);
         }
      }

      listener.onSuccess(response);
   }

   /**
    * Same as deliverResponse except that handleData receives the parent captured when the reply
    * request was built, which may be null.
    */
   private static final void deliverReplyResponse(Comment parent, SuccessListener listener, CommentResponse response) {
      Intrinsics.checkNotNullParameter(listener, "$listener");
      if (response != null) {
         CommentData data = response.getData();
         if (data != null) {
            data.handleData(parent);
         }
      }

      listener.onSuccess(response);
   }

   /**
    * getAccessToken is called only here, so every request from this instance carries the token
    * current at construction.
    */
   public CommentRequests() {
      Map authHeaders = MapsKt.mapOf(TuplesKt.to("Authorization", "Bearer " + this.getAccessToken()));
      this.headers = authHeaders;
   }

   // Rethrows checked exceptions (such as JSONException) unchanged without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The generic cast is erased at run time, so nothing checks the type and any Throwable,
      // checked or not, passes through.
      throw (T) thrown;
   }
}
