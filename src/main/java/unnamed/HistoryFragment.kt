/*
 * Sets the host activity's title to the history string before the parent builds the view, and
 * supplies the list's rows through loadFromLocal from the local database.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.activeandroid.query.Select
import galvinex.com.news.R
import galvinex.com.news.collection.v2.CollectionNewsItem

/**
 * The posts the user has read (collectionType 2, written by NewsCacheStore.markRead), the latest
 * read first.
 */
class HistoryFragment : CollectionNewsFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The activity is null while the fragment is detached; then the title is skipped and the
        // view is still built.
        activity?.setTitle(R.string.history)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun loadFromLocal(): ArrayList<CollectionNewsItem> {
        return Select().from(CollectionNewsItem::class.java)
            .where("collectionType = ?", 2).orderBy("createTime DESC")
            .execute<CollectionNewsItem>().apply {
                forEach {
                    // Each row is tagged with the source "history" before create() runs on it, so
                    // the rows leave here already marked.
                    it.source = "history"
                    it.create()
                }
            } as ArrayList<CollectionNewsItem>
    }
}
