/*
 * Feedback form for the qibla screen that adds its own layout and event details to the screenshot
 * picker it extends. start packs the JSON string and the screenshot bitmap into a Bundle and opens
 * the fragment. buildJsonParams adds the event name and the JSON parsed from the "json" argument
 * to the base parameters. onViewCreated inflates the qibla layout, stores its RecyclerView for
 * getRecyclerView and attaches the layout to the base form.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvinex.solat.R
import galvinex.com.common.base.BaseTerminalActivity
import org.json.JSONObject

class QiblaFeedbackFragment : ScreenshotPickerFragment() {
    lateinit var rv: RecyclerView

    override fun buildJsonParams(): JSONObject {
        val jsonParams = super.buildJsonParams()
        jsonParams.put("event", "qiblat")
        // The "json" argument is parsed back into an object, so the detail is nested JSON, not a
        // string.
        jsonParams.put("detail", JSONObject(
            arguments?.getString("json", "")
        ))
        return jsonParams
    }

    override fun onImageAdded() {
        super.onImageAdded()
        // The hint layout is hidden once the first image is added; a null view or missing hint is
        // skipped.
        view?.findViewById<View>(R.id.layout_hint)?.visibility = View.GONE
    }

    override fun getRecyclerView(): RecyclerView {
        return rv
    }

    private fun hideLayoutHint(qiblaView: View, clicked: View) {
        qiblaView.findViewById<View>(R.id.layout_hint).visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as BaseTerminalActivity).setTitle(R.string.feedback_qibla)
        // The layout is inflated with the root view as parent for layout params but not attached;
        // attachFeedbackView adds it later.
        val qiblaView = LayoutInflater.from(context)
            .inflate(R.layout.layout_feedback_qibla, view as ViewGroup, false)
        // rv is set before super.onViewCreated, so the lateinit field holds a value if
        // getRecyclerView is called during that call.
        rv = qiblaView.findViewById(R.id.recyclerView)
        val btnCloseHint: View = qiblaView.findViewById(R.id.btn_close_hint)
        btnCloseHint.setOnClickListener { v -> hideLayoutHint(qiblaView, v) }
        super.onViewCreated(view, savedInstanceState)
        attachFeedbackView(qiblaView)
    }

    companion object {
        fun start(context: Context, screenshot: Bitmap, json: String) {
            val bundle = Bundle()
            bundle.putString("json", json)
            bundle.putParcelable("screenshot", screenshot)
            Navigator.startFragment(context, QiblaFeedbackFragment::class.java, 0, bundle)
        }
    }
}
