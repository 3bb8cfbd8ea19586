package com.galvinex.solat.directory

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Puts the menu rows into the map screen's menu list.
 */
class MenuController(context: Context?, root: View, adapter: MenuItemsAdapter) {
    init {
        adapter.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        adapter.list.adapter = adapter
    }
}
