package com.galvinex.solat.directory

import com.galvinex.solat.directory.entity.common.DirectoryEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import csu.org.dependency.volley.DefaultApplication
import net.grandcentrix.tray.TrayPreferences

/**
 * The favourite places, kept in the Tray module "directory" as a JSON list.
 */
class FavouriteStore : TrayPreferences(DefaultApplication.getInstance(), "directory", 1) {

    fun getFavourites(): ArrayList<DirectoryEntry> =
            Gson().fromJson(getString(KEY, "[]"), object : TypeToken<ArrayList<DirectoryEntry>>() {}.type)

    /** Marks the entries that are stored as favourites, with their row ids. */
    fun updateFavourites(entries: List<DirectoryEntry>) {
        val favourites = getFavourites()
        for (entry in entries) {
            val stored = favourites.firstOrNull { it.stringId == entry.stringId }
            entry.isFavourite = stored != null
            entry.aaId = stored?.aaId
        }
    }

    /** Stores a favourited entry (giving it a row id) or drops an unfavourited one. */
    fun save(entry: DirectoryEntry?) {
        if (entry == null) return
        val favourites = getFavourites()
        favourites.removeAll { it.stringId == entry.stringId }
        if (entry.isFavourite) {
            if (entry.aaId == null) {
                entry.aaId = getLong(KEY_LAST_ID, 0) + 1
                put(KEY_LAST_ID, entry.aaId!!)
            }
            favourites.add(entry)
        } else {
            entry.aaId = null
        }
        put(KEY, Gson().toJson(favourites))
    }

    companion object {
        private const val KEY = "favourites"
        private const val KEY_LAST_ID = "last_id"
    }
}
