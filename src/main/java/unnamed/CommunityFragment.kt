/*
 * Community screen for a news item: a toolbar, a pager with two tabs and a bottom input bar used
 * to submit a request. onViewCreated binds the views, hides the status bar, builds the pager and
 * makes the toolbar the activity's action bar with a back arrow. Detail content is not fetched;
 * loadSampleData builds it locally from the news item plus one fixed image and shows it 200 ms
 * later. submitPost builds a post from the comment text and the current user and sends it through
 * the provider, whose callbacks end in onPostCreated or onPostError.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import galvinex.com.mplus.news.community.DoaListFragment
import galvinex.com.news.R
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.MediaItem
import galvinex.com.news.entity.v2.NewsItem
import galvinex.com.news.provider.PostCreatedResponse
import org.greenrobot.eventbus.EventBus

class CommunityFragment : NewsDetailPagerFragment() {
    private lateinit var slidingTabs: TabLayout
    private lateinit var commentLabel: TextView
    private lateinit var bottomBarStatus: View
    private lateinit var viewPager2: ViewPager
    private lateinit var toolbar: Toolbar

    /**
     * Loading is hidden first in both branches, so the spinner never outlives the request.
     */
    private fun onPostCreated(response: PostCreatedResponse?) {
        hideLoading()
        // A response with data counts as success and is broadcast on the default EventBus; a null
        // response or null data shows the server's message in a toast, which may itself be null.
        if (response?.data != null) {
            onPostSuccess()
            EventBus.getDefault().post(PostCreatedEvent(response.data!!))
        } else {
            Toast.makeText(context, response?.msg, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The error details are not used; the user sees only a generic error toast.
     */
    private fun onPostError(h: ApiError?) {
        hideLoading()
        Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
    }

    override fun scrollToPosition(position: Int) {

    }

    private fun setupViewPager() {
        val fragments = ArrayList<Fragment>()
        // Both tab fragments share one Bundle that holds the news item's author under the key
        // "author".
        val fragment1 = DoaListFragment::class.java.newInstance() as Fragment
        val fragment2 = DoaRequestFragment::class.java.newInstance() as Fragment
        val data = Bundle()
        data.putSerializable("author", newsItem.getAuthor())
        fragment1.arguments = data
        fragment2.arguments = data

        fragments.add(fragment1)
        fragments.add(fragment2)
        // Tab titles come from a string array and are matched to fragments by index, so index 0
        // titles the doa list and index 1 the request page.
        val res = context!!.resources.getStringArray(R.array.array_doa_tabs)
        val manager = childFragmentManager
        // childFragmentManager ties the tab fragments' lifecycles to this fragment, not to the
        // activity.
        val adapter = CommunityPagerAdapter(fragments, res, manager)
        viewPager2.adapter = adapter;
        slidingTabs.setupWithViewPager(viewPager2)
    }

    private fun loadDetailDelayed(detail: NewsDetailInfo) {
        showDetail(detail, true);
    }

    override fun loadSampleData() {
        // The detail holds exactly one media item, an 800 by 525 image whose URL is built from the
        // bg_doa drawable resource id.
        val detailInfo = NewsDetailInfo(newsItem)
        detailInfo.mediaList = java.util.ArrayList()
        val item2 = MediaItem()
        item2.apply {
            url = "drawable://" + R.drawable.bg_doa
            width = 800
            height = 525
        }

        detailInfo.mediaList.add(item2)

        // Handler() binds to the looper of the calling thread, so showDetail runs on that thread
        // after a 200 ms delay.
        Handler().apply {
            postDelayed({ loadDetailDelayed(detailInfo) }, 200)
        }
    }

    override fun onDetailEmpty() {

    }

    override fun getTitleColor(): Int {
        return ContextCompat.getColor(requireContext(), R.color.theme)
    }

    override fun onNewsBound(newsItem: NewsItem?) {
        super.onNewsBound(newsItem)
        // A null news item leaves the toolbar title null.
        toolbar.title = newsItem?.title
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.news_detail_community, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.also {
            bottomBarStatus = it.findViewById(R.id.bottom_bar_status)
            slidingTabs = it.findViewById(R.id.sliding_tabs)
            commentLabel = it.findViewById(R.id.comment_label)
            toolbar = it.findViewById(R.id.toolbar)
            viewPager2 = it.findViewById(R.id.viewPager)
            // The shared comment bar is reused as a request box, with its hint changed and the
            // status bar hidden.
            commentLabel.setHint(R.string.enter_your_request)
            bottomBarStatus.visibility = View.GONE
        }
        setupViewPager();
        // The cast throws if the host activity is not an AppCompatActivity.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.setSupportActionBar(toolbar)
        val ab = appCompatActivity.supportActionBar
        ab?.setHomeAsUpIndicator(R.drawable.ic_icon_back)
        ab?.setDisplayHomeAsUpEnabled(true)
    }

    override fun getMenuId(): Int {
        return R.menu.community_menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item goes back, as the host's own title bar does.
        if (item.itemId == android.R.id.home) {
            activity?.onBackPressed()
            return true
        }
        // Every other menu item goes to onMenuItemClicked and is reported as handled.
        onMenuItemClicked();
        return true
    }

    override fun submitPost() {
        val post = NewsItem()
        post.brief = getCommentText();
        // currentUser() is called three times and each !! throws if no user is signed in.
        post.ugc = currentUser()!!.userName
        post.ugcId = currentUser()!!.userId
        post.ugcPicture = currentUser()!!.picture
        // The post gets fixed type 1 and subtype 3 and the author id of the news item shown here.
        post.type = 1
        post.subType = 3
        post.authorId = newsItem.authorId
        val newsProvider = NewsProviderHolder.createProvider()
        newsProvider.createPost(post, { onPostCreated(it) }, { onPostError(it) })
    }
}
