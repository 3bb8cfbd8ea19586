/*
 * Receives the OkHttp result of NewsPublisher's image upload on a background thread and hands the
 * outcome to the Handler's thread. A successful response whose JSON has a non-null data array
 * fills publisher.uploadedUrls and calls onUploaded. A network failure, a non-2xx status, a
 * missing body, unparseable JSON or a missing data field each report failure and call
 * onUploadFinished(null).
 */
package unnamed

import android.os.Handler
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class UploadCallback(
    private val handler: Handler,
    private val callback: NewsPublisher.UploadListener,
    private val publisher: NewsPublisher
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        handler.post {
            e.printStackTrace()
            callback.onUploadFailed()
            publisher.onUploadFinished(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val reBody = response.body

            if (reBody != null) {
                val strResponse = reBody.string()
                val json = try {
                    JSONObject(strResponse)
                } catch (e: JSONException) {
                    null
                }

                if (json != null && json.has("data") && !json.isNull("data")) {
                    // The list is filled on the OkHttp thread before the handler post, so it is
                    // complete when onUploaded reads it.
                    publisher.uploadedUrls = arrayListOf()

                    val jsonArr = json.getJSONArray("data")
                    for (i in 0 until jsonArr.length()) {
                        publisher.uploadedUrls!!.add(jsonArr.getString(i))
                    }

                    handler.post {
                        callback.onUploaded(publisher.uploadedUrls!!)
                    }
                    // Returning here skips close, because string() has already read the body fully
                    // and closed it.
                    return
                }
            }
        }
        response.close()
        // On this path onUploadFinished runs before onUploadFailed, the reverse of the order in
        // onFailure.
        handler.post {
            publisher.onUploadFinished(null)
            callback.onUploadFailed()
        }
    }
}
