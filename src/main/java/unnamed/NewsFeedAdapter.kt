/*
 * Binds news items into feed rows of item type 1 and handles taps on them. convert lets the base
 * adapter fill the shared fields, then sets the brief, rebuilds the inline comments, wires the
 * like and reply taps, and shows upload progress for items still being published. Taps on a
 * comment or on the reply count call openItem, which opens the comment screen. Double taps on the
 * like image are found through lastLikeTimes, keyed by adapter position. A double tap plays a
 * pop-in then fade-out animation and starts a like when allowed.
 */
package unnamed

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import galvinex.com.news.R
import galvinex.com.news.detail.comments.Comment
import galvinex.com.news.detail.impl.publish.UploadingNewsItem
import galvinex.com.news.entity.IAuthor
import galvinex.com.news.entity.v2.NewsItem
import java.util.HashMap

@Suppress("CONFLICTING_INHERITED_JVM_DECLARATIONS")
class NewsFeedAdapter(fragment: NewsListFragment, api: NewsApi)
    : BaseNewsAdapter(fragment, api) {

    init {
        addItemType(1, R.layout.item_normal_content)
    }

    override fun loadHeadImage(ib: BaseViewHolder?, imageViewId: Int, item: NewsItem?) {
        // An item still uploading shows its local bitmap instead of a loaded head image.
        if (item is UploadingNewsItem && item.getImage() != null) {
            val image = ib?.getView(imageViewId) as ImageView?
            image?.setImageBitmap(item.getImage()!!.bitmap)
        } else {
            super.loadHeadImage(ib, imageViewId, item)
        }
    }

    override fun openItem(newsItem: NewsItem) {
        NewsCommentFragment.start(mContext!!, newsItem)
    }

    override fun convert(ib: BaseViewHolder?, item: NewsItem?, readNewsList: List<Any>?) {
        // disableFollow is set before super.convert runs, so it is already true during the base
        // binding.
        item?.disableFollow = true
        super.convert(ib, item, readNewsList)

        ib?.setVisible(R.id.tv_reply_info, false)
        // The brief view is visible only for non-blank text, so an all-whitespace brief is hidden.
        // The text, with the author in bold, is set either way.
        ib?.setVisible(R.id.tv_brief, item?.brief != null && item.brief?.trim()?.isNotEmpty()!!)
        ib?.setText(R.id.tv_brief, Html.fromHtml("<b>${item?.author}</b> ${item?.brief}"))

        // Rows are recycled, so old comment views are removed on every bind before the current
        // item's comments are added. The reply count shows only when at least one comment exists.
        val commentGroup = ib?.getView(R.id.ll_comment) as LinearLayout?
        commentGroup?.removeAllViews()
        if (item?.commentList != null && item.commentList!!.isNotEmpty() && commentGroup != null) {
            for (comment in item.commentList!!) {
                val tv = createCommentView(comment, commentGroup)
                tv.setOnClickListener { onCommentClick(item) }
                commentGroup.addView(tv)
            }
            ib?.setVisible(R.id.tv_reply_count, true)
        } else {
            ib?.setVisible(R.id.tv_reply_count, false)
        }

        (ib?.getView(R.id.iv_like) as ImageView?)?.setOnClickListener { onLikeImageClick(ib, item) }
        ib?.setOnClickListener(R.id.tv_reply_count) { onCommentsClick(item) }

        if (item is UploadingNewsItem) {
            // Progress below 100 shows the container, and a negative value swaps the bar for the
            // retry icon. For example, 40 shows the bar, -1 shows retry, and 100 hides the
            // container.
            val progress = item.getProgress()
            ib?.setVisible(R.id.progress_bar_container, progress < 100)

            if (progress < 0) {
                ib?.setVisible(R.id.iv_retry, true)
                ib?.setVisible(R.id.progress_bar, false)
            } else {
                ib?.setVisible(R.id.iv_retry, false)
                ib?.setVisible(R.id.progress_bar, true)
            }
        } else {
            ib?.setVisible(R.id.progress_bar_container, false)
        }
    }

    /**
     * Maps adapter position to the time of the last tap on its like image. Entries are only
     * overwritten, never removed.
     */
    private val lastLikeTimes = HashMap<Int, Long>()

    // a second tap within 200 ms on the same item counts as a like
    private fun onLikeImageClick(holder: BaseViewHolder?, item: NewsItem?) {
        val adapterPosition = holder!!.adapterPosition
        val currentTimeMillis = System.currentTimeMillis()
        val lastLikeTime = lastLikeTimes[adapterPosition]
        // Taps at 1000 ms and 1150 ms give a delta of 150, under 200, so the icon animates. A
        // second tap at 1300 ms after 1000 gives 300 and only records the time. The time is stored
        // after every tap, so each further quick tap triggers again.
        if (lastLikeTime != null) {
            val delta = currentTimeMillis - lastLikeTime
            if (delta < 200) {
                val likeIcon = holder.getView(R.id.feed_item_like_image)
                animateLikeIcon(likeIcon)
                // The icon animates even when the item can't be liked or a like is already
                // running. startLike runs only when both checks pass.
                if (canBeLiked(item!!)) {
                    if (!isLikeInProgress) {
                        startLike(adapterPosition, holder.itemView, item)
                    }
                }
            }
        }
        lastLikeTimes[adapterPosition] = currentTimeMillis
    }

    private fun animateLikeIcon(likeIcon: View) {
        // The icon starts invisible at zero scale, overshoots to full size in 280 ms, then hands
        // off to the fade-out.
        likeIcon.alpha = 0.0f
        likeIcon.scaleX = 0.0f
        likeIcon.scaleY = 0.0f
        likeIcon.animate()
                .alpha(1.0f)
                .setStartDelay(0)
                .setDuration(280)
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(OvershootInterpolator())
                .withEndAction {
                    fadeOutLikeIcon(likeIcon)
                }
                .start()
    }

    private fun fadeOutLikeIcon(likeIcon: View) {
        // Holds the icon for 700 ms, then shrinks and fades it over 210 ms. One double tap
        // therefore shows the icon for about 1.2 s in all.
        likeIcon.animate()
                .setStartDelay(700)
                .alpha(0.0f)
                .setDuration(210)
                .setInterpolator(DecelerateInterpolator())
                .scaleX(0.0f)
                .scaleY(0.0f)
                .start()
    }

    private fun onCommentsClick(item: NewsItem?) {
        openItem(item!!)
    }

    private fun onCommentClick(item: NewsItem?) {
        openItem(item!!)
    }

    private fun createCommentView(comment: Comment, parent: ViewGroup): TextView {
        val tv = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false) as TextView
        tv.text = Html.fromHtml("<b>${comment.owner?.userName}</b> ${comment.content}")
        return tv
    }

    fun convertRaw(ib: BaseViewHolder?, raw: IAuthor?, readNewsList: List<Any>?) {
        // Casts the raw IAuthor to NewsItem, so a non-null value of another type throws
        // ClassCastException.
        convert(ib, raw as NewsItem?, readNewsList)
    }
}
