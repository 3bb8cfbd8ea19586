package unnamed

import android.content.Context
import galvinex.com.news.detail.comments.AbstractUser

/**
 * Opens the page where readers give gold to an author.
 */
object ContributeNavigator {
    @JvmStatic
    fun open(context: Context, author: AbstractUser) {
        ContributeDialog.instance.show(context, author)
    }
}
