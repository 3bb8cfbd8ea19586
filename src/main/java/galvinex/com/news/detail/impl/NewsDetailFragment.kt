/*
 * Shows one news article's detail screen by building a WebView at runtime and loading article HTML
 * into it, wrapped with stylesheets read from assets and a small click-handling script. For paid
 * non-video articles it loads only a truncated HTML preview, and the full content is loaded later
 * in onContentReady. Most of the flow runs through overrides of the pager parent and the view
 * interface: renderContent picks full content, a preview or a hidden WebView, then defers to the
 * parent. State shared across methods includes the WebView reference, the two CSS strings that
 * loadCss must fill before loadHtml formats the page, and read-time counters kept across resume
 * and pause and reported in onStop.
 */
package galvinex.com.news.detail.impl

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import galvinex.com.news.R
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.Fees
import galvinex.com.news.entity.v2.NewsItem
import java.io.IOException
import java.util.regex.Pattern
import org.greenrobot.eventbus.Subscribe
import unnamed.AdLoadedEvent
import unnamed.AdProperties
import unnamed.AppSettings
import unnamed.CommentFragment
import unnamed.CssLoader
import unnamed.DateFormatter
import unnamed.DimenUtils
import unnamed.ExposureTracker
import unnamed.HomepageFactory
import unnamed.JsonLoader
import unnamed.MediaImageFragment
import unnamed.MediaVideoFragment
import unnamed.NewsDetailPagerFragment
import unnamed.NewsDetailView
import unnamed.NewsRouter
import unnamed.SharePopupMenu

open class NewsDetailFragment : NewsDetailPagerFragment(), NewsDetailView {

    /* the progressBar of news detail */
    private lateinit var progressBar: View
    /**
     * Nullable because it is created in initViews and cleared in onDestroyView; every later use
     * goes through a safe call, so calls made after the view is destroyed do nothing.
     */
    private var webView: WebView? = null

    /* the ScrollView or NestedScrollView of rootView */
    private var contentView: View? = null

    /* the TextView of news title */
    private lateinit var titleView: TextView
    /**
     * Shown with a price hint only for paid video articles; onFeesChanged, onContentReady and
     * hidePayPerViewButton hide it again.
     */
    private lateinit var payPerViewButton: TextView

    /* the author view of news detail */
    private lateinit var authorLayout: View
    /* the commentsView of news detail */
    private lateinit var commentsLayout: View

    /* the nothingView of news detail */
    private lateinit var nothingView: View

    /* the read duration of news detail */
    private var readDuration: Long = 0
    /* the resume time of news detail */
    private var resumeTime: Long = 0

    /**
     * Holds either the night or the normal stylesheet, whichever matched the theme when loadCss
     * ran; both strings stay empty if reading the assets fails.
     */
    private var nightCss = ""
    private var mobileCss = ""

    override
    fun showCancellableProgressBar() {
        showProgressDialog()
    }

