package com.galvinex.solat.directory.entity.google

import com.galvinex.solat.directory.entity.common.DirectoryEntry
import com.google.gson.annotations.SerializedName

/**
 * One place of a nearby search or a place detail answer.
 */
class PlaceEntity {
    @SerializedName("place_id") var placeId: String? = null
    var name: String? = null
    var vicinity: String? = null
    @SerializedName("formatted_address") var formattedAddress: String? = null
    @SerializedName("formatted_phone_number") var phoneNumber: String? = null
    var url: String? = null
    var rating: Double = 0.0
    var geometry: Geometry? = null
    @SerializedName("opening_hours") var openingHours: OpeningHours? = null
    var photos: List<Photo>? = null

    class Geometry {
        var location: Position? = null
    }

    class Position {
        var lat: Double = 0.0
        var lng: Double = 0.0
    }

    class OpeningHours {
        @SerializedName("open_now") var openNow: Boolean = false
    }

    class Photo {
        @SerializedName("photo_reference") var reference: String? = null
    }

    /** The place as an entry of the given search type. */
    fun toDirectoryEntry(type: Int): DirectoryEntry {
        val entry = DirectoryEntry()
        entry.type = type
        entry.placeId = placeId
        entry.name = name
        entry.address = formattedAddress ?: vicinity
        entry.latitude = geometry?.location?.lat ?: 0.0
        entry.longitude = geometry?.location?.lng ?: 0.0
        entry.rating = rating
        entry.nowOpen = openingHours?.openNow ?: false
        entry.phoneNumber = phoneNumber
        entry.url = url
        entry.photos = photos?.mapNotNullTo(ArrayList()) { it.reference }
        return entry
    }

    /** The detail of a place over the entry shown so far, keeping its type and favourite state. */
    fun toDirectoryEntry(shown: DirectoryEntry?): DirectoryEntry {
        val entry = toDirectoryEntry(shown?.type ?: 0)
        entry.aaId = shown?.aaId
        entry.isFavourite = shown?.isFavourite ?: false
        return entry
    }
}
