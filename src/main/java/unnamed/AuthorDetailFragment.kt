/*
 * Shows an author's profile page for the author passed in the fragment arguments. onViewCreated
 * reads that author, binds the picture and name, and embeds an AuthorPostFragment.
 * onAuthorInfoLoaded later fills in the counts and description. Follow and unfollow callbacks
 * adjust the cached follower count and rebuild the options menu, which depends on whether the
 * author is followed. Contributable authors also get a nine-column avatar grid, filled by
 * onContributeUsersLoaded and prepended by contribute purchase events. The author field is set
 * only in onViewCreated, so the callbacks that unwrap it with !! must not run before then.
 */
package unnamed

import android.os.Bundle
import org.greenrobot.eventbus.Subscribe
import unnamed.AppConfig.AppConfigHolder
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import galvinex.com.news.R
import galvinex.com.news.detail.comments.AbstractUser

class AuthorDetailFragment : BaseFragment() {
    companion object Args {
        /**
         * Stores the author under the "author" key that onViewCreated reads back. The whole bundle
         * is also handed to the child post fragment, so that fragment receives the same author.
         */
        fun createArguments(author: AbstractUser): Bundle {
            val bundle = Bundle()
            bundle.putSerializable("author", author)
            return bundle
        }
    }

    /**
     * Binds only the avatar of each contributing user, with a placeholder drawable. The row root
     * is cast to ImageView, so the item layout must have an ImageView as its root view.
     */
    class ContributeUserAdapter(layoutResId: Int) :
        BaseQuickAdapter<AbstractUser, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: AbstractUser) {
            ImageLoader2.getInstance().display(item.picture,
                helper.itemView as ImageView,
                R.drawable.user_avatar_holder)
        }
    }

    private lateinit var toolbar: Toolbar

    private lateinit var authorProfile: ImageView
    private lateinit var btnContribute: View
    private lateinit var contributeLayout: View
    private lateinit var contributeRecycler: RecyclerView
    private lateinit var authorName: TextView
    private lateinit var accountArticles: TextView
    private lateinit var accountFollowers: TextView
    private lateinit var authorDescription: TextView
    private lateinit var contributeSummary: TextView

    /**
     * Kept as a field rather than created per view, so its data outlives a destroyed view until
     * setNewData replaces it; onViewCreated reattaches it to the new RecyclerView.
     */
    private val contributeAdapter = ContributeUserAdapter(R.layout.item_contribute_user)

    /**
     * Null until onViewCreated reads it from the arguments; getAuthor, currentAuthor and getMenuId
     * all read it.
     */
    private var author: AbstractUser? = null

    override fun getAuthor(): AbstractUser? {
        return author
    }

    /**
     * Updates the cached author (this.author), not the parameter: for example 10 followers become
     * 11. The menu is then invalidated so getMenuId can switch menus.
     */
    override fun onFollowed(author: AbstractUser) {
        super.onFollowed(author)
        val user = this.author!!
        user.followers = user.followers + 1
        accountFollowers.text = user.followers.toString()
        activity?.invalidateOptionsMenu()
    }

    /**
     * Mirrors onFollowed, lowering the cached count by one and requesting the menu again.
     */
    override fun onUnfollowed(author: AbstractUser) {
        super.onUnfollowed(author)
        val user = this.author!!
        user.followers = user.followers - 1
        accountFollowers.text = user.followers.toString()
        activity?.invalidateOptionsMenu()
    }

    val currentAuthor: AbstractUser?
        get() = author

    override fun from(): Int {
        return AppConfigHolder.authorFrom()
    }

    /**
     * Only a followed author gets news_detail_popup_menu. An unfollowed author, or a null author
     * before onViewCreated, gets invisible_menu; the invalidateOptionsMenu calls after each state
     * change request this choice again.
     */
    override fun getMenuId(): Int {
        return if (author != null && author!!.followed) {
            R.menu.news_detail_popup_menu
        } else {
            R.menu.invisible_menu
        }
    }

    /**
     * Merges the fresh data into the cached author when one exists, but the labels are set from
     * the parameter itself. The name and picture bound in onViewCreated are left unchanged.
     */
    fun onAuthorInfoLoaded(author: AbstractUser) {
        this.author?.update(author)
        accountArticles.text = author.posts.toString()
        accountFollowers.text = author.followers.toString()
        authorDescription.text = author.description
        activity?.invalidateOptionsMenu()
    }

    /**
     * Runs for a posted PurchaseEvent. Only a contribute-type purchase made while logged in
     * counts. The current user is prepended and the summary is recounted from the adapter, so 3
     * shown users become 4.
     */
    @Subscribe
    fun onContributeEvent(event: PurchaseEvent) {
        if (event.type == WalletApi.Companion.contributeType() && currentUser() != null) {
            contributeAdapter.addData(0, currentUser())
            contributeSummary.visibility = View.VISIBLE
            contributeSummary.text =
                getString(R.string.xx_people_like, contributeAdapter.data.size)
        }
    }

    /**
     * The summary uses list.size, so null entries in the list are counted too.
     */
    fun onContributeUsersLoaded(list: List<AbstractUser?>) {
        contributeSummary.visibility = View.VISIBLE
        contributeSummary.text = getString(R.string.xx_people_like, list.size)
        contributeAdapter.setNewData(list)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_author, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.unfollow) {
            unfollow()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * The author is read before super.onViewCreated, so base-class setup that calls getAuthor
     * already sees it. The non-null cast throws if the arguments lack "author", so the arguments
     * must come from createArguments.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        author = arguments?.getSerializable("author") as AbstractUser
        super.onViewCreated(view, savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        authorName = view.findViewById(R.id.author_name)
        authorProfile = view.findViewById(R.id.author_profile)
        btnContribute = view.findViewById(R.id.btn_contribute)
        contributeLayout = view.findViewById(R.id.contribute_layout)
        contributeRecycler = view.findViewById(R.id.contribute_recyclerView)
        accountArticles = view.findViewById(R.id.account_articles)
        accountFollowers = view.findViewById(R.id.account_followers)
        authorDescription = view.findViewById(R.id.author_description)
        contributeSummary = view.findViewById(R.id.contribute_summary)
        // Clears the title before installing the toolbar. The cast requires the host activity to
        // be an AppCompatActivity.
        toolbar.title = ""
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        ImageLoader2.getInstance().display(author!!.picture,
            authorProfile,
            R.drawable.user_avatar_holder)
        authorName.text = author!!.userName
        // The child fragment shares this fragment's arguments bundle and fills the placeholder
        // container.
        val fragment = AuthorPostFragment::class.java.newInstance() as Fragment
        fragment.arguments = arguments
        childFragmentManager.beginTransaction()
            .replace(R.id.author_news_place_holder, fragment).commit()
        activity?.invalidateOptionsMenu()
        // A null author or a null contributable flag both count as not contributable, which hides
        // the button and the grid.
        if (author?.contributable ?: false) {
            btnContribute.visibility = View.VISIBLE
            contributeLayout.visibility = View.VISIBLE
            // Shows nine avatars per grid row.
            contributeRecycler.layoutManager = GridLayoutManager(context, 9)
            contributeRecycler.adapter = contributeAdapter
            btnContribute.setOnClickListener {
                onContributeClick(
                    this@AuthorDetailFragment, it)
            }
        } else {
            btnContribute.visibility = View.GONE
            contributeLayout.visibility = View.GONE
        }
    }

    /**
     * A logged-out click starts login and defers to openContributeList, which fetches the balance
     * first. A logged-in click opens the navigator directly with no balance fetch.
     */
    private fun onContributeClick(fragment: AuthorDetailFragment, view: View) {
        // Not logged in yet: ask for login, then continue once it succeeds
        if (fragment.currentUser() == null) {
            LoginHelper.source.startLogin(fragment.context!!, LoginHelper.source.getDefaultType())
            fragment.requireLogin { openContributeList(fragment) }
        } else {
            ContributeNavigator.open(fragment.context!!, fragment.author!!)
        }
    }

    /**
     * Shows a progress dialog while the balance loads. The balance value is ignored; its callback
     * only dismisses the dialog and opens the navigator for currentAuthor.
     */
    private fun openContributeList(fragment: AuthorDetailFragment) {
        fragment.showProgressDialog()
        WalletApi().fetchBalance { _: Int ->
            fragment.dismissProgressDialog()
            ContributeNavigator.open(fragment.context!!, fragment.currentAuthor!!)
        }
    }
}