    /**onViewCreated*/
    override
    fun onViewCreated(view: View,
                      bundle: Bundle?) {
        // Views and CSS are set up, and titleView is assigned, before the parent's onViewCreated
        // runs, so they are in place for whatever that call reaches; an IOException from loadCss
        // is only printed and leaves the CSS strings unchanged.
        initViews(view)
        try {
            loadCss()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        titleView = view.findViewById(R.id.news_detail_title)
        super.onViewCreated(view, bundle)
    }

    private fun initViews(view: View) {
        payPerViewButton = view.findViewById(R.id.btn_pay_per_view)
        contentView = view.findViewById(R.id.lv_news_detail_view)
        authorLayout = view.findViewById(R.id.news_detail_author_layout)
        commentsLayout = view.findViewById(R.id.news_detail_comments_layout)
        progressBar = view.findViewById(R.id.news_detail_progressBar)
        nothingView = view.findViewById(R.id.nothingView)
        // Retry tap: hides the placeholder, shows the WebView again and fetches the article once
        // more.
        nothingView.setOnClickListener { _ ->
            nothingView.setVisibility(View.GONE)
            webView?.setVisibility(View.VISIBLE)
            this@NewsDetailFragment.fetchNewsDetail()
        }

        // The WebView is built from the application context and added to the content_web
        // container; JavaScript is enabled because the page loadHtml builds defines script
        // functions.
        webView = WebView(requireContext().applicationContext)
        view.findViewById<LinearLayout>(R.id.content_web).addView(webView)
        webView!!.getSettings().setJavaScriptEnabled(true)
        loadAd()
    }

    override fun onDestroyView() {
        // Detaching from the parent before destroy and then nulling the field turns later safe
        // calls, such as the delayed scroll in scrollToTop, into no-ops.
        webView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        webView = null
        super.onDestroyView()
    }

    /**display daily verse*/
    private fun showDailyVerse(item: NewsItem) {
        // For daily-verse items the read_quran_layout replaces the title, and a tap routes through
        // NewsRouter with newsItem, or newsDetail as fallback, tagged "detail_page".
        if (item.dailyVerse != null) {
            requireView().findViewById<View>(R.id.read_quran_layout).apply {
                visibility = View.VISIBLE
                titleView.visibility = View.GONE
                setOnClickListener {
                    NewsRouter.companion.startFrom(this@NewsDetailFragment.requireContext(), this@NewsDetailFragment.newsItem
                                                  ?: newsDetail, "detail_page")
                }
            }
        }
    }

    /**
     * Cuts the raw HTML at the point where the first i characters of its plain text end. Example:
     * content "<p>Hello world</p>", i = 5 gives plain text "Hello", found at index 3, so the
     * result is substring(0, 3 + 5) = "<p>Hello".
     */
    private fun previewContent(info: NewsDetailInfo, i: Int): String {
        var end = i
        var previewStr: String = Html.fromHtml(info.content).toString().let { it.substring(0, minOf(i, it.length)) }
        log("preview->" + previewStr)
        var index = info.content.indexOf(previewStr)
        // shorten the preview from the front until it is found in the raw content
        while (index == -1 && previewStr.length > 1 && previewStr.length / 2 < end) {
            previewStr = previewStr.substring(previewStr.length / 2,
                previewStr.length)
            index = info.content.indexOf(previewStr)
        }
        // When found, the cut starts at the match and ends right after it; when never found, end
        // stays at i.
        if (index != -1) {
            end = index
        }
        return info.content.substring(0, end + previewStr.length)
    }

    /**
     * Replaces only the first time_value span with the formatted publish date, copies the rest
     * unchanged and adds an inline 20px font size to the desc_wrapper element; null input yields
     * an empty string.
     */
    private fun processRichContent(richContentStr: String?): String {
        log("richContent: " + richContentStr)
        if (richContentStr == null) {
            return ""
        }
        val result = StringBuffer()
        val v = DateFormatter.format(getHostActivity(), newsItem.publishedAt)
        val p = Pattern.compile("<span[^>]+id=\"time_value\"[^>]*>[^<]*</span>")
        val m = p.matcher(richContentStr)
        if (m.find()) {
            m.appendReplacement(result, v)
        }
        m.appendTail(result)
        return result.toString()
            .replace("id=\"desc_wrapper\"", String.format(
                "%s style=\"font-size: %dpx;\"",
                "id=\"desc_wrapper\"", 20))
    }

    @Throws(IOException::class)
    private fun loadCss() {
        // The theme is read only here; applyTheme later changes just the WebView background, not
        // the stylesheet already loaded.
        val css = if (AppSettings.getInstance().isNightTheme())
            "css/DetailsNight.css"
        else
            "css/DetailsNormal.css"
        nightCss = CssLoader.load(requireContext(), css)
        mobileCss = CssLoader.load(requireContext(), "css/mobile.css")
    }

    private fun loadAd() {
        // An ad fragment goes into the placeholder only when the stored id is positive and the
        // factory returns a fragment; otherwise the placeholder stays empty.
        val adId = JsonLoader().getInt(JsonLoader.getKey())

        if (adId > 0) {
            val fragment = HomepageFactory.Factory.createAdFragment(AdProperties.detailAdUnit(), adId)
            if (fragment != null) {
                childFragmentManager.beginTransaction()
                    .replace(R.id.news_detail_ad_place_holder, fragment)
                    .commit()
            }
        }
    }

    /**
     * Writing only into an empty title keeps a title that is already set from being replaced by
     * later binds or updates.
     */
    private fun setTitleIfEmpty(data: NewsItem) {
        titleView.apply {
            if (text.toString().isEmpty()) {
                setText(data.title)
            }
        }
    }

    /**
     * Passes the newly bound item to the current page when that page is a comment list, then
     * applies the Georgia font from assets and fills the title.
     */
    override fun onNewsBound(newsItem: NewsItem?) {
        super.onNewsBound(newsItem)
        if (fragments.isNotEmpty()) {
            val fragment = currentFragment
            if (fragment is CommentFragment) {
                fragment.loadComments(newsItem!!)
            }
        }
        titleView.typeface = Typeface.createFromAsset(resources.assets, "fonts/Georgia.ttf")
        setTitleIfEmpty(newsItem!!)
    }

    /**
     * Only when no detail has been loaded yet, so a failed refresh does not hide content already
     * shown.
     */
    override fun showNothingView() {
        // if there is no news data, just show the nothing view
        if (newsDetail == null) {
            nothingView.visibility = View.VISIBLE
            webView?.visibility = View.GONE
        }
    }

    /**
     * Renders only when content was not rebuilt or no detail exists yet. Daily-verse items hide
     * the WebView; videos get full content plus a price hint when priced; priced articles get
     * onFeesChanged and a preview of fees.limit plain-text characters; others get full content. A
     * destroyed fragment returns false and skips the daily-verse view.
     */
    override fun renderContent(info: NewsDetailInfo?,
                               contentRebuilt: Boolean): Boolean {
        if (!contentRebuilt || newsDetail == null) {
            if (info!!.dailyVerse == null) {
                if (info.isVideo) {
                    if (shouldShowPrice(info)) {
                        payPerViewButton.visibility = View.VISIBLE
                        payPerViewButton.text = getString(R.string.pay_per_view_hint,
                            info.fees.limit,
                            info.fees.price)
                    }
                    loadHtml(info.content)
                } else {
                    if (shouldShowPrice(info)) {
                        onFeesChanged(info.fees)
                        if (info.content != null) {
                            loadHtml(previewContent(info, info.fees.limit))
                        }
                    } else {
                        loadHtml(info.content)
                    }
                }
            } else {
                webView?.setVisibility(View.GONE)
            }
        }
        val doHiddenSubNav = super.renderContent(info, contentRebuilt)
        if (isDestroyed) {
            return false
        }
        showDailyVerse(info!!)
        return doHiddenSubNav
    }

    override
    fun onNewsUpdated(item: NewsItem) {
        super.onNewsUpdated(item)
        setTitleIfEmpty(item)
    }

    protected fun getContentView(): View? {
        return contentView
    }

    override
    /**
     * Target offset is the height of title, author, WebView and footer. Position -1 scrolls past
     * the whole comment section; otherwise it adds 30dp plus the heights of the first position
     * rows the layout manager currently has laid out. Example: rows 100 and 120 px, position 2
     * adds 220 px. Only ScrollView or NestedScrollView containers scroll.
     */
    fun scrollToComment(position: Int) {
        log("roll to comments: $position")
        if (isDestroyed) {
            return
        }
        val totalHeight = titleView.height +
                authorLayout.height +
                (webView?.measuredHeight ?: 0) +
                (getFooterView()?.measuredHeight ?: 0)

        var contentHeight: Int
        if (position == -1) {
            contentHeight = totalHeight + commentsLayout.height
        } else {
            contentHeight = totalHeight + DimenUtils.dpToPx(requireContext(), 30f).toInt()
            val commentView: RecyclerView = commentsLayout.findViewById(R.id.commentView)
            val layoutManager = commentView.layoutManager
            val adapter = commentView.adapter
            for (index in 0 until Math.min(position, adapter?.itemCount ?: 0)) {
                val child = layoutManager?.findViewByPosition(index)
                if (child != null) {
                    contentHeight += child.height
                }
            }
        }

        when (val content = contentView) {
            is ScrollView -> {
                content.smoothScrollTo(0,
                    contentHeight)
            }
            is NestedScrollView -> {
                content.smoothScrollTo(0,
                    contentHeight)
            }
        }
    }

    fun hidePayPerViewButton() {
        payPerViewButton.visibility = View.GONE
    }

    /**
     * Formats one page: viewport meta, mobile then theme CSS, a script whose functions forward
     * clicks to a global named android, and the processed body; the asset base URL lets relative
     * references resolve to app assets.
     */
    protected fun loadHtml(htmlContent: String?) {
        val scriptStr = """|function video_loader(url, e) {
    |    var y = e.offsetTop;
    |    android.videoClick(url, y);
    |}
    |function img_loader(url, e){
    |    android.imageClick(url);
    |}
    |""".trimMargin()
        val format = String.format(
            "<html><head><meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" />" + "<meta charset=\"utf-8\">" + "<style type=\"text/css\"> %s %s </style><script> %s </script></head><body onload=\"onLoaded()\">%s<div id=\"liTag\"></div></body></html>",
            mobileCss, nightCss, scriptStr, processRichContent(htmlContent))
        try {
            webView?.loadDataWithBaseURL("file:///android_asset/",
                format,
                "text/html",
                "UTF-8", null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override
    /**
     * Matches the WebView background to the theme so it does not flash the wrong color behind the
     * page.
     */
    fun applyTheme(night: Boolean) {
        super.applyTheme(night)
        val color = if (night)
            ContextCompat.getColor(requireContext(), R.color.theme_night)
        else
            ContextCompat.getColor(requireContext(), R.color.theme_day)
        webView?.setBackgroundColor(color)
    }

    override
    fun dismissProgressDialog() {
        progressBar.visibility = View.GONE
    }

    override
    fun showProgressDialog() {
        progressBar.visibility = View.VISIBLE
    }

    override
    /**
     * For subtypes 1 and 2, when the current page is an image page that produces a poster bitmap,
     * shares that image; every other case falls back to the parent share.
     */
    fun shareNews() {
        if ((newsItem.subType == 1 || newsItem.subType == 2)
            && fragments.isNotEmpty()) {
            when (val fragment = currentFragment) {
                is MediaImageFragment -> {
                    val bitmap = fragment.createPosterBitmap()
                    if (bitmap != null) {
                        SharePopupMenu(getHostActivity(),
                            newsItem.shareUrl,
                            "news", this.newsId)
                            .setImage(bitmap)
                            .show3(requireView() as ViewGroup,
                                requireView())
                        return
                    }
                }
            }
        }
        super.shareNews()
    }

    override
    /**
     * Related items go only to the first page, and only when it is a video page.
     */
    fun updateNewsList(data: List<NewsItem>) {
        super.updateNewsList(data)
        if (fragments.isNotEmpty()) {
            val fragment = fragments[0]
            if (fragment is MediaVideoFragment) {
                fragment.showRelated(data)
            }
        }
    }

    override
    /**
     * Replaces any preview with the full detail content and hides the pay prompt.
     */
    fun onContentReady() {
        super.onContentReady()
        payPerViewButton.visibility = View.GONE
        loadHtml(newsDetail.content)
    }

    /**
     * The container scrolls at once; the WebView scrolls 300 ms later on the current thread's
     * looper.
     */
    protected open fun scrollToTop() {
        when (val content = contentView) {
            is ScrollView -> {
                content.smoothScrollTo(0, 0)
            }
            is NestedScrollView -> {
                content.smoothScrollTo(0, 0)
            }
        }
        Handler().postDelayed({
            webView?.scrollTo(0, 0)
        }, 300)
    }

    override
    /**
     * Hides the pay prompt whenever fees change, including the call from renderContent for priced
     * articles.
     */
    fun onFeesChanged(newFees: Fees) {
        super.onFeesChanged(newFees)
        payPerViewButton.visibility = View.GONE
    }

    /**on ad loaded*/
    @Subscribe
    fun onAdLoaded(event: AdLoadedEvent) {
    }

    override
    fun onPause() {
        super.onPause()
        // Adds the time since the last resume; the total is never reset, so each onStop reports
        // the running sum.
        readDuration += (System.currentTimeMillis() - resumeTime)
    }

    override
    fun onResume() {
        super.onResume()
        resumeTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        ExposureTracker().record(newsItem, readDuration)
    }
}
