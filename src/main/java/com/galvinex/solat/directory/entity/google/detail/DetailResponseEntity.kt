package com.galvinex.solat.directory.entity.google.detail

import com.galvinex.solat.directory.entity.google.PlaceEntity

/**
 * Answer of a place detail request.
 */
class DetailResponseEntity {
    var status: String? = null
    var result: PlaceEntity? = null
}
