/*
 * Shows a feed of video news in which a single YouTube player view is moved into whichever row is
 * playing. currentPosition names that row, and play sizes the player to the row's cover,
 * reattaches it and resumes from the time stored in positions. playAt only changes currentPosition
 * and posts a rebind, after which convert calls play for that row. Play requests made before the
 * player is ready are parked in pendingRunnable. A video ending, or the playing row scrolling
 * away, advances playback to the next row.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import galvinex.com.common.view.FontTextView
import galvinex.com.news.R
import galvinex.com.news.entity.IAuthor
import galvinex.com.news.entity.v2.NewsItem

class VideoNewsAdapter(newsHomeFragment: NewsListFragment, provider: NewsApi, post: NewsItem) :
    FeedNewsAdapter(newsHomeFragment, provider, arrayOf(post).asList()) {

    private val newsHomeFragment: NewsListFragment = newsHomeFragment
    /**
     * Playback time per row, written from the player's time callback and used as the start time
     * when that row plays again.
     */
    val positions = hashMapOf<Int, Float>()
    /**
     * Holds rows that were detached and not reattached since, in detach order, so last() is the
     * most recently detached one.
     */
    private val attachedPositions = linkedSetOf<Int>()
    private val youTubePlayerView: YouTubePlayerView = YouTubePlayerView(context.applicationContext, null)
    /**
     * Only one play request is queued while the player is not ready; later ones are dropped until
     * it runs.
     */
    var pendingRunnable: Runnable? = null
    /**
     * Turned off when the user pauses, which stops onDetached and onAttached from starting
     * playback.
     */
    private var autoPlay: Boolean = true
    /**
     * Set to -1 by pause, so no row matches it.
     */
    var currentPosition = 0
    private var scrollOffset = 0f
    var playerReady = false
    var player : YouTubePlayer? = null

    var playTime : Float
        get() = scrollOffset
        set(value) {scrollOffset = value}

    init {
        addItemType(2, R.layout.item_feed_video_news_image)
        initPlayer()
    }

    private fun initPlayer() {

        youTubePlayerView.initialize(object : TargetListener {
            override fun onTargetAlpha(youTubePlayer: YouTubePlayer, f: Float) {

            }

            override fun onTargetTitle(youTubePlayer: YouTubePlayer, videoId: String) {
            }

            override fun onTargetIcon(youTubePlayer: YouTubePlayer, playbackRate: PlaybackRate) {
            }

            override fun onTargetTypeface(youTubePlayer: YouTubePlayer, error: PlayerError) {
            }

            override fun onTargetGravity(youTubePlayer: YouTubePlayer, playbackQuality: VideoQuality) {
            }

            // Records the latest reported time under whichever row is current.
            override fun onTargetScale(youTubePlayer: YouTubePlayer, f: Float) {
                playTime = f
                positions[currentPosition] = playTime
            }

            override fun onTargetColor(youTubePlayer: YouTubePlayer, state: PlayerState) {
                log("onStateChange: " + state)
                // On ENDED, the next row becomes current and the list scrolls to it, so rebinding
                // starts its video.
                if (state == PlayerState.ENDED) {
                    val pos = currentPosition + 1
                    log("auto play next->" + pos)
                    playAt(pos)
                    newsHomeFragment.scrollTo(pos)
                }
            }

            override fun onTargetRadius(youTubePlayer: YouTubePlayer, f: Float) {

            }

            // The queued request runs once and is then cleared.
            override fun onTargetAttached(initializedYouTubePlayer: YouTubePlayer) {
                player = initializedYouTubePlayer
                log("ready")
                playerReady = true
                if (pendingRunnable != null) {
                    pendingRunnable!!.run()
                    pendingRunnable = null
                }
            }

            override fun onTargetDetached(youTubePlayer: YouTubePlayer) {
            }

        }, true)
    }

    override fun convert(helper: BaseViewHolder?, item: NewsItem?, payloads: List<Any>?) {
        super.convert(helper, item, payloads)

        // Only a full bind with a non-null, empty payload list proceeds. Partial updates and null
        // payloads stop after the base binding.
        if (payloads == null || payloads.isNotEmpty()) {
            return
        }

        if (helper != null) {
            val view = helper.convertView
            applyColors(view)
        }

        if (item != null) {
            // Only type-2 items get the player container, and their video_wrapper is hidden in
            // favour of it.
            if (item.itemType == 2) {
                helper?.setVisible(R.id.video_wrapper, false)

                val playerContainer = helper!!.getView<ViewGroup>(R.id.player_container)
                // The container is emptied on each bind, so the player only stays in the row that
                // calls play.
                playerContainer.removeAllViews()

                val position = helper.position()
                if (currentPosition == position) {
                    log("play because is current")
                    play(playerContainer, position)
                }
                helper.setOnClickListener(R.id.play) { v -> onPlayClick(playerContainer, this, helper, position, v) }

            }
        }
    }

    /**
     * Toggles playback. Clicking a row other than the current one plays there with autoplay on;
     * clicking the playing row pauses it and turns autoplay off.
     */
    private fun onPlayClick(playerContainer: ViewGroup, adapter: VideoNewsAdapter, helper: BaseViewHolder, position: Int, v: View) {
        playerContainer.removeAllViews()
        if (adapter.currentPosition != helper.position()) {
            adapter.log("play because clicked")
            adapter.autoPlay = true
            adapter.play(playerContainer, position)
        } else {
            adapter.log("pause because clicked")
            adapter.autoPlay = false
            adapter.pause(playerContainer)
        }
    }

    private fun applyColors(view: View) {
        val context = mContext
        val playColor = ContextCompat.getColor(context, R.color.newsPlayFontColor)
        view.findViewById<FontTextView>(R.id.article_category).setTextColor(playColor)
        view.findViewById<FontTextView>(R.id.article_author).setTextColor(playColor)
        view.findViewById<TextView>(R.id.article_time).setTextColor(playColor)
        view.findViewById<ImageView>(R.id.article_author_picture).setImageResource(R.drawable.author_null_newsplay)
        view.findViewById<View>(R.id.toolbar).setBackgroundColor(ContextCompat.getColor(context, R.color.newsPlayBackgroundColor))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val playColorStateList = ColorStateList.valueOf(playColor)
            view.findViewById<ImageView>(R.id.like_button).imageTintList = playColorStateList
            view.findViewById<ImageView>(R.id.comment_button).imageTintList = playColorStateList
            view.findViewById<ImageView>(R.id.share_button).imageTintList = playColorStateList
            view.findViewById<ImageView>(R.id.overflow_button).imageTintList = playColorStateList
            view.findViewById<ImageView>(R.id.article_author_picture).imageTintList = playColorStateList
        }
        view.findViewById<TextView>(R.id.like_count).setTextColor(playColor)
        view.findViewById<TextView>(R.id.comment_count).setTextColor(playColor)
        view.findViewById<TextView>(R.id.view_count).setTextColor(playColor)
    }

    private fun log(msg: String) {
        Logger2.log("VideoNewsAdapter", msg)
    }

    private fun pause(playerContainer: ViewGroup) {
        currentPosition = -1
        player?.pause()
        playerContainer.removeAllViews()
    }

    /**
     * Handler() binds to the calling thread's looper and throws if that thread has none, which is
     * why the post is wrapped.
     */
    private fun playAt(x: Int) {
        currentPosition = x
        try {
            Handler().post { notifyCurrent(this) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun play(playerContainer: ViewGroup, x: Int) {
        if (playerReady) {

            // A container not yet laid out has width 0, so play retries every 100 ms until it has
            // a width.
            if (playerContainer.width == 0) {
                log("supposed to play but width == 0")
                Handler().postDelayed({ resumePlay(this, playerContainer, x) }, 100L)
                return
            }

            val newsItem = getData()[x] as NewsItem
            val cover = newsItem.cover
            // Height follows the cover's aspect ratio. For example, a 1280x720 cover in a 1080 px
            // container gives 0.5625 × 1080 = 607 px; with no cover, the ratio 0.6 gives 648 px.
            val ratio = cover?.run { height.toFloat() / width } ?: 0.6f
            val height: Float = playerContainer.width * ratio

            log("playing.... height is $height")
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
            youTubePlayerView.layoutParams = layoutParams
            // The shared view must leave its old row before addView, which rejects a child that
            // already has a parent.
            detachFromParent(youTubePlayerView)
            playerContainer.addView(youTubePlayerView)

            currentPosition = x
            val extract = VideoIds.extract(newsItem.videoUrl)
            player?.loadVideo(extract, positions[x] ?: 0f)
        } else {
            log("not ready")
            if (pendingRunnable == null) {
                pendingRunnable = Runnable { retryPlay(this, playerContainer, x) }
            }
        }
    }

    private fun resumePlay(adapter: VideoNewsAdapter, playerContainer: ViewGroup, x: Int) {
        adapter.play(playerContainer, x)
    }

    private fun retryPlay(adapter: VideoNewsAdapter, playerContainer: ViewGroup, x: Int) {
        adapter.play(playerContainer, x)
    }

    private fun notifyCurrent(adapter: VideoNewsAdapter) {
        adapter.notifyItemChanged(adapter.currentPosition)
    }

    private fun detachFromParent(view: View) {
        if (view.parent is ViewGroup) {
            (view.parent as ViewGroup).removeView(view)
        }
    }

    override fun convertAuthor(helper: BaseViewHolder, author: IAuthor, payloads: List<Any>?) {
        convert(helper, author as NewsItem, payloads)
    }

    override fun onDetached(pos: Int) {
        log("detached:$pos")
        if (currentPosition == pos) {
            player?.pause()
            // An empty set counts as -1. With row 1 last detached, losing playing row 3 gives 3 >
            // 1, so row 4 plays; with row 5 last detached, it does not.
            val lastDetached = if (attachedPositions.isEmpty()) -1 else attachedPositions.last() as Int
            log("last detached: $lastDetached")
            // moves on to the next item only when scrolling forward past the playing one
            if (autoPlay && pos > lastDetached) {
                val next = pos + 1
                log("play next attached->$next")
                playAt(next)
            } else {
                log("don't play next. current: $currentPosition")
            }
        }
        attachedPositions.add(pos)
    }

    /**
     * A current row that comes back on screen is replayed only when the player is ready and
     * autoplay is on. The row then leaves the detached set.
     */
    override fun onAttached(pos: Int) {
        log("attached:$pos, current:$currentPosition")
        if (pos == currentPosition) {
            if (playerReady && autoPlay) {
                log("play current attached->$pos")
                playAt(pos)
            }
        }
        attachedPositions.remove(pos)
    }

    /**
     * Releases the shared player view in this callback, after the base handling.
     */
    override fun onAttachRecycler() {
        super.onAttachRecycler()
        log("onDestroy")
        youTubePlayerView.release()
    }

}
