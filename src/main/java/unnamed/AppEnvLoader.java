/*
 * Requests the app environment config from the server, tagging the request with the device
 * language and a country code, and copies the non-null entries of the response's "data" object
 * into SolatConfigs. fetchAppEnv builds the request and queues it, and applyResponse runs as its
 * callback. Keys named in intallEnvs are not stored. A date key also updates
 * DateUtils3.dateConfig, and a purchase-enabled key set to false turns purchases off in
 * PremiumPrefs.
 */
package unnamed;

import com.galvinex.solat.storage.GeneralStorage;

import common.ie.SolatConfigs;

import csu.org.dependency.volley.DefaultApplication;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

// Loads the app environment config and stores it in SolatConfigs
public final class AppEnvLoader extends SaasClient {

    public final void fetchAppEnv(List<String> intallEnvs) throws JSONException {
        DefaultApplication application = DefaultApplication.getInstance();
        String url = ApiUrls.baseUrl + "system/env/app";
        JSONObject params = getParams();
        Locale locale = Locale.getDefault();
        params.put("sys_lang_", locale.getLanguage());
        String country = new GeneralStorage(application).getCountry();
        // An empty stored country falls back to the locale's country. A stored value is
        // upper-cased with Locale.ROOT, so "my" becomes "MY" whatever the device locale is.
        params.put("sys_country_", country.isEmpty() ? locale.getCountry() : country.toUpperCase(Locale.ROOT));
        // The callback captures application and intallEnvs so that applyResponse can use them when
        // the response arrives.
        HttpRequest2 request = new HttpRequest2(url, params.toString(), response -> applyResponse(application, intallEnvs, response));
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    private static final void applyResponse(DefaultApplication application, List intallEnvs, String response) {
        try {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(response);
            } catch (Exception e) {
                // A body that is not valid JSON is dropped without any error, and the stored
                // configs stay unchanged.
                return;
            }
            // A response without "data", or with "data" set to null, leaves the stored configs
            // unchanged.
            if (!jsonObject.has("data") || jsonObject.isNull("data")) return;
            JSONObject data = jsonObject.getJSONObject("data");
            SolatConfigs solatConfigs = new SolatConfigs(application);
            Iterator<String> keys = data.keys();
            for (; keys.hasNext(); ) {
                String key = keys.next();
                // A null intallEnvs list skips no key, so every non-null value is stored.
                boolean intallEnv = intallEnvs != null && intallEnvs.contains(key);
                if (!intallEnv && !data.isNull(key)) {
                    solatConfigs.put(key, data.getString(key));
                    if (Intrinsics.areEqual(key, SolatConfigs.Keys.INSTANCE.dateKey())) {
                        DateUtils3.dateConfig = data.getString(key);
                    }
                }
                // This check runs even for keys in intallEnvs. Only a false value changes
                // PremiumPrefs, and true never turns purchases back on.
                if (Intrinsics.areEqual(key, SolatConfigs.Keys.INSTANCE.purchaseEnabledKey())) {
                    if (!data.getBoolean(key)) {
                        new PremiumPrefs(application).setPurchaseEnabled(false);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as JSONException leave the callback unchecked, without being
            // declared.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
