/*
 * Supplies place suggestions to a filtering list widget. The Filter from getFilter passes the
 * typed text to requestPlaces, which fetches Mapbox geocoding JSON over HttpURLConnection and
 * turns each feature into a PlaceInfo. publishResults stores that list in places, and only places
 * backs getCount, getItem and getPlace; the ArrayAdapter's own item storage is never filled. A
 * network failure yields an empty list, while a JSON error keeps the places parsed before it.
 */
package unnamed

import android.content.Context
import android.location.Location
import android.net.Uri
import android.widget.ArrayAdapter
import android.widget.Filter
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class MapboxAutoCompleteAdapter(context: Context, textViewResourceId: Int) :
    ArrayAdapter<String>(context, textViewResourceId) {
    private val accessToken: String
    /**
     * Replaced as a whole on each published filter result; null means no results and gives a count
     * of zero.
     */
    var places: List<PlaceInfo>? = null
    override fun getItem(position: Int): String {
        // Count is zero while places is null, so the non-null assertion is reached only once a
        // list exists; a position past the end returns an empty string instead of throwing.
        return if (position < count) {
            places!![position].name
        } else ""
    }

    fun getPlace(position: Int): PlaceInfo? {
        return if (places != null && position < places!!.size) {
            places!![position]
        } else null
    }

    override fun getCount(): Int {
        return if (places != null) places!!.size else 0
    }

    /**
     * Runs on the Filter's worker thread and blocks until the whole response is read. Returns an
     * empty list on a malformed URL or an I/O failure.
     */
    private fun requestPlaces(input: String): ArrayList<PlaceInfo> {
        val resultList = ArrayList<PlaceInfo>()
        var conn: HttpURLConnection? = null
        val jsonResults = StringBuilder()
        try {
            // backend.url (read as in ApiUrls) points the search at the backend stand-in.
            val sb = StringBuilder(System.getProperty("backend.url", "https://api.mapbox.com/") + "geocoding/v5/mapbox.places/")
            // Uri.encode escapes the query so spaces or slashes cannot break the path segment,
            // e.g. "new york" becomes "new%20york".
            sb.append(Uri.encode(input))
            sb.append(".json?access_token=")
            sb.append(accessToken)
            val url = URL(sb.toString())
            conn = url.openConnection() as HttpURLConnection
            val inReader: Reader = InputStreamReader(conn.inputStream)
            // Load the results into a StringBuilder
            val buff = CharArray(1024)
            var read: Int
            // Copies up to 1024 chars per read until read returns -1 at the end of the stream.
            while (inReader.read(buff).also { read = it } != -1) {
                jsonResults.append(buff, 0, read)
            }
        } catch (e: MalformedURLException) {
            return resultList
        } catch (e: IOException) {
            return resultList
        } finally {
            conn?.disconnect()
        }
        try {
            val json = jsonResults.toString()
            logDebug(json)
            val jsonObj = JSONObject(json)
            val features = jsonObj.getJSONArray("features")

            // Extract the places information
            for (i in 0 until features.length()) {
                val feature = features.getJSONObject(i)
                val placeName = feature.getString("place_name")
                val mainName = feature.getString("text")
                // A feature lacking center throws here, which ends parsing at that feature; a
                // missing context counts as empty.
                val context = feature.optJSONArray("context") ?: JSONArray()
                val geometry = feature.getJSONArray("center")
                val location = Location("")
                // Mapbox centers follow GeoJSON order [longitude, latitude], so index 1 is
                // latitude and index 0 is longitude.
                location.latitude = geometry.getDouble(1)
                location.longitude = geometry.getDouble(0)
                var state = ""
                var country = ""
                // Matches context entries by id prefix; if several share a prefix, the last one
                // wins. Other entry types are ignored, and a missing type leaves its field empty.
                for (j in 0 until context.length()) {
                    val contextItem = context.getJSONObject(j)
                    val id = contextItem.getString("id")
                    if (id.startsWith("country")) {
                        country = contextItem.getString("text")
                    } else if (id.startsWith("region")) {
                        state = contextItem.getString("text")
                    }
                }
                resultList.add(
                    PlaceInfo(
                        placeName,
                        state,
                        mainName,
                        country,
                        location
                    )
                )
            }
        } catch (e: JSONException) {
            // The parse error stops the loop, but the places already added are still returned.
            e.printStackTrace()
        }
        return resultList
    }

    private fun logDebug(value: String) {
        Logger2.log(TAG, value)
    }

    override fun getFilter(): Filter {
        logDebug("getFilter")
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                logDebug("performFiltering")
                // A null constraint becomes an empty query, which is still sent to the API.
                val result = requestPlaces(constraint?.toString() ?: "")
                val filterResults = FilterResults()
                filterResults.values = result
                filterResults.count = result.size
                return filterResults
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // A null or non-list result sets places to null, so the adapter then reports zero
                // items; an empty list invalidates the data set instead of only notifying a
                // change.
                places = results?.values as? List<PlaceInfo>
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }

    companion object {
        private const val TAG = "MapboxAutoCompleteAdapter"
    }

    init {
        accessToken = "YOUR_MAPBOX_ACCESS_TOKEN"
    }
}
