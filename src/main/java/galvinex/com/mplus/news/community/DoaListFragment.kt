package galvinex.com.mplus.news.community

import galvinex.com.mplus.news.NewsProvider
import galvinex.com.news.detail.comments.AbstractUser
import unnamed.ApiUrls
import unnamed.NewsApi
import unnamed.NewsListFragment

/**
 * The prayer requests on an author's community page (argument "author"): the posts made to that
 * author.
 */
class DoaListFragment : NewsListFragment() {
    override fun getNewsProvider(): NewsApi = object : NewsProvider() {
        override fun provideUrl(): String {
            return ApiUrls.baseUrl + "content/post/author/" + (arguments?.getSerializable("author") as? AbstractUser)?.userId
        }
    }
}
