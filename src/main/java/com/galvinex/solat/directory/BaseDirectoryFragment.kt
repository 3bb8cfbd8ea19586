/*
 * Shows a serializable list of directory items, passed in the fragment arguments, in a vertical
 * RecyclerView and keeps that list in step with favourite changes. onCreateView reads the list,
 * builds the adapter and registers with the default EventBus. onViewCreated then attaches that
 * adapter, so the adapter must exist before the view is created. FavouriteChangedEvent posts, such
 * as those from DirectoryDetailFragment, reach onFavouriteChanged, which adds the entry to or
 * drops it from the adapter's own list. Tapping a row opens DirectoryDetailFragment with that
 * item's arguments.
 */
package com.galvinex.solat.directory

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.galvinex.solat.R
import com.galvinex.solat.common.fragment.BaseSecondaryFragment
import com.galvinex.solat.directory.entity.common.DirectoryEntry
import galvinex.com.common.base.FragmentNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.Serializable

class BaseDirectoryFragment : BaseSecondaryFragment() {

    /**
     * Set in onCreateView; onViewCreated and onFavouriteChanged both read it, so neither may run
     * before onCreateView.
     */
    lateinit var mAdapter: EntryAdapter

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val data = arguments?.getSerializable("data") as ArrayList<DirectoryItem>?
        mAdapter = EntryAdapter(data)
        // Registered here and unregistered in onDestroyView, so favourite events arrive only while
        // the view exists.
        EventBus.getDefault().register(this)
        return inflater?.inflate(R.layout.fragment_base_list_solat, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    inner class EntryAdapter(private val items: ArrayList<DirectoryItem>?) : RecyclerView.Adapter<EntryViewHolder>() {
        override fun onBindViewHolder(holder: EntryViewHolder?, position: Int) {
            holder?.bind(items?.get(position))
        }

        /**
         * A missing list counts as empty, giving zero rows.
         */
        override fun getItemCount(): Int = items?.size ?: 0

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): EntryViewHolder {
            val view = LayoutInflater.from(activity).inflate(R.layout.item_base_list, parent, false)
            return EntryViewHolder(view)
        }

        // Adds a newly favourited entry, or removes an unfavourited one from the list.
        fun updateEntry(entry: DirectoryEntry?) {
            log("set: " + entry?.name + ", " + entry?.stringId)
            // Only a non-null entry whose isFavourite is true is appended; a null entry falls into
            // the removal branch and there matches an item whose stringId is also null.
            if (entry?.isFavourite == true) {
                if (entry != null) {
                    items?.add(entry)
                    notifyDataSetChanged()
                }
            } else {
                items?.let {
                    // Removes only the first item with the same stringId; the loop breaks right
                    // after removeAt, so iteration never continues over the changed list.
                    for ((index, item) in it.withIndex()) {
                        log("have: " + item.title + ", " + item.stringId)
                        if (item.stringId == entry?.stringId) {
                            log("found")
                            items.removeAt(index)
                            notifyItemRemoved(index)
                            break
                        }
                    }
                }
            }
        }

    }

    class EntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val subView: TextView = itemView.findViewById(R.id.sub)
        fun bind(item: DirectoryItem?) {
            titleView.text = item?.title
            subView.text = item?.sub
            itemView.setOnClickListener {
                // A new DirectoryDetailFragment is created here only to build the argument bundle
                // from the tapped item.
                FragmentNavigator.start(
                        itemView.context, DirectoryDetailFragment::class.java, 0, DirectoryDetailFragment()
                        .createEntryArguments(item as DirectoryEntry))
            }
        }

    }

    @Subscribe
    fun onFavouriteChanged(favouriteChangedEvent: FavouriteChangedEvent?) {
        mAdapter.updateEntry(favouriteChangedEvent?.entry)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    companion object {
        /**
         * Stores the list under the same "data" key that onCreateView reads back.
         */
        fun createArguments(directoryList: ArrayList<out DirectoryItem>?): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("data", directoryList as Serializable)
            return bundle
        }
    }
}
