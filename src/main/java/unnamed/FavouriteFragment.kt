/*
 * Shows a single list of favourite Quran, doa and prayer entries, grouped under sticky section
 * headers. loadData reads the favourites, joins them in that fixed order, records each group's
 * size and hands all three to FavAdapter. The adapter turns a flat position into a section by
 * adding up those sizes. A click finds the item's place in its own stored list and opens a detail
 * screen at that index. The fragment subscribes to EventBus while its view exists and rebuilds the
 * list on each FavouriteChangedEvent.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.SectionIndexer
import android.widget.TextView
import com.activeandroid.Model
import com.activeandroid.query.Select
import com.galvinex.solat.R
import com.galvinex.solat.common.entity.Favouritable
import com.galvinex.solat.common.fragment.SwipeablePageFragment
import com.galvinex.solat.doa.entity.DoaItem
import com.galvinex.solat.prayer.PrayerItem
import com.galvinex.solat.quran.entity.QuranItem
import galvinex.com.common.base.BaseTerminalActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter
import se.emilsjolander.stickylistheaders.StickyListHeadersListView

class FavouriteFragment : BaseFragment() {
    private var adapter: FavAdapter? = null
    /**
     * Kept after each load so onItemClick can look up an item's index within its own group.
     */
    private var quranItems: List<QuranItem>? = null
    private var doaItems: List<DoaItem>? = null
    private var prayerItems: List<PrayerItem>? = null
    private lateinit var fav_list: StickyListHeadersListView

    private fun loadData() {
        // Slots 0, 1 and 2 hold the Quran, doa and prayer counts, matching the order items are
        // appended to data and the order of the section names.
        val counts = intArrayOf(0, 0, 0)

        val data = arrayListOf<Favouritable>()
        val lang = mGeneralStorage.langString

        val repository = FavouriteRepository()

        var quranItems = repository.getFavourites()

        // Each Quran favourite gets its translation for the current language copied in; if no
        // translation is found, the item keeps its existing text.
        for(item in quranItems) {
            val translation = repository.findTranslation(item, lang)

            if(translation != null) {
                item.translateText = translation.translateText
            }
        }

        counts[0] = quranItems.size
        data.addAll(quranItems)

        var doaItems = Select().from(DoaItem::class.java).where("favourite = 1").execute<DoaItem>()

        counts[1] = doaItems?.size ?: 0
        data.addAll(doaItems)

        var prayerItems = Select().from(PrayerItem::class.java).where("favourite = 1").execute<PrayerItem>()

        counts[2] = prayerItems?.size ?: 0
        data.addAll(prayerItems)

        this.quranItems = quranItems
        this.doaItems = doaItems
        this.prayerItems = prayerItems

        // Must stay in the same order as counts, because the adapter indexes these names by the
        // section number that sectionOf derives from counts.
        val sections = arrayOf("QURAN", "DOA", "PRAYER")
        // If the adapter has not been created yet, the safe call skips the update and the list is
        // not filled.
        adapter?.setData(data, counts, sections)
    }

    inner class FavAdapter(private val context: Context) : BaseAdapter(), StickyListHeadersAdapter, SectionIndexer {
        private var items: List<Favouritable>? = null
        private var sizes: IntArray? = null
        private var sectionNames: Array<String>? = null

        /**
         * Replaces all three arrays together, since sectionOf and getPositionForSection expect the
         * sizes to add up to the item count.
         */
        fun setData(data: List<Favouritable>, sizes: IntArray, sectionNames: Array<String>) {
            this.items = data
            this.sizes = sizes
            this.sectionNames = sectionNames
            notifyDataSetChanged()
        }

        // Index of the first non-empty section whose cumulative size exceeds the position
        private fun sectionOf(pos: Int): Int {
            // Worked example: sizes [2, 0, 3] and pos 3. Section 0 brings the total to 2, which is
            // not above 3. Section 1 is skipped because it is empty. Section 2 brings the total to
            // 5, so the method returns 2.
            val sizes = this.sizes!!
            val length = sizes.size
            var s = 0
            for (i in 0..(length - 1)) {
                if (sizes[i] != 0) {
                    s += sizes[i]

                    if (pos < s) {
                        return i
                    }
                }
            }

            // Reached only when pos is at or beyond the total of all sizes.
            return 0
        }

        override fun getHeaderView(position: Int, convertView: View?, parent: ViewGroup): View {
            var view = convertView

            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_fav_group, parent, false)
            }

            view as TextView
            val section = sectionOf(position)
            // The section index comes from sectionOf, so the header text follows the order in
            // which loadData built the list.
            view.text = sectionNames!![section]

            return view
        }

        override fun getHeaderId(position: Int): Long {
            // Rows in the same section share a header id, which is how the list groups them under
            // one sticky header.
            return sectionOf(position).toLong()
        }

        override fun getItem(position: Int): Favouritable {
            return items!![position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return if (items != null) items!!.size else 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            var view: View? = null

            if (convertView == null) {
                view = LayoutInflater.from(context).inflate(R.layout.doa_secondary_item, parent, false)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }

            val lang = mGeneralStorage.lang

            // Numbering runs across the whole list, so the first doa row continues from the last
            // Quran number.
            holder.indexView.text = (position + 1).toString() + "."
            holder.titleView.text = getItem(position).getTitle(lang)

            return view!!
        }

        override fun getSections(): Array<String>? {
            return sectionNames
        }

        /**
         * Adds up the sizes of all earlier sections. With sizes [2, 0, 3], section 2 starts at
         * position 2. A negative section returns 0.
         */
        override fun getPositionForSection(section: Int): Int {
            if (section >= 0) {
                var pos = 0
                for (i in 0 until section) {
                    pos += sizes!![i]
                }

                return pos
            }

            return 0
        }

        override fun getSectionForPosition(position: Int): Int {
            return sectionOf(position)
        }

        inner class ViewHolder(view: View) {
            val indexView: TextView
            val titleView: TextView

            init {
                indexView = view.findViewById(R.id.doa_item_index) as TextView
                titleView = view.findViewById(R.id.doa_item_title) as TextView
            }
        }

    }

    /**
     * Returns -1 when the list is null. Otherwise it returns the position of the first model whose
     * aaId matches, skipping any null aaId.
     */
    private fun indexOfAaId(items: List<Model>?, aaId: Long): Int {
        if(items == null) {
            return -1
        }

        var i = 0

        for(item in items) {
            val s = item.aaId

            if(s != null) {
                if(s == aaId) {
                    return i
                }
            }

            i++
        }

        return i
    }

    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = adapter!!.getItem(position)
        val aaId = item.aaId

        // Types 1 and 4 are looked up among the Quran items, 3 among the doa items and 2 among the
        // prayer items. Any other type does nothing.
        when (item.type) {
            1, 4 -> {
                val idx = indexOfAaId(quranItems, aaId.toLong())
                Navigator.startFragment(context!!, DoaDetailFragment::class.java, DoaDetailFragment.newBundle(quranItems!!, idx, true))
            }

            3 -> {
                val idx = indexOfAaId(doaItems, aaId.toLong())
                Navigator.startFragment(context!!, DoaDetailFragment::class.java, DoaDetailFragment.newBundle(doaItems!!, idx))
            }

            2 -> {
                val idx = indexOfAaId(prayerItems, aaId.toLong())
                Navigator.startFragment(context!!, DoaFragment::class.java, SwipeablePageFragment.createArgs(prayerItems, idx))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration here is paired with the unregister call in onDestroyView, so events are
        // only received while the view exists.
        EventBus.getDefault().register(this);

        (activity as BaseTerminalActivity).setTitle(R.string.favourite)

        return inflater.inflate(R.layout.fragment_favourite, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onFavouriteEvent(e: FavouriteChangedEvent) {
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fav_list = view.findViewById(R.id.fav_list) as StickyListHeadersListView
        // The adapter is created before loadData runs, so the first load can reach it.
        adapter = FavAdapter(activity!!)

        fav_list.setEmptyView(view.findViewById(R.id.empty_view))
        fav_list.setAdapter(adapter)
        fav_list.setOnItemClickListener { parent, view, position, id -> onItemClick(parent, view, position, id) }
        loadData()
    }
}
