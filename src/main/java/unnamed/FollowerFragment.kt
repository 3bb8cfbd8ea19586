/*
 * A fragment that shows two vertical lists of authors: the ones the user follows and the ones
 * suggested. When the view is created, and again on each swipe-to-refresh, loadData asks a lazily
 * created NewsApi for follows and suggestions, and its callbacks fill the two adapters. Both lists
 * use the inner AuthorAdapter, whose follow hook moves an author from the suggested list into the
 * followed list. A tap on a row in either list opens that author through NewsRouter. The views and
 * adapters are lateinit and set in onViewCreated, so loadData and the adapter hooks can only run
 * after it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.SimpleClickListener
import galvinex.com.common.base.BaseFragment
import galvinex.com.news.R
import galvinex.com.news.detail.comments.AbstractUser
import galvinex.com.news.entity.IAuthor

class FollowerFragment : BaseFragment() {

    private lateinit var followedRecycler: RecyclerView

    private lateinit var suggestRecycler: RecyclerView

    /**
     * Shown from onViewCreated until the follows request ends, whether it succeeds or fails.
     */
    private lateinit var swipeRefresh: SwipeRefreshLayout

    /**
     * Not private, and every AuthorAdapter's markFollowed reads it, so it must be set before any
     * follow happens.
     */
    lateinit var followedAdapter: AuthorAdapter

    lateinit var suggestAdapter: AuthorAdapter

    /**
     * Created on the first getNewsProvider call and reused after that. Each adapter gets it when
     * the adapter is constructed.
     */
    private var newsProvider: NewsApi? = null

    private val loadingState = LoadingState()

    private fun fetchSuggested() {
        // The refresh spinner does not track this request. A failed request keeps the current
        // suggestions, because its error callback does nothing.
        getNewsProvider()
                .getSuggested(
                        loadingState,
                        { response ->
                            response?.data?.authors?.let {
                                loadingState.setLoading(false)
                                // The answer holds every author still to suggest, so it replaces the
                                // list shown. Loading is cleared only when authors came back.
                                suggestAdapter.setNewData(it)
                            }
                        },
                        {}
                )
    }

    private fun getNewsProvider(): NewsApi {
        // Lazy creation: the first call builds the provider and later calls return that same
        // instance.
        if (newsProvider == null) {
            newsProvider = NewsProviderHolder.createProvider()
        }
        return newsProvider!!
    }

    /**
     * Sends both requests back to back without waiting, so their results can arrive in either
     * order.
     */
    private fun loadData() {
        getNewsProvider().getFollows(
                {
                    // The response can arrive after the fragment is gone. Returning early keeps
                    // the callback away from views that no longer exist.
                    if (isDestroyed) {
                        return@getFollows
                    }
                    // A null response or null data leaves the followed list as it was, but the
                    // spinner still stops.
                    it?.data?.let {
                        followedAdapter.setNewData(it)
                    }

                    swipeRefresh.isRefreshing = false
                },
                {
                    if (isDestroyed) {
                        return@getFollows
                    }
                    swipeRefresh.isRefreshing = false
                }
        )

        // fetch suggested follows
        fetchSuggested()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_followers, container, false)
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        followedRecycler =
                view.findViewById(R.id.followed_authors) as RecyclerView
        suggestRecycler =
                view.findViewById(R.id.suggesting_authors) as RecyclerView
        swipeRefresh = view.findViewById(R.id.swipeRefreshLyt)


        // Both adapters are built before any request runs, because markFollowed on either one
        // reaches the other.
        followedAdapter =
                AuthorAdapter(this)
        suggestAdapter =
                AuthorAdapter(this)

        followedRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        followedRecycler.adapter = followedAdapter
        // The listener reads the recycler's adapter when it is constructed, so the adapter has to
        // be assigned on the line above first.
        followedRecycler.addOnItemTouchListener(AuthorClickListener(followedRecycler))

        suggestRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        suggestRecycler.adapter = suggestAdapter
        suggestRecycler.addOnItemTouchListener(AuthorClickListener(suggestRecycler))

        swipeRefresh.setOnRefreshListener {
            loadData()
        }
        // Starts the spinner for the first load. On a swipe the widget starts it by itself.
        swipeRefresh.isRefreshing = true

        loadData()
    }

    inner class AuthorClickListener(
            private val recyclerView: RecyclerView
    ) : SimpleClickListener() {
        /**
         * Reads the listener's own recycler adapter, not the adapter passed to the callbacks.
         */
        private val adapter = recyclerView.adapter as AuthorAdapter
        override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The position indexes straight into this list's adapter data.
            val data = adapter.data[position]
            data?.let {
                NewsRouter.companion.openAuthor(requireContext(), it)
            }
        }

        /**
         * Long clicks and child clicks do nothing.
         */
        override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        }

        override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        }

        override fun onItemChildLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        }

    }


    /**
     * The super constructor calls getNewsProvider, so the provider exists once any adapter does.
     */
    inner class AuthorAdapter(
            fragment: Fragment
    ) : AbsAuthorAdapter<AbstractUser>(fragment, getNewsProvider(), mutableListOf()) {

        override fun markFollowed(position: Int, author: AbstractUser) {
            super.markFollowed(position, author)
            // indexOf relies on AbstractUser equality. Example: following a suggested author who
            // is not in the followed list gives -1, so the author is appended there, suggestions
            // are fetched again, and the author is removed from the suggested list.
            val idx = followedAdapter.data.indexOf(author)
            if (idx >= 0) {
                followedAdapter.notifyItemChanged(idx)
            } else {
                followedAdapter.addData(author)
                fetchSuggested()
            }

            suggestAdapter.remove(author)
        }

        override fun convert(helper: BaseViewHolder?, item: AbstractUser?, payloads: List<Any>?) {
            super.bindItem(helper, item, payloads)

            // The dismiss button is hidden on every row in both lists.
            helper?.setVisible(R.id.feed_account_dismiss_btn, false)
            helper?.setText(R.id.feed_account_detail, item?.description)

            // A followed author shows the "more" group in place of the follow group, plus a bell
            // whose icon reflects notifyStore for that userId.
            if (item?.followed == true) {
                helper?.setVisible(R.id.feed_account_follow_group, false)
                helper?.setVisible(R.id.feed_account_more_group, true)

                val notificationOn = notifyStore.isNotificationOn(item.userId)
                helper?.setVisible(R.id.feed_account_notification_icon, true)
                helper?.setImageResource(R.id.feed_account_notification_icon,
                        if (notificationOn) R.drawable.ic_notification_on else R.drawable.ic_notification_off)
            } else {
                // An author who is not followed shows no bell.
                helper?.setVisible(R.id.feed_account_notification_icon, false)
            }
        }


        /**
         * The bind hook reuses convert. convert calls super.bindItem, not bindItem, because this
         * override would loop back into convert forever.
         */
        override fun bindItem(helper: BaseViewHolder?, item: AbstractUser?, payloads: List<Any>?) {
            convert(helper, item, payloads)
        }

    }

}
