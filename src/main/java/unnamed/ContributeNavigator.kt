package unnamed

import android.content.Context
import galvinex.com.news.detail.comments.AbstractUser

/**
 * Opens the page where readers give coins to an author and see who gave.
 */
object ContributeNavigator {
    @JvmStatic
    fun open(context: Context, author: AbstractUser) {
        Navigator.openFragment(context, "unnamed.ContributeDetailFragment", 34, AuthorDetailFragment.createArguments(author))
    }
}
