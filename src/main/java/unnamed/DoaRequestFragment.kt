package unnamed

import galvinex.com.mplus.news.NewsProvider
import galvinex.com.news.detail.comments.AbstractUser

/**
 * The signed-in user's own prayer requests on an author's community page (argument "author").
 */
class DoaRequestFragment : NewsListFragment() {
    override fun getNewsProvider(): NewsApi = object : NewsProvider() {
        override fun provideUrl(): String {
            return ApiUrls.baseUrl + "content/post/author/" + (arguments?.getSerializable("author") as? AbstractUser)?.userId + "/" + LoginChecker(context!!).getUser()?.userId
        }
    }
}
