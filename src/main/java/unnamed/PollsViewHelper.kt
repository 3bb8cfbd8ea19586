/*
 * Renders a poll attached to a news item and handles voting on it. The constructor replaces the
 * root layout's children with a container for the options and a detail view. render then reads the
 * stored vote, lays out the options, and shows result bars if the user has voted or the poll has
 * ended. Tapping an option sends either a vote or, on the chosen option, an undo request to the
 * server. Only after the server accepts does the helper update the counts in post.polls, the
 * stored vote, and the header texts, then post a PollChangedEvent carrying the item and its
 * position.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import galvinex.com.news.R
import galvinex.com.news.detail.impl.polls.Poll
import galvinex.com.news.entity.v2.NewsItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class PollsViewHelper(
        rootLayout: LinearLayout,
        val post: NewsItem,
        private val source: String,
        private val position: Int
) {
    private val rootLayout = rootLayout
    val pollStore = PollVoteStore(rootLayout.context)
    /**
     * Position in post.polls of the user's vote, or -1 when there is none; render reloads it from
     * pollStore and the vote flows update it.
     */
    private var selectedIndex = -1
    private val inflater = LayoutInflater.from(rootLayout.context)
    /**
     * Even option counts use the two-column item layout and odd counts the other; for example, 4
     * options pick layout_poll_2 and 3 pick layout_poll_3.
     */
    private val pollLayoutRes = if (post.polls.size % 2 == 0) R.layout.layout_poll_2 else R.layout.layout_poll_3

    /**
     * True while a vote or undo request is in flight; castVote and confirmUndoVote return early
     * while it is set.
     */
    var isVoting = false
    private val pollContainer = LinearLayout(rootLayout.context, null)
    private val detailView = LayoutInflater.from(rootLayout.context).inflate(R.layout.layout_poll_detail, rootLayout, false)

    /**
     * Views already in the root layout are removed first, so the options container always sits
     * above the detail view.
     */
    init {
        Logger2.log("PollsViewHelper", "new instance: ${post.title}")
        rootLayout.removeAllViews()
        rootLayout.addView(pollContainer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        rootLayout.addView(detailView)
    }

    /**
     * Returns -1 once the end time has passed, otherwise whole days left rounded down; 36 hours
     * left gives 1 and 5 hours gives 0.
     */
    private fun daysUntil(endedAt: Long): Int {
        var cur = System.currentTimeMillis()
        if (cur > endedAt) return -1
        return ((endedAt - cur) / (24 * 60 * 60 * 1000L)).toInt()
    }

    private fun totalVotes(): Int {
        var total = 0
        for (poll in post.polls) {
            total += poll.vote
        }
        return total
    }

    /**
     * Every option view is rebuilt from post.polls on each call, so render can be called again
     * after the data changes; the display flag is only logged.
     */
    fun render(display: Boolean = false) {
        Logger2.log("PollsViewHelper", "display ->" + display + ", " + post.title)
        updateHeaderTexts()
        selectedIndex = pollStore.getVotedIndex(post.id)

        pollContainer.removeAllViews()
        Logger2.log("PollsViewHelper", "${post.title}->${pollContainer.childCount}, ${post.polls.size}")
        // Two options sit side by side, other counts stack vertically, and four options are
        // further grouped into rows below.
        if (post.polls.size == 2) {
            pollContainer.orientation = LinearLayout.HORIZONTAL
        } else {
            pollContainer.orientation = LinearLayout.VERTICAL
        }

        if (post.polls.size == 4) {
            var layout: LinearLayout? = null
            for ((index, poll) in post.polls.withIndex()) {
                // Even indices open a new horizontal row, so options 0 and 1 share the first row
                // and options 2 and 3 the second; index 0 always creates a row before layout!! is
                // read.
                if (index % 2 == 0) {
                    layout = LinearLayout(pollContainer.context, null)
                    layout.orientation = LinearLayout.HORIZONTAL
                    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                    pollContainer.addView(layout, params)
                }
                val item = inflatePollItem(layout!!, poll, index)
                if (index == selectedIndex) {
                    item.findViewById<View>(R.id.poll_check).visibility = View.VISIBLE
                }
                layout.addView(item)
            }

        } else {

            for ((index, poll) in post.polls.withIndex()) {
                val item = inflatePollItem(pollContainer, poll, index)
                if (index == selectedIndex) {
                    item.findViewById<View>(R.id.poll_check).visibility = View.VISIBLE
                }
                pollContainer.addView(item)
            }
        }

        // show results once voted or when the poll has ended
        if (selectedIndex >= 0 || daysUntil(post.endedAt) < 0) {
            animateAllBars()
        }
    }

    private fun updateHeaderTexts() {
        // update poll end time and total votes texts
        val total = totalVotes()
        val daysLeft = daysUntil(post.endedAt)
        // With less than a full day left the end time of day is shown; otherwise the floored day
        // count plus one is shown, so 36 hours left gives 1 and displays 2.
        if (daysLeft < 0) {
            rootLayout.findViewById<TextView>(R.id.poll_end_at).text = rootLayout.context.getString(R.string.poll_has_ended)
        } else if (daysLeft == 0) {
            val s = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(post.endedAt))
            rootLayout.findViewById<TextView>(R.id.poll_end_at).text = rootLayout.context.getString(R.string.poll_end_at, s)
        } else {
            rootLayout.findViewById<TextView>(R.id.poll_end_at).text = rootLayout.context.getString(R.string.poll_end_in, daysLeft + 1)
        }
        rootLayout.findViewById<TextView>(R.id.poll_total).text = rootLayout.context.getString(R.string.x_votes, total)
    }

    /**
     * Returns null when nothing has been rendered. When the first child is a row, options 0 and 1
     * come from the first row and the rest come from the second row at pollIndex - 2, so option 3
     * is child 1 of row 1; otherwise the option is the container's direct child at pollIndex.
     */
    private fun findPollItemView(pollIndex: Int, viewId: Int): View? {
        var pollView: View? = null
        if (pollContainer.childCount > 0) {
            // four polls are laid out as two rows of two
            if (pollContainer.getChildAt(0) is LinearLayout) {
                Logger2.log("PollsView", "childCount=${pollContainer.childCount}")
                if (pollIndex < 2) {
                    val l0 = pollContainer.getChildAt(0) as ViewGroup
                    Logger2.log("PollsView", "grandChildCount=${l0.childCount}")
                    pollView = l0.getChildAt(pollIndex)?.findViewById(viewId)
                } else {
                    val l1 = pollContainer.getChildAt(1) as ViewGroup
                    Logger2.log("PollsView", "grandChildCount=${l1.childCount}")
                    pollView = l1.getChildAt(pollIndex - 2)?.findViewById(viewId)
                }
            } else {
                pollView = pollContainer.getChildAt(pollIndex).findViewById<View>(viewId)
            }
        }
        return pollView
    }

    private fun inflatePollItem(parent: ViewGroup, poll: Poll, pollIndex: Int): View {
        val view = inflater.inflate(pollLayoutRes, parent, false)
        val pollView = view
        pollView.findViewById<TextView>(R.id.poll_title).text = poll.caption
        ImageLoader2.getInstance().display(
                poll.imageUrl,
                pollView.findViewById<ImageView>(R.id.poll_img),
                R.drawable.news_item_replace_photo
        )
        // With no vote yet, any option casts one; the voted option offers to undo it; while a vote
        // exists, taps on other options do nothing.
        pollView.setOnClickListener {
            when (selectedIndex) {
                -1 -> {
                    castVote(pollIndex, pollView)
                }
                pollIndex -> {
                    confirmUndoVote(pollView)
                }
            }
        }

        Logger2.log("PollsViewHelper", "display: ${poll.caption}")
        return view
    }

    private fun confirmUndoVote(pollView: View) {
        if (isVoting) return

        // The vote on an ended poll can no longer be changed, so the undo dialog is not offered.
        if (daysUntil(post.endedAt) < 0) {
            Toast.makeText(rootLayout.context, R.string.poll_has_ended, Toast.LENGTH_LONG).show()
            return
        }

        // Only the positive button triggers the undo; dismissing the dialog leaves the vote in
        // place.
        AlertDialog.Builder(pollContainer.context)
                .setTitle(R.string.undo_vote)
                .setMessage(R.string.undo_vote_msg)
                .setPositiveButton(R.string.yes) {
                    _, i -> unvoteConfirmed(pollView, i)
                }
                .show()
    }

    private fun unvoteConfirmed(pollView: View, i: Int) {
        isVoting = true
        pollView.findViewById<View>(R.id.poll_vote_loading).visibility = View.VISIBLE
        // The server receives the option's own index field rather than its list position, so
        // selectedIndex must still point at the voted option here.
        NewsProviderHolder.createProvider().unvote(post.id, post.polls[selectedIndex].index, source, object : FollowCallback {
            override fun onResult(success: Boolean, status: String?) {
                isVoting = false
                pollView.findViewById<View>(R.id.poll_vote_loading).visibility = View.GONE
                // On failure only the spinner is hidden, and the vote stays as it was.
                if (success) {
                    pollStore.saveVotedIndex(post.id, -1)
                    removeVote()
                }
            }
        })
    }

    private fun removeVote() {
        // The count is decremented before selectedIndex is cleared, because the decrement uses
        // selectedIndex to find the option.
        post.polls[selectedIndex].vote--
        selectedIndex = -1
        updateHeaderTexts()
        hideAllChecks()
        // Hiding the checks and results returns every option to its unvoted look without
        // rebuilding the views.
        resetResultsVisibility()
        EventBus.getDefault().post(PollChangedEvent(post, position))
    }

    private fun castVote(pollIndex: Int, pollView: View) {
        if (isVoting) return

        if (daysUntil(post.endedAt) < 0) {
            Toast.makeText(rootLayout.context, R.string.poll_has_ended, Toast.LENGTH_LONG).show()
            return
        }

        // The flag stays set through the server call and any ad load; doVote or the failure branch
        // clears it.
        isVoting = true
        pollView.findViewById<View>(R.id.poll_vote_loading).visibility = View.VISIBLE

        val provider = NewsProviderHolder.createProvider()
        provider.vote(post.id, post.polls[pollIndex].index, source, object : FollowCallback {
            override fun onResult(success: Boolean, status: String?) {
                // the local vote is applied by the ad flow once the server accepts it
                if (success) {
                    voteWithAd(pollView, pollIndex)
                } else {
                    isVoting = false
                    pollView.findViewById<View>(R.id.poll_vote_loading).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Decides whether an interstitial ad accompanies the vote. A positive agent from remote
     * config, with ads not disabled, requests an ad; whether the ad loads or fails, doVote runs,
     * and only a loaded ad is shown after the vote is applied. With no agent, ads disabled, or no
     * ad created, the vote is applied at once.
     */
    private fun voteWithAd(pollView: View, pollIndex: Int) {
        val context = rootLayout.context
        val adLogger = AdLogger(context)
        adLogger.logRequest(AdLogger.AdPlacement.pollPlacement())

        val premiumPrefs = PremiumPrefs(context)
        val agent = AdConfig().getInt(AdConfig.RemoteConfigKey.pollAdAgent())

        logAd("agent->$agent")
        if (agent > 0 && !premiumPrefs.isAdDisabled) {
            val ad = HomepageFactory.Factory.createInterstitialAd(
                context, AdProperties.interstitialPlacement(), agent)
            if (ad != null) {
                AdLogger(context).logLoadStart(AdLogger.AdPlacement.pollPlacement())
                logAd("do load ad")
                ad.load(object : Ad.AdLoadListener {
                    override fun onFailed(error: String?) {
                        AdLogger(context).logLoadFailed(AdLogger.AdPlacement.pollPlacement(), error)
                        doVote(pollView, pollIndex)
                    }

                    override fun onLoaded(ad: Ad) {
                        doVote(pollView, pollIndex)
                        // Ads may have been disabled during loading; in that case the vote is
                        // still applied but the ad is not shown.
                        if (premiumPrefs.isAdDisabled) return

                        logAd("ad loaded")
                        AdLogger(context).logLoaded(AdLogger.AdPlacement.pollPlacement())
                        showAd(context, ad)
                    }
                })
                // Returning here keeps the doVote call below from running a second time, since the
                // listener calls it instead.
                return
            }
        }

        doVote(pollView, pollIndex)
    }

    private fun showAd(context: Context, ad: Ad) {
        logAd("interstitialAd show")
        AdLogger(context).logShowRequest(AdLogger.AdPlacement.pollPlacement())
        ad.show(object : Ad.AdShowListener {
            override fun onShown(shownAd: Ad) {
                logAd("onInterstitialAdShow")
                AdLogger(context).logShown(AdLogger.AdPlacement.pollPlacement())
                // The ad is destroyed as soon as it is reported shown.
                ad.destroy()
            }
        })
    }

    private fun logAd(msg: String) {
        Logger2.log("PollsResultInterstitial", msg)
    }

    /**
     * Clears the busy flag and spinner, persists the chosen index, then updates the counts and the
     * UI.
     */
    private fun doVote(pollView: View, pollIndex: Int) {
        isVoting = false
        pollView.findViewById<View>(R.id.poll_vote_loading).visibility = View.GONE
        pollStore.saveVotedIndex(post.id, pollIndex)
        addVote(pollIndex, pollView)
    }

    private fun addVote(pollIndex: Int, pollView: View) {
        // selectedIndex is set first, so later taps on this option take the undo path.
        selectedIndex = pollIndex
        post.polls[pollIndex].vote++

        pollView.findViewById<View>(R.id.poll_check).visibility = View.VISIBLE
        updateHeaderTexts()
        animateAllBars()

        EventBus.getDefault().post(PollChangedEvent(post, position))
    }

    private fun resetResultsVisibility() {
        for (index in post.polls.indices) {
            val resultsView = findPollItemView(index, R.id.poll_results)
            if (resultsView != null) {
                resultsView.visibility = View.GONE
            }
        }
    }

    private fun hideAllChecks() {
        for (index in post.polls.indices) {
            val checkView = findPollItemView(index, R.id.poll_check)
            if (checkView != null) {
                checkView.visibility = View.GONE
            }
        }
    }

    /**
     * Walks the container in layout order to match each view to its option. Direct children map to
     * childIndex; inside rows the offset makes row 0 yield 0 + 0 + j = 0, 1 and row 1 yield 1 + 1
     * + j = 2, 3.
     */
    private fun animateAllBars() {
        val total = totalVotes()
        var childIndex = 0
        val count = pollContainer.childCount
        for (i in 0 until count) {
            when (val child = pollContainer.getChildAt(i)) {
                is LinearLayout -> {
                    for (j in 0 until child.childCount) {
                        val item = child.getChildAt(j)
                        // rows after the first one continue after the first row's two polls
                        val index = if (childIndex == 0) 0 else 1
                        val pollIndex = (index + childIndex + j)
                        animateBar(pollIndex, total, item)
                    }
                }
                else -> {
                    animateBar(childIndex, total, child)
                }
            }
            childIndex++
        }
    }

    private fun animateBar(pollIndex: Int, totalVotes: Int, pollView: View) {
        // This is the option's share of all votes as a truncated whole percent, so 3 of 8 votes
        // gives 37. With no votes at all the division gives NaN, which toInt turns into 0.
        val progress = (post.polls[pollIndex].vote.toFloat() / totalVotes.toFloat() * 100).toInt()
        pollView.findViewById<View>(R.id.poll_results).visibility = View.VISIBLE
        val bar: ProgressBar = pollView.findViewById(R.id.poll_vote_progress)
        pollView.findViewById<TextView>(R.id.poll_vote_tv).text = "$progress%"

        // The no-argument Handler binds to the calling thread's looper, so this must run on the UI
        // thread to update the bar.
        val handler = Handler()

        var current = 0
        // Integer division spreads the animation over about half a second: at 37 percent the delay
        // is 500 / 37 * 2 = 26 ms. At 0 percent the delay is 0 and only one step runs.
        val delay = if (progress == 0) 0 else (500 / progress * 2)
        Logger2.log("PollsView", "delay@$pollIndex: $delay")
        handler.post(object : Runnable {
            override fun run() {
                val value = current
                // The bar advances in steps of 2 and stops at the last even value not above
                // progress, for example 36 for 37, while the text shows the exact percent.
                if (value <= progress) {
                    bar.progress = value
                    current += 2
                    handler.postDelayed(this, delay.toLong())
                }
            }
        })
    }
}
