package com.galvinex.solat.directory.entity.google

/**
 * Answer of a nearby search: "OK" with the places found, nearest first.
 */
class ResponseEntity {
    var status: String? = null
    var results: List<PlaceEntity> = ArrayList()
}
