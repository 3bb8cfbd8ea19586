/*
 * Keeps resource settings in the private "resources" preferences file and refreshes them from the
 * server. fetchResources queues a request carrying the last stored modification date. Its
 * callback, parseResponse, writes the new date, the base URLs and the reciter list back into the
 * same preferences. The other getters and setters read and write single keys, and buildAudioUrl
 * combines the stored base URL and selected reciter id into an audio address.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import csu.org.dependency.volley.DefaultApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceManager extends SaasClient {

    public ResourceManager(android.content.Context context) {
        prefs = context.getSharedPreferences("resources", Context.MODE_PRIVATE);
    }

    public void fetchResources() {
        final ResourceManager manager = ResourceManager.this;

        HttpRequest2 request = new HttpRequest2
                (ApiUrls.apiUrl + "resource/base",
                    "{\"lastModifiedDate\":" + prefs.getLong("lastModifiedDate", 0) + "}",
                    s -> parseResponse(manager, s)
        );
        // The request is only queued here; stored values change when the callback later runs.
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    private static void parseResponse(ResourceManager manager, String response) {
        // Each write happens as soon as its value is read. Any exception, such as a missing key or
        // invalid JSON, stops the remaining steps and is only printed.
        if (response != null && !StringUtils.isEmpty(response)) {
            try {
                JSONObject resource = new JSONObject(response);
                manager.prefs
                        .edit() // сохраняем дату модификации ресурсов
                        .putLong("lastModifiedDate", resource.getLong("lastModifiedDate"))
                        .apply();

                JSONObject contents = resource.getJSONObject("contents");
                // применяем полученный base url
                String baseUrl = contents.getString("base_url");
                manager.setBaseUrl(baseUrl);
                // опционально: применяем базовый url аудио
                JSONObject audios = contents.getJSONObject("audios");
                if (audios.has("base_url")) {
                    manager.setBaseUrlAudios(audios.getString("base_url"));
                }
                // сохраняем список чтецов
                JSONObject q = audios.getJSONObject("quran");
                String selections = q.getJSONObject("base").getString("reciters");
                manager.setSelections(selections);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private final SharedPreferences prefs;

    public String getBaseUrlAudios() {
        return prefs
                .getString("base_url_audios", "");
    }

    public void setBaseUrlAudios(String baseUrl) {
        prefs
                .edit()
                .putString("base_url_audios", baseUrl)
                .apply();
    }

    public String getBaseUrl() {
        return prefs
                .getString("base_url", "");
    }

    public void setBaseUrl(String baseUrl) {
        prefs
                .edit()
                .putString("base_url", baseUrl)
                .apply();
    }

    public String resolveUrl(String url) {
        return url;
    }

    public String buildAudioUrl(String url) {
        // On that server the input is returned unchanged.
        if (LocaleUtils.isChinaServer()) {
            return url;
        }

        String baseUrl = getBaseUrl();

        String baseAudiosUrl = "";
        // base_url takes priority. base_url_audios is used only when base_url is empty, and when
        // both are empty the input is returned unchanged.
        if (baseUrl.isEmpty()) {
            baseAudiosUrl = getBaseUrlAudios();
            if (baseAudiosUrl.isEmpty())
                return url;
        }

        String reciter = getSelectedId();
        // проверяем, выбран ли чтец
        if (reciter.isEmpty()) return url;

        // оставляем только имя файла после последнего '/'
        int begin = url.lastIndexOf("/");
        url = url.substring(begin + 1);

        if (baseUrl.isEmpty()) {
            baseUrl = baseAudiosUrl;
        }

        return baseUrl
                + "/audios/quran/"
                + reciter
                + "/"
                + url;
    }

    public void setSelections(String selections) {
        prefs
                .edit()
                .putString("quran_selections", selections)
                .apply();
    }
    public Map<String, String> getSelections() {
        Map<String, String> map = new HashMap<>();
        String selections = prefs.getString("quran_selections", "");

        // Expects a JSON array of one-key objects, each key being a name mapped to its string
        // value, so [{"n":"v"}] gives n to v. Nothing stored gives an empty map, and a new map is
        // built on every call.
        if (selections.length() > 0) {
            try {
                JSONArray v = new JSONArray(selections);
                for (int i = 0, len = v.length(); i < len; i++) {
                    JSONObject obj = v.getJSONObject(i);
                    String name = obj.keys().next();
                    map.put(name, obj.getString(name));
                }
            } catch (Exception e) {
                // ошибка разбора пробрасывается дальше без объявления в сигнатуре
                throw rethrow(e);
            }
        }
        return map;
    }

    public String getSelectedId() {
        return prefs
                .getString("quran_selected", "");
    }

    public String getSelectedName() {
        return prefs
                .getString("quran_selected_name", "");
    }

    public void setSelectedQuran(String reciterName, String reciterId) {
        // Both keys are written in one edit so the id and name stay paired.
        prefs
                .edit()
                .putString("quran_selected", reciterId)
                .putString("quran_selected_name", reciterName)
                .apply();
    }

    /**
     * The unchecked cast to T is erased, so a checked exception such as a JSON parsing error
     * escapes without a throws clause. The RuntimeException return type only lets callers write
     * throw rethrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
