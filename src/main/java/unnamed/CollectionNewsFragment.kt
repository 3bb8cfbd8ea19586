/*
 * Shows a fixed list of saved news items that arrive through the fragment arguments, with no
 * network paging. The base list fragment's remote hooks return null or do nothing, load-more is
 * off, and loadFromLocal reads the list under the "data" key. The feed adapter is built in
 * onViewCreated with its social controls hidden.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import galvinex.com.news.R
import galvinex.com.news.collection.v2.CollectionNewsItem

abstract class CollectionNewsFragment : BaseNewsListFragment<CollectionNewsItem>() {

    override fun reload() {

    }

    override fun from(): Int {
        return AppConfig.AppConfigHolder.collectionFrom()
    }

    override val newsQuery: NewsPageQuery?
        get() = null

    override fun onLocalDataEmpty() = nothing(false)

    override fun getNewsProvider(): NewsApi? {
        return null
    }

    override fun getNewsRequest(refresh: Boolean): NewsRequest? {
        return null
    }

    override fun loadData(query: String?, refresh: Boolean) {
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    /**
     * The whole list comes from the "data" argument, since loadData and reload do nothing.
     */
    override fun loadFromLocal(): ArrayList<CollectionNewsItem> {
        return arguments?.getSerializable("data") as ArrayList<CollectionNewsItem>
    }

    override fun getNothingView(): View {
        return LayoutInflater.from(context).inflate(R.layout.layout_nothing_yet, null)
    }

    private lateinit var adapter: FeedNewsAdapter<CollectionNewsItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val api = NewsProviderHolder.createProvider()
        // Assigned before super.onViewCreated because getAdapter reads this lateinit field, which
        // throws if it is read before assignment.
        adapter = @Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS") object : FeedNewsAdapter<CollectionNewsItem>(this, api, ArrayList()) {
            override fun convert(
                    holder: BaseViewHolder?,
                    item: CollectionNewsItem?,
                    payloads: MutableList<Any>
            ) {
                // After the shared feed binding, hides the like and comment counts, the more
                // button and the follow group on every row.
                super.convert(holder, item, payloads)
                holder?.setVisible(R.id.feed_like_count, false)
                holder?.setVisible(R.id.feed_comment_count, false)
                holder?.setVisible(R.id.feed_account_more_btn, false)
                holder?.setVisible(R.id.feed_account_follow_group, false)
            }

            fun onItemRemoved(position: Int) {
            }

            fun onItemInserted(position: Int) {
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getAdapter(): FeedNewsAdapter<CollectionNewsItem> {
        return adapter
    }

    companion object
}
