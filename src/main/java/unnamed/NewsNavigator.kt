package unnamed

import android.content.Context
import galvinex.com.news.entity.INewsItem

/**
 * Opens a news item's screen through NewsRouter, reporting where it was opened from.
 */
object NewsNavigator {
    fun open(context: Context?, newsItem: INewsItem, from: String) {
        if (context == null) return
        NewsRouter.companion.startFrom(context, newsItem, from)
    }
}
