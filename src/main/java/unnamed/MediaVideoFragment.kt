/*
 * Plays one video from the fragment's "media" argument inside a news detail screen and can stop it
 * behind a pay layout. bindNewsItem sets up the player, thumbnail and state callback, then starts
 * playback. For a priced item, a polling loop checks the play position every 250 ms. When the
 * position passes the free limit, the loop shows the pay layout, pauses the player and leaves
 * fullscreen. The paused flag is shared by the state callback, the pay-layout methods and
 * onResume, and decides whether coming back to the fragment resumes playback.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.jzvd.AutoPlayVideoPlayer
import cn.jzvd.Jzvd
import galvinex.com.news.R
import galvinex.com.news.detail.impl.NewsDetailFragment
import galvinex.com.news.entity.v2.Fees
import galvinex.com.news.entity.v2.MediaItem
import galvinex.com.news.entity.v2.NewsItem

class MediaVideoFragment : ImageFragment() {

    private lateinit var videoPlayer: AutoPlayVideoPlayer
    private var paused = false

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater!!.inflate(R.layout.fragment_media_video, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindNewsItem(newsItem: NewsItem) {
        // The "media" argument must hold a MediaItem; if it is missing, the non-null cast throws
        // instead of yielding null.
        val media = arguments?.getSerializable("media") as MediaItem
        videoPlayer.setUp(media.url, "", Jzvd.SCREEN_WINDOW_NORMAL)
        val imageUrl = media.thumbnail
        loadImage(imageUrl, videoPlayer.thumbImageView, null)

        videoPlayer.setOnStateChangeCallback { s ->
            if (s == 3) {
                // State 3 reports 0 to the host and sets paused, so the next onResume resumes playback.
                // Every other state reports 3.
                paused = true
                (parentFragment as? NewsDetailHost)?.updateVideoState(0)
            } else {
                (parentFragment as? NewsDetailHost)?.updateVideoState(3)
            }
        }

        Jzvd.setJzUserAction { _, _, _, _ ->
            // player user actions are ignored
        }

        if (shouldShowPrice(newsItem)) {
            val fees = newsItem.fees
            startProgressPolling(fees)
        }

        videoPlayer.startVideo()
    }

    private fun startProgressPolling(fees: Fees) {
        // Handler() binds to the calling thread's looper. Each tick reposts itself until the limit
        // is reached or the fragment is destroyed, and each call to this method starts its own
        // loop.
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                if (isDestroyed) return
                val current = videoPlayer.currentPositionWhenPlaying
                log("current->$current")
                // fees.limit is multiplied by 1000 to compare with the millisecond position. With
                // limit 30, the wall triggers once the position reaches 30000 ms, seen at most
                // about 250 ms late.
                if (current >= fees.limit * 1000) {
                    showPayLayout(fees)
                    Jzvd.goOnPlayOnPause()
                    // Only when currentScreen equals 2 does Jzvd also quit fullscreen or tiny
                    // window.
                    if (videoPlayer.currentScreen == 2) {
                        Jzvd.quitFullscreenOrTinyWindow()
                    }
                } else {
                    handler.postDelayed(this, 250)
                }
            }
        })
    }

    /**
     * Only the first related item is used, as the player's up-next entry. Picking it opens that
     * item through NewsRouter and finishes the host activity, but only for normal news types;
     * otherwise the pick does nothing.
     */
    fun showRelated(items: List<NewsItem>) {
        if (isDestroyed) return
        if (items.isNotEmpty()) {
            val newsItem = items[0]
            videoPlayer.setUpNext(newsItem.title) {
                if (NewsItem.NewsType.isNormalNewsType(newsItem.type)) {
                    NewsRouter.companion.startFrom(context!!, newsItem, "detail_page_related_post")
                    getHostActivity()?.finish()
                }
            }
        }
    }

    override fun hidePayLayout() {
        super.hidePayLayout()
        // Setting paused before resuming means a later onResume resumes the player as well.
        paused = true
        Jzvd.goOnPlayOnResume()
    }

    override fun showPayLayout(fees: Fees) {
        super.showPayLayout(fees)
        // Clearing paused keeps onResume from resuming playback while the pay layout is up.
        paused = false
        if (parentFragment is NewsDetailFragment) {
            (parentFragment as NewsDetailFragment).hidePayPerViewButton()
        }
    }

    /**
     * Restarts playback and polling after unlocking. The code uses newsDetail and falls back to
     * newsItem, and the !! throws if both are null.
     */
    override fun onUnlocked() {
        videoPlayer.startVideo()
        val item = newsDetail ?: newsItem
        if (shouldShowPrice(item!!)) {
            val fees = item.fees
            startProgressPolling(fees)
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback always pauses with the fragment, but onResume resumes it only when paused is
        // set.
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            Jzvd.goOnPlayOnResume()
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // Jzvd handles back first; the fragment's own handling runs only when Jzvd returns false.
        if (Jzvd.backPress()) {
            return true
        }
        return super.onBackPressedSupport()
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        videoPlayer = view!!.findViewById(R.id.videoplayer)
        super.onViewCreated(view, savedInstanceState)
    }
}
