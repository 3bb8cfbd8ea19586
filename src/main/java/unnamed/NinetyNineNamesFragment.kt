/*
 * Lists the ninety-nine names from a bundled JSON asset and highlights the row whose audio span
 * contains the current playback time. Names and per-row timestamps are read from assets in
 * onViewCreated, the display language comes from GeneralStorage, and the mp3 URL is read in
 * onCreateView. onTimeChanged compares the time with each timestamp, tracks the match in
 * playingIndex and asks the adapter to rebind the affected rows. The adapter's convert reads
 * playingIndex and lang to paint the background and pick the translation.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.galvinex.solat.R
import com.galvinex.solat.ntnname.Names
import com.galvinex.solat.ntnname.Timestamp
import com.galvinex.solat.storage.GeneralStorage
import galvinex.com.common.base.BaseTerminalActivity
import java.io.IOException
import java.nio.charset.Charset

class NinetyNineNamesFragment : BasicFragment(), TimeChangeListener {

    /**
     * Holds one entry per list row, matched to rows by index; loadTimestamps fills it and
     * onTimeChanged reads it.
     */
    lateinit var timestamps: ArrayList<Timestamp>

    override fun onTimeChanged(time: Int) {
        super.onTimeChanged(time)
        log("time chaged: $time. stamps: ${timestamps.size}")
        // The first match wins. For example, a stamp with start 5 and end 8 matches times strictly
        // between 5000 and 8000, so 6000 matches but exactly 5000 does not.
        for ((index, stamp) in timestamps.withIndex()) {
            // stamps are in seconds, time is in milliseconds
            if (time.toFloat() > (stamp.startTime * 1000) &&
                    time.toFloat() < (stamp.endTime * 1000)
            ) {
                // Rows are rebound only when the match moves, so repeated ticks inside the same
                // span do nothing. The old row and the row above are refreshed to clear their
                // highlight, and the new row is scrolled to the top.
                if (index != playingIndex) {
                    log("found: $index")
                    adapter.notifyItemChanged(index)
                    if (playingIndex >= 0) {
                        adapter.notifyItemChanged(playingIndex)
                    }
                    if (index >= 1) {
                        adapter.notifyItemChanged(index - 1)
                    }
                    playingIndex = index
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                            index,
                            0
                    )
                }
                return
            }
        }
        // No span contains the time, so the previous highlight is cleared and -1 marks that
        // nothing is playing.
        if (playingIndex >= 0) {
            adapter.notifyItemChanged(playingIndex)
        }
        playingIndex = -1
    }

    var lang = 0
        private set

    private lateinit var recyclerView: RecyclerView
    var playingIndex = -1
        private set

    private var mp3Url = ""

    override fun getMp3Url(): String {
        return mp3Url
    }

    fun loadTimestamps() {
        try {
            val inputStream = context!!.resources.assets.open("99namesTimeStamp.json")
            val buffer = inputStream.use {
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                buffer
            }

            val charset = Charset.forName("UTF-8")
            val json = String(buffer, charset)

            val listType = TimestampListToken().type
            this.timestamps = Gson().fromJson<ArrayList<Timestamp>>(json, listType)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns an empty list when the asset cannot be read, so onViewCreated then adds no rows.
     */
    fun loadNames(): List<Names> {
        try {
            val inputStream = context!!.resources.assets.open("99names.json")
            val buffer = inputStream.use {
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                buffer
            }

            val charset = Charset.forName("UTF-8")
            val json = String(buffer, charset)

            val listType = NamesListToken().type
            return Gson().fromJson<ArrayList<Names>>(json, listType)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ArrayList()
    }

    private val adapter: BaseQuickAdapter<Names, BaseViewHolder> =
            object : BaseQuickAdapter<Names, BaseViewHolder>(R.layout.nighty_nine_names_item) {
                override fun convert(holder: BaseViewHolder?, item: Names?) {
                    if (holder != null && item != null) {
                        holder.run {
                            // Highlights the row whose position equals playingIndex. Rebinds
                            // requested in onTimeChanged see the new value, because playingIndex
                            // is updated right after those requests.
                            setBackgroundColorRes(
                                    R.id.background,
                                    if (adapterPosition == playingIndex) R.color.playing else R.color.transparent
                            )
                            setText(R.id.ntnn_arabic, item.arabic)
                            // Numbers rows from 1, so position 0 shows "1." followed by the
                            // romaji.
                            setText(R.id.ntnn_romaji, "${adapterPosition + 1}.${item.romaji}")
                            setText(
                                    R.id.ntnn_translate,
                                    if (lang == 2) item.turkish else item.english
                            )
                        }
                    }
                }
            }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        (activity as BaseTerminalActivity).setTitle(R.string.home_99name)
        val x = mGeneralStorage.get99NameMp3Url()
        mp3Url = x
        return inflater.inflate(R.layout.fragment_nighty_nine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recyclerView)

        loadTimestamps()

        // Read before the adapter is attached, so the first binding already uses the stored
        // language.
        lang = GeneralStorage(context).lang

        recyclerView.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.VERTICAL,
                false
        )
        recyclerView.addItemDecoration(
                DividerDecoration.DividerBuilder(context)
                        .height(R.dimen.divider).build()
        )

        val names = loadNames()
        if (names.isNotEmpty()) {
            adapter.addData(names)
        }
        recyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
