package galvinex.com.gcard;

import android.content.Context;

import com.galvinex.solat.storage.GeneralStorage;

import csu.org.dependency.volley.DefaultApplication;

import galvinex.com.gcard.menu.sticker.entity.GCardItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiUrls;
import unnamed.GsonFactory;
import unnamed.HttpRequest2;
import unnamed.SaasClient;

/**
 * Fetches the card's frames and stickers changed since the stored last-modified date and stores
 * them as GCardItem rows, with the new date.
 */
public final class GCardApi extends SaasClient {

    private static void saveItems(GeneralStorage storage, String json) {
        try {
            JSONObject obj = new JSONObject(json);
            JSONArray array = obj.getJSONArray("contents");
            for (int i = 0; i < array.length(); i++) {
                GsonFactory.createGson().fromJson(array.getJSONObject(i).toString(), GCardItem.class).save();
            }
            // Set only after every item is stored, so a failed answer is asked for again.
            storage.setLastModifiedDateGCardItems(obj.getLong("lastModifiedDate"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void fetchItems(Context context) {
        GeneralStorage storage = new GeneralStorage(context);
        JSONObject json = getParams();
        try {
            json.put("lastModifiedDate", storage.getLastModifiedDateGCardItems().longValue());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        DefaultApplication.getInstance().addToRequestQueue(new HttpRequest2(ApiUrls.apiUrl + "gcard/items", json.toString(),
                result -> saveItems(storage, result)));
    }
}
