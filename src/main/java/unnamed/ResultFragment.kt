/*
 * Shows search results by reusing NewsListFragment's paging, adding the keyword to the body of
 * each post request.
 */
package unnamed

import android.os.Bundle
import galvinex.com.news.entity.v2.NewsItem
import org.json.JSONObject

/**
 * The feed's posts that contain the searched keyword.
 */
class ResultFragment : NewsListFragment() {
    var keyword: String = ""

    companion object {
        fun newInstance(args: Bundle): ResultFragment {
            val fragment = ResultFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getNewsRequest(isNext: Boolean): NewsRequest {
        // The request is built only once and then reused, and the keyword is read each time
        // getBody runs, so later searches change later requests.
        if (request == null) {
            request = object : PostRequest(context, getNewsProvider().provideUrl()) {
                override fun getBody(): JSONObject = super.getBody().put("keyword", keyword)
            }
        }
        return super.getNewsRequest(isNext)
    }

    override fun loadFromLocal(): ArrayList<NewsItem> = ArrayList()

    fun search(keyword: String) {
        this.keyword = keyword
        // The keyword is stored before reset, so any request made afterwards carries the new one.
        reset()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no "keyword" entry, the search starts with an empty keyword.
        keyword = arguments?.getString("keyword") ?: ""
    }
}
