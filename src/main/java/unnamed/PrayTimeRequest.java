package unnamed;

import android.location.Location;

import com.galvinex.solat.home.entity.PrayTimeResultData;
import com.galvinex.solat.storage.GeneralStorage;

import csu.org.dependency.volley.DefaultApplication;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the backend for the prayer times of a place, by its coordinates, its zone or both, with the
 * calculation method chosen in the settings, in the device's time zone.
 */
public final class PrayTimeRequest {

    public final void request(String state, String zone, String country, Location location,
                              SuccessListener<PrayTimeResultData> onResult, ResponseListener onError) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("state", state);
        params.put("zone", zone);
        params.put("country", country);
        params.put("method", new GeneralStorage(DefaultApplication.getInstance()).getMethod());
        params.put("timezone", TimeZone.getDefault().getID());
        if (location != null) {
            params.put("lat", "" + location.getLatitude());
            params.put("long", "" + location.getLongitude());
        }
        GsonRequest<PrayTimeResultData> request = new GsonRequest<>(ApiUrls.apiUrl + "prayer/times",
                PrayTimeResultData.class, params.toString(), onResult, onError);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }
}
