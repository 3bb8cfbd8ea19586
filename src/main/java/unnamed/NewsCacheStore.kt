/*
 * Keeps local news state: articles and per-type collection rows in ActiveAndroid tables, and
 * per-id comment, notification, like and view-count values in the "news_info" SharedPreferences.
 * CollectionNewsItem rows are keyed by newsId and collectionType; saveCollection posts them as
 * favorite for type 1 and history for type 2. collectFlag marks a type-1 row as collected, and
 * isCollected treats flag 2 as not collected. markRead and collectNews both go through
 * toggleCollection, which chooses the mode for saveCollection, which writes the rows and posts a
 * CollectEvent.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.activeandroid.query.Select
import com.activeandroid.query.Update
import galvinex.com.news.collection.v2.CollectionNewsItem
import galvinex.com.news.entity.INewsItem
import galvinex.com.news.entity.v2.NewsItem
import org.greenrobot.eventbus.EventBus

class NewsCacheStore(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("news_info", Context.MODE_PRIVATE)


    /**
     * Example: limit() 20 with 5 rows from the first query sends the second query a limit of 15;
     * the first rows are inserted at the front, so they lead the list.
     */
    fun loadNewsList(query: NewsPageQuery?): ArrayList<NewsItem> {
        if (query == null) {
            return ArrayList()
        }
        // The first query is capped by maxNewsCount, not by the page limit.
        val first = Select().from(NewsItem::class.java).where(query.firstWhere())
            .limit(AppConfig2.settings.maxNewsCount()).orderBy("publishedAt DESC")
            .execute<NewsItem>()

        val r2 = Select().from(NewsItem::class.java).where(query.secondWhere())
            .orderBy("publishedAt DESC").limit(query.limit() - first.size)
            .execute<NewsItem>()
        val total : ArrayList<NewsItem> = r2 as ArrayList<NewsItem>
        total.addAll(0, first)
        return total
    }

    fun findNewsById(id: String) : NewsItem? {
        return Select().from(NewsItem::class.java)
            .where("newsId = ?", id).executeSingle<NewsItem>()
    }

    fun getViewCount(id: String) : Int {
        return prefs.getInt("post-viewed-$id", 0)
    }

    fun isRead(id: String): Boolean {
        return Select().from(NewsItem::class.java)
            .where("hasRead = 1 and newsId = ?", id).exists()
    }

    /**
     * Only type-1 rows count, and a row with collectFlag 2 counts as not collected.
     */
    fun isCollected(item: INewsItem) : Boolean {
        return Select().from(CollectionNewsItem::class.java)
            .where("newsId = ? and collectionType = ? and collectFlag != ?",
                item.newsId, 1, 2
            ).exists()
    }

    fun isCommentOn(id: String) : Boolean {
        return prefs.getBoolean("comment-$id", false)
    }

    fun isNotificationOn(authorId: String) : Boolean {
        return prefs.getBoolean("notification_$authorId", false)
    }

    fun isLiked(id: String): Boolean {
        return prefs.getBoolean("post-like-$id", false)
    }

    /**
     * Type 2 never passes isCollected's check, so this always saves in mode true; with collect
     * false, an existing history row is left as is and a missing one is created.
     */
    fun markRead(item: INewsItem, now: Long) {
        if (item is NewsItem) {
            Update(NewsItem::class.java).set("hasRead = 1")
                .where("newsId = ?", item.newsId).execute()
        }

        toggleCollection(item, false, 2, now)
    }

    /**
     * Repeated calls toggle: the first call on a new item creates a row with flag 1 and returns
     * true; the next finds it collected, sets flag 2 and returns false.
     */
    fun collectNews(item: INewsItem, collect: Boolean, now: Long): Boolean {
        return toggleCollection(item, collect,
            1, now)
    }

    fun setCommentOn(id: String, value: Boolean) {
        prefs.edit().putBoolean("comment-$id", value).apply()
    }

    fun setNotificationOn(authorId: String, value: Boolean) {
        prefs.edit().putBoolean("notification_$authorId", value).apply()
    }

    fun setLiked(id: String, value: Boolean) {
        prefs.edit().putBoolean("post-like-$id", value).apply()
    }

    fun addViewCount(id: String, count: Int) {
        // Example: a stored 3 plus count 2 writes 5; a missing key starts from 0.
        val old = getViewCount(id)
        prefs.edit().putInt("post-viewed-$id", old + count).apply()
    }

    /**
     * When mode is true, the row is created or its flag set to 1. When mode is false, collect sets
     * flag 2 on the row, creating it if missing, and a false collect deletes it.
     */
    fun saveCollection(item: INewsItem, collect: Boolean,
                       internalType: Int, now: Long, mode: Boolean) {
        var collection = Select().from(CollectionNewsItem::class.java)
            .where("newsId = ? and collectionType = ?",
                item.newsId, internalType).executeSingle<CollectionNewsItem>()
        if (mode) {
            if (collection != null) {
                if (collect) {
                    // This update filters by newsId and collectionType, so it touches only
                    // the row of this collectionType with that id.
                    Update(CollectionNewsItem::class.java).set(
                        "collectFlag = ?", 1).where("newsId = ? and collectionType = ?",
                        item.newsId, internalType).execute()
                }
            } else {
                collection = CollectionNewsItem(item)
                collection.createTime = now
                collection.collectionType = internalType
                if (collect) {
                    collection.collectFlag = 1
                }
                collection.save()
            }
        } else {
            if (collect) {
                if (collection != null) {
                    Update(CollectionNewsItem::class.java).set(
                        "collectFlag = ?", 2).where("newsId = ? and collectionType = ?",
                        item.newsId, internalType).execute()
                } else {
                    collection = CollectionNewsItem(item)
                    collection.type = 1
                    collection.collectFlag = 2
                    collection.save()
                }
            } else if (collection != null){
                collection.delete()
            }
        }
        // The event carries the row object even after it was deleted; types other than 1 and 2
        // post nothing.
        collection?.let {
            when (internalType) {
                1 -> EventBus.getDefault()
                    .post(CollectEvent(CollectEvent.CollectType.favorite(), it, mode))
                2 -> EventBus.getDefault()
                    .post(CollectEvent(CollectEvent.CollectType.history(), it, mode))
            }
        }
    }

    fun toggleCollection(item: INewsItem, collect: Boolean, internalType: Int, now: Long) : Boolean {
        // an item already in the collection (type 1) is not added again
        val wasCollected = internalType == 1 && isCollected(item)
        var newToggle = true
        if (wasCollected) {
            newToggle = false
        }
        // newToggle becomes mode, so an already-collected favorite goes down the un-collect
        // branch.
        saveCollection(item, collect, internalType, now, newToggle)
        return newToggle
    }
}
