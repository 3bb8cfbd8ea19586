/*
 * Fills each row from the directory_menu_items string array: the row title is the array entry, and
 * the line under it shows the location or a failure text. The row count is the array length, so a
 * null context gives an empty list.
 */
package com.galvinex.solat.directory

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvinex.solat.R

/**
 * The rows of the map's menu list: one per kind of place the circle menu searches, each under the
 * location searched around.
 */
class MenuItemsAdapter(private val context: Context?, val list: RecyclerView, private val location: Location?) :
        RecyclerView.Adapter<MenuItemsAdapter.Holder>() {

    private val items = context?.resources?.getStringArray(R.array.directory_menu_items) ?: emptyArray()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(context).inflate(R.layout.item_base_list, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position]
        // Coordinates show to four decimals, so 3.139003 becomes 3.1390; String.format uses the
        // default locale, so the decimal mark may be a comma.
        holder.sub.text = location?.let { String.format("%.4f, %.4f", it.latitude, it.longitude) }
                ?: context?.getString(R.string.loading_location_failed)
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)!!
        val sub: TextView = itemView.findViewById(R.id.sub)!!
    }
}
