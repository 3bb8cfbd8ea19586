/*
 * Shows news items saved as favourites, read through ActiveAndroid from CollectionNewsItem rows
 * whose collectionType is 1. Each loaded row is tagged with source "favourite" and passed to
 * create() before the list is returned. The event handler keeps the shown list in step with
 * favourite changes made elsewhere. It uses storage.isCollected as the source of truth to remove
 * an item that is no longer collected, or to append one that now is.
 */
package unnamed

import com.activeandroid.query.Select
import com.chad.library.adapter.base.BaseQuickAdapter
import galvinex.com.news.collection.v2.CollectionNewsItem
import galvinex.com.news.entity.v2.NewsItem

open class FavouriteListFragment : CollectionNewsFragment() {

    override fun from(): Int {
        return AppConfig.favouriteSource
    }

    override fun loadFromLocal(): ArrayList<CollectionNewsItem> {
        // apply changes the query result in place, and that same list is returned.
        return Select().from(CollectionNewsItem::class.java)
            .where("collectionType = ?", 1)
            .execute<CollectionNewsItem>().apply {
                forEach {
                    it.source = "favourite"
                    it.create()
                }
            } as ArrayList<CollectionNewsItem>
    }

    /**
     * Events whose from equals this list's own source are skipped, because those changes already
     * show here.
     */
    override fun onCollectChangedEvent(event: NewsFavouriteEvent) {
        //ignore changes sent by this list itself
        if (event.from != from() && mAdapter.data != null) {
            // i tracks the adapter position, so remove(i) hits the matching row; the first match
            // ends the handler whether or not a row was removed.
            var i = 0
            for (item in mAdapter.data) {
                if (item.newsId == event.news.newsId) {

                    if (!storage.isCollected(event.news)) {
                        mAdapter.remove(i)
                    }
                    return
                }
                i++
            }

            //not in the list
            if (storage.isCollected(event.news)) {
                // A NewsItem is wrapped in a new CollectionNewsItem, a CollectionNewsItem is added
                // as is, and any other type is ignored.
                if (event.news is NewsItem) {
                    mAdapter.addData(
                        CollectionNewsItem(
                            event.news
                        )
                    )
                } else if (event.news is CollectionNewsItem) {
                    (mAdapter as BaseQuickAdapter<CollectionNewsItem, *>).addData(
                        event.news as CollectionNewsItem
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
