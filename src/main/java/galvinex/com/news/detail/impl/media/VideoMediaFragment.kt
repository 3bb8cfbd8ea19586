/*
 * Shows one video media item in the videoplayer view. bindNews hands the player the media URL and
 * thumbnail, forwards player state changes to the parent detail fragment, and starts a fee-limit
 * check when the news has one. resumeOnVisible is the state these methods share: onVisible and the
 * state callback set it, onFeesLoaded clears it, and onResume reads it. scheduleLimitCheck polls
 * the playback position until the free preview limit is reached, then calls onFeesLoaded.
 * showRelatedNews attaches the first related item to the player, opening it on click.
 */
package galvinex.com.news.detail.impl.media

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.jzvd.JZVideoPlayer
import cn.jzvd.g

import galvinex.com.news.R
import galvinex.com.news.detail.authorbar.UniversalNewsDetailFragment
import galvinex.com.news.detail.impl.WebViewNewsDetailFragment
import galvinex.com.news.entity.v2.Fees
import galvinex.com.news.entity.v2.MediaItem
import galvinex.com.news.entity.v2.NewsItem

import kotlinx.android.synthetic.main.fragment_media_video.*

import unnamed.NewsNavigator

class VideoMediaFragment : BaseMediaFragment() {
    private var resumeOnVisible: Boolean = false

    override fun onVisible() {
        super.onVisible()
        resumeOnVisible = true
        videoplayer.E()
    }

    override fun onHidden() {
        videoplayer.D()
        // loadedNews is preferred, with newsItem used when nothing has been loaded yet.
        var news = loadedNews
        if (news == null) {
            news = newsItem
        }

        // Each call here posts a separate polling loop that runs alongside any already started.
        if (hasFeeLimit(news)) {
            scheduleLimitCheck(news.fees)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // When the player's b() returns true the back press is consumed here, otherwise the base
        // class handles it.
        return if (videoplayer.b()) {
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.fragment_media_video, container, false)
    }

    override fun onPause() {
        super.onPause()
        videoplayer.y()
    }

    override fun onResume() {
        super.onResume()
        if (resumeOnVisible) {
            videoplayer.E()
        }
    }

    // Polls the playback position until the free preview limit is reached
    private fun scheduleLimitCheck(fees: Fees) {
        // A no-argument Handler binds to the current thread's Looper, so every poll runs on the
        // thread that called this method.
        val handler = Handler()
        handler.post(object : Runnable {
            override fun run() {
                if (isDestroyed) {
                    return
                }
                val current = videoplayer.currentPositionWhenPlaying
                log("current->$current")
                // The limit is in seconds and the position in milliseconds: with limit 30, polling
                // ends once current reaches 30000.
                if (current >= fees.limit * 1000) {
                    onFeesLoaded(fees)
                    videoplayer.y()
                    if (videoplayer.b_3 == 2) {
                        videoplayer.A()
                    }
                } else {
                    // The runnable reposts itself every 250 ms, stopping only when the limit is
                    // hit or the fragment is destroyed.
                    handler.postDelayed(this, 250)
                }
            }
        })
    }

    override fun bindNews(news: NewsItem) {
        // Same argument contract as the image fragment: a missing "media" entry makes the cast
        // throw.
        val media:MediaItem = arguments.getSerializable("media") as MediaItem

        val videoPlayer = videoplayer
        videoPlayer.a(media.url, 0, "")
        val defaultHolder = media.thumbnail

        loadImage(defaultHolder, videoPlayer.thumbImageView)
        videoPlayer.setOnStateChangeCallback(object : g {
            override fun a(state: Int) {
                // State 3 sets resumeOnVisible and passes SYSTEM_UI_FLAG_VISIBLE to the parent,
                // and every other state passes 3. Both casts throw if the parent is not a
                // UniversalNewsDetailFragment.
                if (state == 3) {
                    setResumeOnVisible(true)
                    (parentFragment as UniversalNewsDetailFragment).e(android.view.View.SYSTEM_UI_FLAG_VISIBLE)
                } else {
                    (parentFragment as UniversalNewsDetailFragment).e(3)
                }
            }
        })
        // The listener is set through the JZVideoPlayer class, not this player, and this one
        // ignores every user action.
        JZVideoPlayer.setJzUserAction { _, _, _, _ -> }
        if (hasFeeLimit(news)) {
            scheduleLimitCheck(news.fees)
        }
        videoPlayer.I()
    }

    fun setResumeOnVisible(flag: Boolean) {
        resumeOnVisible = flag
    }

    override fun onFeesLoaded(fees: Fees) {
        super.onFeesLoaded(fees)
        resumeOnVisible = false
        // Only a WebViewNewsDetailFragment parent is notified, and any other parent is left alone.
        if (parentFragment is WebViewNewsDetailFragment) {
            (parentFragment as WebViewNewsDetailFragment).G()
        }
    }
    fun showRelatedNews(relatedNews: List<NewsItem>) {
        if (isDestroyed) {
            return
        }
        // Only the first related item is used, and an empty list leaves the player unchanged.
        if (relatedNews.isNotEmpty()) {
            val newsItem = relatedNews[0]
            videoplayer.a(newsItem.title) {
                // Clicking navigates only for normal news types, tagging the source
                // "detail_page_related_post", and then finishes the current activity.
                if (NewsItem.NewsType.isNormalNewsType(newsItem.type)) {
                    NewsNavigator.open(context, newsItem, "detail_page_related_post")
                    activity.finish()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
