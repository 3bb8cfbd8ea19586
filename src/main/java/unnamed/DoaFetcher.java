package unnamed;

import com.galvinex.solat.doa.entity.DoaList;

import csu.org.dependency.volley.DefaultApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the server for the doas changed since the given date; an empty date asks for all of them.
 */
public class DoaFetcher {

    public void fetch(String lastModifiedDate, SuccessListener<DoaList> listener, ResponseListener errorListener) {
        JSONObject postData = new JSONObject();
        try {
            postData.put("lastModifiedDate", lastModifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GsonRequest<DoaList> request = new GsonRequest<DoaList>(ApiUrls.apiUrl + "doa/content", DoaList.class, postData.toString(), listener, errorListener);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }
}
