/*
 * Shows a feedback screen for one Quran verse on top of ScreenshotPickerFragment. The base class
 * gets a RecyclerView taken from an inflated verse layout. The screen shows the chapter title
 * looked up in the QuranTitleItem table, the Arabic text in an asset font, and the translation. A
 * collapse button switches the verse area between a 100 dp height and wrap-content. launch stores
 * the QuranItem under "quran", and onViewCreated reads it back.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.activeandroid.query.Select
import com.galvinex.solat.R
import com.galvinex.solat.quran.entity.QuranItem
import com.galvinex.solat.quran.entity.QuranTitleItem
import galvinex.com.common.base.BaseTerminalActivity
import org.json.JSONObject

class QuranDetailFragment3 : ScreenshotPickerFragment() {

    lateinit var rv: RecyclerView
    lateinit var quran: QuranItem

    /**
     * Starts as true, so the first click expands the area.
     */
    private var collapsed = true

    private lateinit var chapterView: TextView
    private lateinit var arabicView: TextView
    private lateinit var translateView: TextView
    private lateinit var collapseButton: ImageView
    private lateinit var quranArea: View

    private fun onCollapseClick(view: View) = with (collapsed) {
        // Inside with, this is the old value, so the flag is inverted: true becomes false, which
        // selects WRAP_CONTENT and the to-collapse icon.
        collapsed = !this

        val lp = quranArea.layoutParams
        if (collapsed) {
            collapseButton.setImageResource(R.drawable.ic_collapsed)
            lp.height = DimenUtils.dpToPx(context, 100f).toInt()
        } else {
            collapseButton.setImageResource(R.drawable.ic_to_collapse)
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The params must be assigned back for the new height to trigger a relayout.
        quranArea.layoutParams = lp
    }

    override fun getRecyclerView(): RecyclerView {
        return rv
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Reads quran, so it must only run after onViewCreated has assigned it.
     */
    override fun buildJsonParams(): JSONObject {
        val json = super.buildJsonParams()
        json.put("event", "quran")
        val body = JSONObject()
        // Example: chapter 2, verse 255 gives "2-255".
        body.put("verse", "${quran.chapter}-${quran.verse}")
        json.put("detail", body)
        return json
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // rv must be set before super's setup asks for it, because getRecyclerView on an unset
        // lateinit throws; the verse views are looked up once their layout is attached.
        val quranView = LayoutInflater.from(context).inflate(R.layout.layout_feedback_quran, view as ViewGroup, false)
        rv = quranView.findViewById(R.id.recyclerView)
        super.onViewCreated(view, bundle)
        attachFeedbackView(quranView)
        chapterView = view.findViewById(R.id.fb_quran_chapter_tv)
        arabicView = view.findViewById(R.id.fb_quran_arabic_tv)
        translateView = view.findViewById(R.id.fb_quran_translate_tv)
        collapseButton = view.findViewById(R.id.btn_collapse)
        quranArea = view.findViewById(R.id.quran_area)

        (hostActivity as BaseTerminalActivity).setToolbarTitle(getString(R.string.feedback_quran))

        // Throws if the arguments lack a "quran" entry; launch always puts one.
        quran = arguments?.getSerializable("quran") as QuranItem
        // The chapter title comes from the local table row whose chapter matches the verse's
        // chapter.
        val title = Select().from(QuranTitleItem::class.java).where("chapter = ?", quran.chapter).executeSingle2<QuranTitleItem>()
        chapterView.text = title.title
        arabicView.text = quran.arabicText
        arabicView.typeface = Typeface.createFromAsset(context!!.assets, "arabic.ttf")
        translateView.text = quran.translateText
        collapseButton.setOnClickListener { onCollapseClick(it) }
    }

    companion object {
        /**
         * The bundle key must match the one read in onViewCreated.
         */
        fun launch(context: Context, quran: QuranItem) {
            val bundle = Bundle()
            bundle.putSerializable("quran", quran)

            Navigator.router.open(context, QuranDetailFragment3::class.java, 0, bundle)
        }
    }
}
