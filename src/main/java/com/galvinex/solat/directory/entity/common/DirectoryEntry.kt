package com.galvinex.solat.directory.entity.common

import com.galvinex.solat.directory.DirectoryItem

/**
 * A place of the directory (type 0 halal food, 1 mosque), as the map, the lists and the detail
 * screen show it. aaId is the row id of a stored favourite.
 */
class DirectoryEntry : DirectoryItem() {
    var aaId: Long? = null
    var placeId: String? = null
    var type: Int = 0
    var name: String? = null
    var address: String? = null
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var rating: Double = 0.0
    var nowOpen: Boolean = false
    var phoneNumber: String? = null
    var url: String? = null
    var photos: ArrayList<String>? = null
    var isFavourite: Boolean = false

    override val title: String? get() = name
    override val sub: String? get() = address
    override val stringId: String? get() = placeId

    /** Turns the favourite flag over and answers the new value. */
    fun flipFavourite(): Boolean {
        isFavourite = !isFavourite
        return isFavourite
    }

    override fun toString(): String = "DirectoryEntry($placeId, $name, favourite=$isFavourite)"
}
