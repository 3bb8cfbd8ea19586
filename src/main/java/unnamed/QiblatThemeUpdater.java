/*
 * Asks the server for qiblat themes changed since the stored last-modified value and saves each
 * returned theme. requestQiblat sends the stored value in the request body. The response handler
 * stores the new value, then creates and saves one QiblatTheme for each entry of contents.
 */
package unnamed;

import com.galvinex.solat.qibla.QiblatTheme;
import com.galvinex.solat.storage.GeneralStorage;

import csu.org.dependency.volley.DefaultApplication;

import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class QiblatThemeUpdater extends SaasClient {
    /**
     * Null or blank responses are ignored. The date is stored before the array is read, so it
     * stays updated even if an entry then throws; errors are printed and end processing.
     */
    private static final void onQiblatResponse(GeneralStorage storage, String response) {
        Intrinsics.checkNotNullParameter(storage, "$gs");
        if (response != null && !StringUtils.isBlank(response)) {
            try {
                JSONObject json = new JSONObject(response);
                storage.setLastModifiedDateQiblat(json.getLong("lastModifiedDate"));
                JSONArray jSONArray = json.getJSONArray("contents");
                int i = 0;
                // Runs index 0 through length minus one; with two entries it saves two themes,
                // then returns when the index reaches 2.
                while (true) {
                    int next = i + 1;
                    if (i >= jSONArray.length()) {
                        return;
                    }
                    JSONObject themeJson = jSONArray.getJSONObject(i);
                    QiblatTheme theme = new QiblatTheme();
                    theme.baseUrl = themeJson.getString("baseURL");
                    theme.pointerUrl = themeJson.getString("pointerURL");
                    theme.save();
                    i = next;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void requestQiblat() {
        GeneralStorage storage = new GeneralStorage(DefaultApplication.getInstance());
        HttpRequest2 request = new HttpRequest2(ApiUrls.apiUrl + "prayer/qiblat", "{\"lastModifiedDate\":" + storage.getLastModifiedDateQiblat() + "}",
                (SuccessListener<String>) response -> onQiblatResponse(storage, response));
        DefaultApplication.getInstance().addToRequestQueue(request);
    }
}
