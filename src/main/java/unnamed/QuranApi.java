/*
 * Builds JSON request bodies for Quran endpoints and puts each request on the application-wide
 * queue, so every result arrives later through callbacks. Typed responses go through GsonRequest,
 * while rule, theme and pair responses arrive as raw strings. Those strings are then parsed here
 * and either stored (rule colors, themes) or handed to a QuranListListener. Most methods start
 * from getParams() from the superclass. fetchTitles and fetchJuzInfos start from an empty object,
 * so their body carries only lastModifiedDate.
 */
package unnamed;

import android.content.Context;

import com.galvinex.solat.common.quran.QuranTheme;
import com.galvinex.solat.juz.entity.JuzList;
import com.galvinex.solat.quran.entity.QuranList;
import com.galvinex.solat.quran.entity.QuranTitleList;
import com.galvinex.solat.quran.entity.TranslationList;
import com.galvinex.solat.storage.GeneralStorage;

import csu.org.dependency.volley.DefaultApplication;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuranApi extends SaasClient {

    /**
     * Receives a Quran list parsed from a raw string response.
     */
    public interface QuranListListener {
        void onLoaded(QuranList quranList);
    }

    /**
     * Reads the "contents" object as a map from key to color string and sets each pair on the
     * parser, then records lastModifiedDate. Any exception is printed and swallowed: colors set
     * before the failure stay set, and the last-modified value is not updated.
     */
    private static final void saveRules(QuranAnnotationParser parser, String json) {
        if (json == null || StringUtils.isBlank(json)) return;
        try {
            JSONObject obj = new JSONObject(json);
            JSONObject rules = obj.getJSONObject("contents");
            for (Iterator<String> iter = rules.keys(); iter.hasNext(); ) {
                String key = iter.next();
                String color = rules.getString(key);
                parser.setColor(key, color);
            }
            parser.setLastModified(obj.getLong("lastModifiedDate"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the body has lastModifiedDate. The date is stored before the themes are
     * saved, so a failure partway through the array leaves the new date stored with only the
     * earlier themes saved.
     */
    private static final void saveThemes(GeneralStorage storage, String json) {
        if (json == null || StringUtils.isBlank(json)) return;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("lastModifiedDate")) {
                storage.setLastModifiedDateQuranThemes(obj.getLong("lastModifiedDate"));
                JSONArray array = obj.getJSONArray("contents");
                // The index is advanced inside the body, so each element is read once and saved as
                // its own theme.
                for (int i = 0; i < array.length(); )
                    new QuranTheme(array.getJSONObject(i++)).save();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Parsing failures are printed and the listener is not called, so the caller gets no signal of
     * the failure.
     */
    private static final void parseQuranList(QuranListListener listener, String response) {
        try {
            QuranList list = GsonFactory.createGson().fromJson(response, QuranList.class);
            listener.onLoaded(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stands in as the error callback when fetchQuranPairsWithErrors receives none, dropping the
     * error.
     */
    private static final void ignoreError(ApiError apiError) {}

    private static final void parseQuranListPatch(QuranListListener listener, String response) {
        try {
            QuranList list = GsonFactory.createGson().fromJson(response, QuranList.class);
            listener.onLoaded(list);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same role as ignoreError, but for fetchQuranPairPatch.
     */
    private static final void ignorePatchError(ApiError apiError) {}

    /**
     * Here lastModifiedDate is sent as a string, while fetchQuranPairPatch sends a long.
     */
    public final void fetchTitles(String lastModifiedDate, final SuccessListener<QuranTitleList> responseCallback, ResponseListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("lastModifiedDate", lastModifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final GsonRequest<QuranTitleList> titlesRequest = new GsonRequest<>(
          ApiUrls.apiUrl + "quran/titles?v=1",
          QuranTitleList.class,
          params.toString(),
          responseCallback,
          errorListener);
        DefaultApplication.getInstance().addToRequestQueue(titlesRequest);
    }

    /**
     * Returns before any work when the quranRulesEnabled flag is off. The same parser instance
     * supplies the last-modified value sent and then receives the response in saveRules.
     */
    public final void fetchRules(Context context) {
        if(!FeatureFlags.quranRulesEnabled.isEnabled()) return;
        final QuranAnnotationParser parser = new QuranAnnotationParser(context);
        final SuccessListener<String> listener = (String result) -> {
            saveRules(parser, result);
        };

        JSONObject json = getParams();
        try {
            json.put("lastModifiedDate", parser.getLastModified());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No error listener is passed, so this method reports nothing back on failure.
        HttpRequest2 request = new HttpRequest2(ApiUrls.apiUrl + "quran/rules?v=1", json.toString(), listener);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }


    /**
     * Sends the language and a line range (start index plus count) and hands the decoded
     * TranslationList to the listener.
     */
    public final void fetchTranslations(String lang, int startLineIndex, int verseLineCount, final SuccessListener<TranslationList> listener) {
        JSONObject json = getParams();
        try {
            json.put("lang", lang);
            json.put("startLineIndex", startLineIndex);
            json.put("verseLineCount", verseLineCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GsonRequest<TranslationList> request = new GsonRequest<>(
          ApiUrls.apiUrl + "quran/list-trans?v=1",
          TranslationList.class,
          json.toString(),
          listener);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Unlike the other methods, a JSONException here is rethrown unchecked through sneakyThrow
     * instead of being printed and ignored.
     */
    public final void fetchThemes(Context context) {
        GeneralStorage storage = new GeneralStorage(context);
        JSONObject json = getParams();
        try {
            json.put("lastModifiedDate", storage.getLastModifiedDateQuranThemes().longValue());
            HttpRequest2 request = new HttpRequest2(ApiUrls.apiUrl + "quran/theme", json.toString(), (String result) -> {
                saveThemes(storage, result);
            });

            DefaultApplication.getInstance().addToRequestQueue(request);
        } catch(JSONException e) {
            // sneakyThrow itself throws; its RuntimeException return type only lets it sit in a
            // throw statement, so the compiler treats this branch as ending here.
            throw sneakyThrow(e);
        }
    }

    public final void fetchJuzInfos(String lastModifiedDate, final SuccessListener<JuzList> responseCallback) {
        JSONObject params = new JSONObject();
        try {
            params.put("lastModifiedDate", lastModifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final GsonRequest<JuzList> juzInfosRequest = new GsonRequest<>(
          ApiUrls.apiUrl + "quran/juzinfos?v=1",
          JuzList.class,
          params.toString(),
          responseCallback);
        DefaultApplication.getInstance().addToRequestQueue(juzInfosRequest);
    }

    /**
     * Passes a null error listener, which fetchQuranPairsWithErrors replaces with ignoreError.
     */
    public final void fetchQuranPairs(String lang, int startLineIndex, int verseLineCount, final QuranListListener listener) {
        fetchQuranPairsWithErrors(lang, startLineIndex, verseLineCount, listener, null);
    }

    public final void fetchQuranPairsWithErrors(String lang, int startLineIndex, int verseLineCount, final QuranListListener listener, ResponseListener errorListener) {
        final SuccessListener<String> callback = (response) -> parseQuranList(listener, response);
        JSONObject json = getParams();
        try {
            json.put("lang", lang);
            json.put("startLineIndex", startLineIndex);
            json.put("verseLineCount", verseLineCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A null errorListener is swapped for ignoreError, so a caller that passes none has errors
        // dropped silently.
        HttpRequest2 request = new HttpRequest2(ApiUrls.apiUrl + "quran/list-pair?v=1", json.toString(), callback, errorListener == null ? QuranApi::ignoreError : errorListener);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    /**
     * Sends only the language and a last-modified timestamp, with no line range, and parses the
     * reply into the same QuranList type as the full pair list.
     */
    public final void fetchQuranPairPatch(String lang, long lastModifiedDate, final QuranListListener listener, ResponseListener errorListener) {
        final SuccessListener<String> callback = (response) -> parseQuranListPatch(listener, response);
        JSONObject json = getParams();
        try {
            json.put("lang", lang);
            json.put("lastModifiedDate", lastModifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpRequest2 request = new HttpRequest2(ApiUrls.apiUrl + "quran/list-pair-patch?v=1", json.toString(), callback, errorListener == null ? QuranApi::ignorePatchError : errorListener);
        DefaultApplication.getInstance().addToRequestQueue(request);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
