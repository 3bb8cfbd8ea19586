/*
 * Extends the news detail screen with a contribution section: a contribute button, a nine-column
 * grid of contributor avatars with a count, and an author hub. onViewCreated binds every view
 * before calling the base setup, and renderContent and onNewsUpdated then fill them from the
 * loaded news. Clicks pass through a login check to a contribute dialog. A PurchaseEvent
 * subscriber appends the current user to the grid when a contribution completes.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import galvinex.com.news.R
import galvinex.com.news.detail.comments.AbstractUser
import galvinex.com.news.detail.impl.NewsDetailFragment
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.NewsItem
import android.widget.ImageView
import org.greenrobot.eventbus.Subscribe

open class ContributeDetailFragment : NewsDetailFragment() {

    private val contributeAdapter = ContributeUserAdapter(R.layout.item_contribute_user)
    private lateinit var contributeRecyclerView: RecyclerView
    private lateinit var contributeSummary: TextView
    private lateinit var contributeLayout: View
    private lateinit var contributeButton: View
    private lateinit var authorHubName: TextView
    private lateinit var authorHubProfile: RoundedImageView
    private lateinit var authorHubDescription: TextView

    /**
     * Logged-out users are sent to login first, with requestContribute as the follow-up, which
     * fetches the wallet balance before opening the dialog. Logged-in users get the dialog
     * directly, with no balance fetch.
     */
    private fun onContributeClick(v: View) {
        AnalyticsHelper.tracker.logEvent(context, "clickContribute")
        if (currentUser() == null) {
            requireLogin({ requestContribute() }, LoginHelper.source.getDefaultType())
        } else {
            // Falls back to the list item when the full detail has not loaded.
            ContributeDialog.instance.show(context, newsDetail ?: newsItem)
        }
    }

    private fun requestContribute() {
        showProgressDialog()
        WalletApi().fetchBalance {
            dismissProgressDialog()
            ContributeDialog.instance.show(context, newsDetail ?: newsItem)
        }
    }

    override fun onNewsUpdated(newsDetail: NewsItem) {
        super.onNewsUpdated(newsDetail)
        newsDetail?.let {
            authorHubName.text = it.author
            ImageLoader2.getInstance().display(it.authorPicture, authorHubProfile)
        }
    }

    /**
     * The contribute layout is visible only when the news is contributable and shouldShowPrice is
     * false; every other case hides it. The base result is returned unchanged.
     */
    override fun renderContent(newsDetail: NewsDetailInfo?, fromCache: Boolean): Boolean {
        val rendered = super.renderContent(newsDetail, fromCache)
        newsDetail?.run {
            if (contributable) {
                if (shouldShowPrice(this)) {
                    hideContributeLayout()
                } else {
                    showContributeLayout()
                }
            } else {
                hideContributeLayout()
            }
            authorHubDescription.text = newsDetail.authorDescription
            // With a null contributor list, the summary and grid keep whatever they showed before.
            if (newsDetail.contributeUsers != null) {
                contributeSummary.visibility = View.VISIBLE
                contributeSummary.text = getString(R.string.xx_people_like, newsDetail.contributeUsers.size)
                contributeAdapter.setNewData(newsDetail.contributeUsers)
            }
        }
        return rendered
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.news_detail_contribute, container, false)

    /**
     * Views are looked up before super.onViewCreated, so they are assigned before the base class's
     * setup runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        contributeRecyclerView = view.findViewById(R.id.contribute_recyclerView)
        contributeSummary = view.findViewById(R.id.contribute_summary)
        contributeLayout = view.findViewById(R.id.contribute_layout)
        contributeButton = view.findViewById(R.id.btn_contribute)
        authorHubName = view.findViewById(R.id.author_hub_name) as TextView
        authorHubProfile = view.findViewById(R.id.author_hub_profile) as RoundedImageView
        authorHubDescription = view.findViewById(R.id.author_hub_description) as TextView
        super.onViewCreated(view, savedInstanceState)
        contributeRecyclerView.layoutManager = GridLayoutManager(context, 9)
        contributeRecyclerView.adapter = contributeAdapter
        contributeButton.setOnClickListener { onContributeClick(it) }
    }

    fun showContributeLayout() {
        contributeLayout.visibility = View.VISIBLE
    }

    fun hideContributeLayout() {
        contributeLayout.visibility = View.GONE
    }


    /**
     * Acts only on the contribute purchase type for a logged-in user. The user is appended on each
     * such event and the count is recomputed from the grid, so four shown avatars become five.
     */
    @Subscribe
    fun onContributeEvent(event: PurchaseEvent) {
        if (event.type == WalletApi.Companion.contributeType() && currentUser() != null) {
            contributeAdapter.addData(currentUser())
            contributeSummary.visibility = View.VISIBLE
            contributeSummary.text = getString(R.string.xx_people_like, contributeAdapter.data.size)
        }
    }

    /**
     * Each row's item view is itself the ImageView, and the avatar loads into it with a
     * placeholder drawable.
     */
    class ContributeUserAdapter(layoutResId: Int) : BaseQuickAdapter<AbstractUser, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: AbstractUser) {
            ImageLoader2.getInstance().display(item.picture, helper.itemView as ImageView, R.drawable.user_avatar_holder)
        }
    }

}
