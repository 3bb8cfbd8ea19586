/*
 * Reads locally stored categories and sends the user's chosen interests to the server.
 * getSavedCategories queries the local database. updateUserInterests serializes the chosen item
 * ids into a JSON body built on getParams() and posts it with a GsonRequest on the application's
 * shared request queue. The outcome reaches the two listeners later, not as a return value.
 */
package unnamed;

import com.activeandroid.query.Select;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.news.base.BaseResponse;
import galvinex.com.news.category.CategoryItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoryRepository extends SaasClient {

   /**
    * Returns every stored CategoryItem row; the not-null check fails fast if the query result is
    * null.
    */
   public final List<CategoryItem> getSavedCategories() {
      List<CategoryItem> execute = new Select().from(CategoryItem.class).execute();
      Intrinsics.checkNotNullExpressionValue(execute, "Select().from(CategoryItem::class.java).execute()");
      return execute;
   }


   /**
    * Each listener is null-checked first. An empty list sends an empty "interests" array, and
    * duplicate items put the same id twice.
    */
   public final void updateUserInterests(List<CategoryItem> list, SuccessListener<BaseResponse> successListener, ResponseListener responseListener) {
      try {
         Intrinsics.checkNotNullParameter(list, "list");
         Intrinsics.checkNotNullParameter(successListener, "listener");
         Intrinsics.checkNotNullParameter(responseListener, "errorListener");
         String url = ApiUrls.baseUrl + "stats/user-interest/update";
         JSONObject params = getParams();
         JSONArray interests = new JSONArray();
         // Ids keep the list's order in the JSON array.
         for (CategoryItem item : list) {
            interests.put(item.getId());
         }
         params.put("interests", interests);
         GsonRequest request = new GsonRequest(url, BaseResponse.class, params.toString(), successListener, responseListener);
         // The call only enqueues the request, so it returns before any response arrives.
         DefaultApplication.getInstance().addToRequestQueue(request);
      } catch (JSONException e) {
         // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
         // JSONException escapes unwrapped.
         throw sneakyThrow(e);
      }
   }

   // Rethrows a checked exception unchanged without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
