package com.galvinex.solat.directory

import com.galvinex.solat.directory.entity.common.DirectoryEntry

/** Posted when a place is favourited or unfavourited. */
class FavouriteChangedEvent(val entry: DirectoryEntry?)
