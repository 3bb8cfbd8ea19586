package galvinex.com.mplus.news

import android.os.Bundle
import android.view.View
import galvinex.com.news.entity.v2.NewsItem
import unnamed.NewsListFragment

/**
 * The news feed of the home tab. Posts handed over by the tab host show ahead of the first page.
 */
class NewsHomeFragment : NewsListFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable("news") as? ArrayList<NewsItem>)?.let { caches.addAll(it) }
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        @JvmStatic
        fun newInstance(news: ArrayList<NewsItem>): NewsHomeFragment {
            val fragment = NewsHomeFragment()
            fragment.arguments = Bundle().apply { putSerializable("news", news) }
            return fragment
        }
    }
}
