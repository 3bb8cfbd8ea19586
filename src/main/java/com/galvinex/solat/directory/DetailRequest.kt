/*
 * Builds a JSON body for each query and hands a GsonRequest to the application's shared request
 * queue; the answer reaches the listener parsed as the given entity class, or the error listener
 * is called.
 */
package com.galvinex.solat.directory

import android.location.Location
import com.galvinex.solat.directory.entity.google.ResponseEntity
import com.galvinex.solat.directory.entity.google.detail.DetailResponseEntity
import csu.org.dependency.volley.DefaultApplication
import org.json.JSONObject
import unnamed.ApiUrls
import unnamed.GsonRequest
import unnamed.ResponseListener
import unnamed.SuccessListener

/**
 * Asks the backend for the places of a type within a radius (metres) of a location, nearest first,
 * and for the detail of one place.
 */
class DetailRequest {

    fun searchNearby(location: Location?, radius: Int, type: String,
                     listener: SuccessListener<ResponseEntity>, errorListener: ResponseListener) {
        val params = JSONObject()
        // With a null location no lat or lng keys are sent, so the body holds only radius and
        // type.
        location?.let {
            params.put("lat", it.latitude)
            params.put("lng", it.longitude)
        }
        params.put("radius", radius)
        params.put("type", type)
        // For example, radius 1500 and type "mosque" give a body with lat, lng, radius 1500 and
        // type "mosque".
        DefaultApplication.getInstance().addToRequestQueue(GsonRequest(ApiUrls.apiUrl + "directory/nearby",
                ResponseEntity::class.java, params.toString(), listener, errorListener))
    }

    fun request(placeId: String, listener: SuccessListener<DetailResponseEntity>, errorListener: ResponseListener) {
        val params = JSONObject()
        params.put("place_id", placeId)
        DefaultApplication.getInstance().addToRequestQueue(GsonRequest(ApiUrls.apiUrl + "directory/detail",
                DetailResponseEntity::class.java, params.toString(), listener, errorListener))
    }

    companion object {
        fun halalType(): String = "halal"

        fun mosqueType(): String = "mosque"
    }
}
