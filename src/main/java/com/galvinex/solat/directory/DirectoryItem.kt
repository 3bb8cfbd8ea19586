package com.galvinex.solat.directory

import java.io.Serializable

/**
 * A row of a directory list: its title, the line under it, and the id that favourite events match.
 */
abstract class DirectoryItem : Serializable {
    abstract val title: String?
    abstract val sub: String?
    abstract val stringId: String?
}
