package com.galvinex.solat.ntnname

/**
 * When one name is spoken in the names recording, in seconds from its start; the asset
 * 99namesTimeStamp.json holds one per name, in the names' order.
 */
class Timestamp(val startTime: Float = 0f, val endTime: Float = 0f)
