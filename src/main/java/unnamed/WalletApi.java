/*
 * Talks to the wallet endpoints: credit balance, transaction history, top-up after a store
 * purchase, and paying with credit. Each call starts from getParams(), adds its own fields, and
 * queues the request on the app's request queue; results come back through callbacks. A successful
 * balance, top-up or payment is posted as BalanceChangedEvent and saved under "credit_balance",
 * which getCreditBalance reads back without a network call. A top-up's request body is recorded
 * with setPurchaseItem before sending and cleared once the top-up succeeds or finally gives up.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.news.base.BaseResponse;
import galvinex.com.wallet.entity.TopUpResponse;
import galvinex.com.wallet.entity.TransactionResponse;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public final class WalletApi extends SaasClient {
   /**
    * Shared holder that exposes the flag constants and the two payment types.
    */
   public static final WalletFlags Companion = new WalletFlags(null);
   /**
    * Powers of two, so flags can be combined as bits; contributeType uses 1 and postType uses 2.
    */
   private static final int FLAG_1 = 1;
   private static final int FLAG_2 = 2;
   private static final int FLAG_4 = 4;
   private static final int FLAG_8 = 8;
   /**
    * onTopUpError compares the attempt count with this: attempt 0 is the first send, so up to 11
    * requests go out before failure is reported.
    */
   private final int maxRetries = 10;

   /**
    * Builds the top-up body: transaction type, channel "google", the store receipt, the item id,
    * and optionally the related post or author and the buyer with flag 0.
    */
   private final void sendPurchase(
      int txType,
      Object data,
      String itemId,
      String receipt,
      UserInfo user,
      int retryCount,
      Function1<? super Integer, Unit> lambda,
      Function1<? super String, Unit> failure
   ) {
      try {
         JSONObject params = this.getParams();
         params.put("txType", txType);
         params.put("channel", "google");
         params.put("receipt", receipt);
         // A null data object adds no "data" key.
         JSONObject dataJson = this.extractDataJson(data);
         if (dataJson != null) {
            params.put("data", dataJson);
         }

         params.put("item", itemId);
         if (user != null) {
            JSONObject followerJson = new JSONObject();
            followerJson.put("name", user.userName);
            followerJson.put("picture", user.aviator);
            followerJson.put("flag", 0);
            params.put("user", followerJson);
         }

         // Records the body before sending, so it stays recorded while the request and its retries
         // are outstanding.
         this.setPurchaseItem(params.toString());
         this.requestTopUp(params.toString(), retryCount, lambda, failure);
      } catch (Throwable thrown) {
         // JSONException and other checked throwables pass on unchanged, without being declared.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Returns null for null input; otherwise an object with the post fields, the author fields,
    * both, or neither, depending on which interfaces the input implements.
    */
   private final JSONObject extractDataJson(Object map) throws JSONException {
      if (map == null) {
         return null;
      } else {
         JSONObject dataJson = new JSONObject();
         // Neither branch excludes the other, so an object implementing both interfaces
         // contributes both sets of keys.
         if (map instanceof PostItem) {
            dataJson.put("postId", ((PostItem)map).getNewsId());
            dataJson.put("postTitle", ((PostItem)map).getTitle());
            dataJson.put("postType", ((PostItem)map).getType());
            dataJson.put("postSubType", ((PostItem)map).getSubType());
         }

         if (map instanceof UserIdentity) {
            dataJson.put("authorId", ((UserIdentity)map).getUserId());
            dataJson.put("authorName", ((UserIdentity)map).getUserName());
            dataJson.put("authorPicture", ((UserIdentity)map).getUserProfile());
            dataJson.put("authorType", "PGC");
         }

         return dataJson;
      }
   }

   /**
    * The last saved balance, or 0 if none has been saved yet.
    */
   public final int getCreditBalance() {
      return this.getGeneralStorage().getInt("credit_balance", 0);
   }

   /**
    * Requests the history from the given timestamp and parses the raw response string itself, so a
    * parse failure can be sent to errorListener as an ApiError.
    */
   public final void fetchHistory(long timestamp, SuccessListener<TransactionResponse> listener, ResponseListener errorListener) {
      try {
         String url = ApiUrls.baseUrl + "system/wallet/history";
         JSONObject params = this.getParams();
         params.put("timestamp", timestamp);
         // Leaves any RawJsonResponse field as the raw JSON text of its element, not a mapped
         // object.
         JsonDeserializer deserializer = (element, type, context) -> deserializeRaw(element, type, context);
         SuccessListener<String> responseListener = response -> parseHistory(deserializer, listener, errorListener, response);
         HttpRequest2 request = new HttpRequest2(url, params.toString(), responseListener, errorListener);
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Calls lambda with the new balance on success or with -1 on a request error, so -1 marks
    * failure.
    */
   public final void fetchBalance(Function1<? super Integer, Unit> lambda) {
      String url = ApiUrls.baseUrl + "system/wallet/balance";
      GsonRequest<TopUpResponse> request = new GsonRequest<>(
         url,
         TopUpResponse.class,
         this.getParams().toString(),
         response -> onBalanceResponse(this, lambda, response),
         error -> onBalanceError(lambda, error)
      );
      DefaultApplication.getInstance().addToRequestQueue(request);
   }

   public final void saveBalance(int newBalance) {
      this.getGeneralStorage().put("credit_balance", newBalance);
   }

   /**
    * Entry point for a top-up; the first attempt starts with a retry count of 0.
    */
   public final void startPurchase(
      int txType,
      Object data,
      String skuId,
      String receipt,
      UserInfo user,
      Function1<? super Integer, Unit> lambda,
      Function1<? super String, Unit> failure
   ) {
      this.sendPurchase(txType, data, skuId, receipt, user, 0, lambda, failure);
   }

   /**
    * The body string is sent again unchanged on each retry, and each retry is queued directly from
    * the error callback.
    */
   public final void requestTopUp(
      String params,
      int retryTimes,
      Function1<? super Integer, Unit> lambda,
      Function1<? super String, Unit> failure
   ) {
      String url = ApiUrls.baseUrl + "system/wallet/top-up";
      SuccessListener<TopUpResponse> responseListener = response -> onTopUpResponse(this, failure, lambda, response);
      ResponseListener errorListener = error -> onTopUpError(retryTimes, this, failure, params, lambda, error);
      GsonRequest<TopUpResponse> request = new GsonRequest<>(url, TopUpResponse.class, params, responseListener, errorListener);
      DefaultApplication.getInstance().addToRequestQueue(request);
   }

   /**
    * Pays price credits for a post or an author, signs the request, then on success saves and
    * broadcasts the new balance.
    */
   public final void pay(
      int type,
      Object obj,
      int price,
      String userName,
      String userPicture,
      boolean flag,
      Function1<? super Integer, Unit> lambda,
      Function1<? super BaseResponse, Unit> failure
   ) {
      try {
         JSONObject params = this.getParams();
         params.put("type", type);
         params.put("price", price);
         // When obj is both kinds, the post id written below overwrites the user id.
         if (obj instanceof UserIdentity) {
            params.put("item", ((UserIdentity)obj).getUserId());
         }

         if (obj instanceof PostItem) {
            params.put("item", ((PostItem)obj).getNewsId());
         }

         // item and quantity must already be in params, because computeSign reads them back; if
         // obj is neither kind, "item" is missing and getString throws.
         params.put("quantity", 1);
         JSONObject userJson = new JSONObject();
         userJson.put("name", userName);
         userJson.put("picture", userPicture);
         userJson.put("flag", flag ? 1 : 0);
         params.put("user", userJson);
         params.put("sign", this.computeSign(params, type, price));
         // "data" is added after signing; computeSign does not read it.
         JSONObject dataJson = this.extractDataJson(obj);
         if (dataJson != null) {
            params.put("data", dataJson);
         }

         String url = ApiUrls.baseUrl + "system/wallet/pay";
         GsonRequest<TopUpResponse> request = new GsonRequest<>(
            url,
            TopUpResponse.class,
            params.toString(),
            response -> onPayResponse(failure, this, lambda, response),
            error -> onPayError(failure, error)
         );
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Upper-case hex MD5 of the request fields joined in a fixed order.
   private final String computeSign(JSONObject params, int type, int price) throws NoSuchAlgorithmException, JSONException {
      // For example app name A, uid 7, type 2, item p9, price 30, biz_no b1 give
      // "AAndroid72p9-1-30-b1".
      String signText = params.getString("app_name_") + "Android" + params.getString("uid") + type + params.getString("item")
         + "-" + params.getInt("quantity") + "-" + price + "-" + params.getString("biz_no");
      Logger2.log("WALLET", signText);
      MessageDigest digest = MessageDigest.getInstance("MD5");
      byte[] signInBytes = signText.getBytes(Charsets.UTF_8);
      byte[] digestBytes = digest.digest(signInBytes);
      // Mask 2 forces upper case; MD5's 16 bytes become 32 hex characters, and toUpperCase leaves
      // them as they are.
      return HexEncoder.toHex$default(HexEncoder.INSTANCE, digestBytes, false, 2, null).toUpperCase();
   }

   public static final int getFlag2() {
      return FLAG_2;
   }

   public static final int getFlag4() {
      return FLAG_4;
   }

   public static final int getFlag8() {
      return FLAG_8;
   }

   public static final int getFlag1() {
      return FLAG_1;
   }

   /**
    * failure receives null here but the server's response on a refusal, so null marks a network
    * error.
    */
   private static final void onPayError(Function1 failure, ApiError error) {
      failure.invoke(null);
   }

   private static final RawJsonResponse deserializeRaw(JsonElement element, Type type, JsonDeserializationContext context) {
      return new RawJsonResponse(element.toString());
   }

   /**
    * A Gson built for this call turns RawJsonResponse fields into raw text; any exception while
    * parsing goes to errorListener.
    */
   private static final void parseHistory(JsonDeserializer deserializer, SuccessListener listener, ResponseListener errorListener, String response) {
      Gson gson = new GsonBuilder().registerTypeAdapter(RawJsonResponse.class, deserializer).create();
      try {
         listener.onSuccess(gson.fromJson(response, TransactionResponse.class));
      } catch (Exception e) {
         e.printStackTrace();
         errorListener.onResponse(new ApiError("Parse error"));
      }
   }

   /**
    * When the response has no data, neither the event, the save nor lambda runs.
    */
   private static final void onBalanceResponse(WalletApi settings, Function1 lambda, TopUpResponse response) {
      if (response.getData() != null) {
         BalanceData data = Objects.requireNonNull(response.getData());
         int balance = data.getBalance();
         EventBus.getDefault().post(new BalanceChangedEvent(balance));
         settings.saveBalance(balance);
         lambda.invoke(balance);
      }
   }

   private static final void onBalanceError(Function1 lambda, ApiError error) {
      lambda.invoke(-1);
   }

   /**
    * The recorded purchase is cleared first, so it is gone whether the server accepted the top-up
    * or not.
    */
   private static final void onTopUpResponse(WalletApi settings, Function1 failure, Function1 lambda, TopUpResponse response) {
      settings.clearPurchaseItem();
      if (response.getData() == null) {
         // A response without data passes the server's message to failure.
         failure.invoke(response.msg);
      } else {
         BalanceData data = Objects.requireNonNull(response.getData());
         int balance = data.getBalance();
         // TopUpEvent goes out before BalanceChangedEvent, then the balance is saved and returned.
         EventBus.getDefault().post(new TopUpEvent(balance));
         EventBus.getDefault().post(new BalanceChangedEvent(balance));
         settings.saveBalance(balance);
         lambda.invoke(balance);
      }
   }

   // Retries the top-up until maxRetries attempts have failed.
   private static final void onTopUpError(int retryTimes, WalletApi settings, Function1 failure, String params, Function1 lambda, ApiError error) {
      // The record is cleared only on giving up; while retries remain it stays in place.
      if (retryTimes >= settings.maxRetries) {
         settings.clearPurchaseItem();
         failure.invoke(null);
      } else {
         settings.requestTopUp(params, retryTimes + 1, lambda, failure);
      }
   }

   /**
    * A refusal hands the whole response to failure, so callers can read the server's reason.
    */
   private static final void onPayResponse(Function1 failure, WalletApi settings, Function1 lambda, TopUpResponse response) {
      if (response.getData() == null) {
         failure.invoke(response);
      } else {
         BalanceData data = Objects.requireNonNull(response.getData());
         int balance = data.getBalance();
         EventBus.getDefault().post(new BalanceChangedEvent(balance));
         settings.saveBalance(balance);
         lambda.invoke(balance);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast is unchecked and erased, so any throwable is thrown; the RuntimeException return
      // type lets callers write "throw sneakyThrow(...)" so the compiler sees the path end.
      throw (T) thrown;
   }

   /**
    * Instance access to the flag constants, reached through Companion.
    */
   public static final class WalletFlags {
      private WalletFlags() {
      }

      public final int getFLAG_2() {
         return WalletApi.getFlag2();
      }

      public final int getFLAG_4() {
         return WalletApi.getFlag4();
      }

      public final int getFLAG_8() {
         return WalletApi.getFlag8();
      }

      public final int getFLAG_1() {
         return WalletApi.getFlag1();
      }

      /** The payment type of a contribution to an author. */
      public final int contributeType() {
         return WalletApi.getFlag1();
      }

      /** The payment type of a paid post. */
      public final int postType() {
         return WalletApi.getFlag2();
      }

      /**
       * Ignores the marker; Companion is built through it with null.
       */
      public WalletFlags(DefaultConstructorMarker marker) {
         this();
      }
   }

   /**
    * A paid post: extractDataJson copies its id, title, type and subtype, and pay uses its id as
    * the item.
    */
   public interface PostItem extends ProfileInfo {
      String getNewsId();

      int getType();

      int getSubType();

      String getTitle();
   }

   /**
    * An author: its id becomes "authorId" in data and the item when paying.
    */
   public interface UserIdentity extends ProfileInfo {
      String getUserId();
   }

   /**
    * Name and picture shared by posts and authors; extractDataJson sends them as authorName and
    * authorPicture.
    */
   public interface ProfileInfo extends Serializable {
      String getUserName();

      String getUserProfile();
   }

   /**
    * Turns bytes into hex text, two characters per byte.
    */
   public static final class HexEncoder {
      public static final HexEncoder INSTANCE = new HexEncoder();
      private static final String HEX_CHARS = "0123456789ABCDEF";

      private HexEncoder() {
      }

      /**
       * Bit 2 of mask forces upper case whatever lowerCase was given; the marker is ignored.
       */
      public static String toHex$default(HexEncoder encoder, byte[] data, boolean lowerCase, int mask, Object marker) {
         if ((mask & 2) != 0) {
            lowerCase = false;
         }

         return encoder.toHex(data, lowerCase);
      }

      public final String toHex(byte[] data, boolean lowerCase) {
         StringBuilder r = new StringBuilder(data.length * 2);

         for (byte b : data) {
            // The mask keeps only the high nibble after sign extension: byte -85 gives -6 & 15 =
            // 10 and -85 & 15 = 11, so "AB".
            r.append(HEX_CHARS.charAt(b >> 4 & 15));
            r.append(HEX_CHARS.charAt(b & 15));
         }

         return lowerCase ? r.toString().toLowerCase() : r.toString();
      }
   }

   /**
    * Something that has a price in credits.
    */
   public interface PriceItem extends Serializable {
      int getPrice();
   }
}
