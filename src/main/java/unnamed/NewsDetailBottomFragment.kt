/*
 * Drives the bottom action bar of a news detail screen (collect, like, comment and share) and a
 * bottom-sheet comment editor. Views are bound in onViewCreated, and bindNewsItem2 repaints the
 * like and comment counts and the collect icon from readHistory whenever an item or detail
 * arrives. A like disables its button and shows a progress view, sends the request after 100 ms,
 * and the response or error handler restores the button. On success it also updates the count,
 * records the state, rebinds and posts an event. The draft comment lives in commentInput and is
 * shared by the dialog's text watcher, the comment label and subclasses, which implement
 * postComment and scrollToPosition. Opening the editor needs a logged-in user; otherwise login is
 * requested with a retry callback.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import galvinex.com.news.R
import galvinex.com.news.base.BaseResponse
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.NewsItem
import org.greenrobot.eventbus.EventBus

/**
 * The lateinit views below exist only after bindViews runs from onViewCreated; reading them
 * earlier throws UninitializedPropertyAccessException.
 */
abstract class NewsDetailBottomFragment : PayPerViewFragment() {
    private lateinit var collectIcon: ImageView
    private lateinit var likeIcon: ImageView
    private lateinit var likeProgress: View
    private lateinit var likeText: TextView
    private lateinit var likeLayout: View
    private lateinit var commentLayout: View
    private lateinit var commentText: TextView
    private lateinit var shareIcon: View

    /**
     * Replaced by a new dialog on each buildCommentDialog call and null until the first one, so
     * every helper reaches it through safe calls.
     */
    private var commentDialog: BottomSheetDialog? = null
    /**
     * Draft text kept across dialog openings: it is mirrored into commentLabel, reused as the
     * dialog's initial text, checked before posting and cleared by resetCommentDialog.
     */
    var commentInput = ""

    private lateinit var commentLabel: TextView

    /**
     * Handed to requireLogin as the callback, so the editor opens once the user has signed in.
     */
    private fun retryShowCommentDialog() {
        showCommentDialog()
    }

    /**
     * Does nothing without a user; otherwise shows the avatar in the fragment root's
     * comment_item_logo, with the placeholder drawable as fallback.
     */
    private fun loadUserAvatar() {
        val user = currentUser()
        if (user != null) {
            val url = user.picture
            val view = view
            ImageLoader2.getInstance().display(
                url,
                view?.findViewById(R.id.comment_item_logo),
                R.drawable.user_avatar_holder
            )
        }
    }

    private fun bindViews(v: View) {
        collectIcon = v.findViewById(R.id.bottom_news_collect_icon)
        likeIcon = v.findViewById(R.id.bottom_news_like_icon)
        likeProgress = v.findViewById(R.id.bottom_news_like_progress)
        likeText = v.findViewById(R.id.bottom_news_like_text)
        likeLayout = v.findViewById(R.id.bottom_news_like_layout)
        commentLayout = v.findViewById(R.id.bottom_news_comment_layout)
        commentText = v.findViewById(R.id.bottom_news_comment_text)
        shareIcon = v.findViewById(R.id.bottom_news_share_icon)
        commentLabel = v.findViewById(R.id.comment_label)

        collectIcon.setOnClickListener { this.onCollectClick(it) }
        likeLayout.setOnClickListener { this.onLikeLayoutClick(it) }
        commentLayout.setOnClickListener { this.onCommentLayoutClick(it) }
        shareIcon.setOnClickListener { this.onShareClick(it) }
        commentLabel.setOnClickListener { this.onCommentLabelClick(it) }
    }

    private fun onCollectClick(view: View) {
        // The Boolean returned by collectNews is taken as the new collected state; the same value
        // drives the icon and the favourite call, and then the event is posted.
        val collected = readHistory.collectNews(newsItem, false, System.currentTimeMillis())
        updateCollectIcon(collected)
        val api = NewsProviderHolder.createProvider()
        api.favourite(newsItem.newsId, collected, "detail_page")
        EventBus.getDefault().post(
            NewsFavouriteEvent(newsItem, from())
        )
    }

    private fun onLikeLayoutClick(view: View) {
        // Uses the loaded detail when there is one, otherwise the list item.
        val news = newsDetail ?: newsItem
        performLike(news)
    }

    private fun onCommentLayoutClick(view: View) {
        onCommentClick()
    }

    private fun onShareClick(view: View) {
        showShareDialog()
    }

    private fun onCommentLabelClick(view: View) {
        showCommentDialog()
    }

    /**
     * Sets the sheet's peek height to the editor's natural height so the whole editor shows.
     * measure(0, 0) passes UNSPECIFIED specs. The content view must already be attached to the
     * dialog, because its parent is what carries the behaviour.
     */
    private fun adjustBottomSheetPeekHeight(commentView: View) {
        val behavior = BottomSheetBehavior.from(commentView.parent as View)
        commentView.measure(0, 0)
        behavior.peekHeight = commentView.measuredHeight
    }

    private fun performLike(news: NewsItem) {
        val group = likeLayout
        val icon = likeIcon
        val prgs = likeProgress
        // liked is the target state, the inverse of the stored one. For example, if the item is
        // already liked, liked is false and a success lowers the count.
        val liked = !readHistory.isLiked(news.id)
        // Disabling the layout blocks repeat taps while a request is pending; resetLikeProgress
        // turns it back on.
        group.isEnabled = false
        icon.visibility = View.GONE
        prgs.visibility = View.VISIBLE

        // Handler() binds to the calling thread's looper, here the main thread, so the request
        // starts from there after 100 ms.
        Handler().postDelayed(
            {
                requestLike(
                    news,
                    liked,
                    group,
                    prgs,
                    icon
                )
            },
            100
        )
    }

    /**
     * The views are passed through so both callbacks restore exactly the views that were changed.
     */
    private fun requestLike(
        news: NewsItem,
        liked: Boolean,
        group: View,
        prgs: View,
        icon: ImageView
    ) {
        val api = NewsProviderHolder.createProvider()
        api.like(
            news,
            liked,
            "detail_page",
            {
                this.onLikeResponse(
                    group,
                    prgs,
                    icon,
                    news,
                    liked,
                    it
                )
            },
            {
                this.onLikeError(
                    group,
                    prgs,
                    icon,
                    it
                )
            }
        )
    }

    private fun onLikeResponse(
        group: View,
        prgs: View,
        icon: ImageView,
        news: NewsItem,
        like: Boolean,
        resp: BaseResponse?
    ) {
        // The reply can arrive after the fragment is gone, so all UI work is skipped then.
        if (isDestroyed) return
        resetLikeProgress(group, prgs, icon)
        // Only status 1 counts as success. Any other reply shows the server's msg in a toast,
        // which may be null.
        if (resp == null || resp.status != 1) {
            Toast.makeText(context, resp?.msg, Toast.LENGTH_LONG).show()
        } else {
            // Changes the passed item in place, for example from 10 likes to 11, or to 9 when
            // unliking, before rebinding and notifying.
            news.likes += if (like) 1 else -1
            readHistory.setLiked(news.id, like)
            bindNewsItem2(news)
            EventBus.getDefault().post(
                NewsPosition(news, from())
            )
        }
    }

    private fun onLikeError(
        group: View,
        prgs: View,
        icon: ImageView,
        error: ApiError
    ) {
        // Uses the same destroyed guard; the error details are not shown, only a generic message.
        if (isDestroyed) return
        resetLikeProgress(group, prgs, icon)
        Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
    }

    /**
     * Open hook. Overrides should keep setting commentInput, since posting and draft restore read
     * it.
     */
    open fun onCommentTextChanged(s: Editable, commentText: android.widget.EditText) {
        commentInput = s.toString()
        commentLabel.text = commentInput
    }

    /**
     * Undoes the three changes made by performLike.
     */
    private fun resetLikeProgress(group: View, prgs: View, icon: ImageView) {
        group.isEnabled = true
        icon.visibility = View.VISIBLE
        prgs.visibility = View.GONE
    }

    private fun updateCollectIcon(collected: Boolean) {
        collectIcon.setImageResource(
            if (collected) R.drawable.ic_news_collected else R.drawable.ic_news_collect_white
        )
    }

    /**
     * Reports the chosen share type for this item to the provider.
     */
    private fun shareToPlatform(type: String, copy: Boolean) {
        NewsProviderHolder.createProvider().share(newsItem.newsId, "detail_page", type)
    }

    private fun onCommentCancelClick(view: View) {
        resetCommentDialog()
    }

    private fun onCommentPostClick(view: View) {
        // isEmpty treats both null and "" as empty; an empty draft only shows a toast.
        if (!TextUtils.isEmpty(commentInput)) {
            showPostProgress()
            postComment()
        } else {
            Toast.makeText(context, R.string.empty_comment, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Swaps the round post button for both progress views inside the current dialog;
     * hidePostProgress reverses this.
     */
    private fun showPostProgress() {
        commentDialog?.findViewById<View>(R.id.comment_post_progress)
            ?.apply { visibility = View.VISIBLE }
        commentDialog?.findViewById<View>(R.id.comment_post_round_progress)
            ?.apply { visibility = View.VISIBLE }
        commentDialog?.findViewById<View>(R.id.comment_post_round_btn)
            ?.apply { visibility = View.GONE }
    }

    /**
     * Entry point for both the label tap and the login retry; the non-modal layout is always used
     * here.
     */
    fun showCommentDialog() {
        if (currentUser() == null) {
            requireLogin({ this.retryShowCommentDialog() }, loginRequestCode)
        } else {
            buildCommentDialog(false)
        }
    }

    abstract fun postComment()

    /**
     * Public so subclasses can restore the post button after postComment finishes.
     */
    fun hidePostProgress() {
        commentDialog?.findViewById<View>(R.id.comment_post_progress)
            ?.apply { visibility = View.GONE }
        commentDialog?.findViewById<View>(R.id.comment_post_round_progress)
            ?.apply { visibility = View.GONE }
        commentDialog?.findViewById<View>(R.id.comment_post_round_btn)
            ?.apply { visibility = View.VISIBLE }
    }

    /**
     * Defaults to LoginHelper's code; subclasses may override it.
     */
    open val loginRequestCode: Int
        get() = LoginHelper.requestCode()

    open fun getCommentHintRes(): Int = R.string.hint_comment

    /**
     * A null item is ignored.
     */
    override fun bindNewsItem(newsItem: NewsItem?) {
        if (newsItem != null) {
            bindNewsItem2(newsItem)
        }
    }

    /**
     * Rebinds only when hasMore is true and a detail exists, and always reports true.
     */
    override fun showDetail(newsDetail: NewsDetailInfo?, hasMore: Boolean): Boolean {
        if (hasMore && newsDetail != null) {
            bindNewsItem2(newsDetail)
        }
        return true
    }

    /**
     * Repaints from readHistory and the item, for example 5 likes gives the like string, "・" and
     * 5.
     */
    open fun bindNewsItem2(news: NewsItem) {
        val liked = readHistory.isLiked(news.id)
        if (liked) {
            likeIcon.setImageResource(R.drawable.ic_news_liked)
            likeText.setTextColor(resources.getColor(R.color.theme))
        } else {
            likeIcon.setImageResource(R.drawable.ic_news_like_white)
            likeText.setTextColor(resources.getColor(R.color.white))
        }
        likeText.text = getString(R.string.like) + "・" + news.likes
        commentText.text = getString(R.string.comment) + "・" + news.comments
        updateCollectIcon(readHistory.isCollected(news))
    }

    /**
     * Closes the dialog and clears both the draft and the label, so the next opening starts empty.
     */
    open fun resetCommentDialog() {
        commentDialog?.dismiss()
        commentInput = ""
        commentLabel.text = ""
    }

    fun onCommentClick() {
        // Passes -1; what that index means is left to the subclass.
        scrollToPosition(-1)
    }

    abstract fun scrollToPosition(index: Int)

    /**
     * Open hook that receives the inflated editor; by default it returns the current draft.
     */
    open fun getDraftComment(commentView: View): String {
        return commentInput
    }

    /**
     * The share popup is anchored on the fragment's root view.
     */
    open fun showShareDialog() {
        SharePopupMenu(
            getBaseActivity(),
            newsItem.shareUrl,
            "news",
            newsItem.id
        )
            .setListener { type, copy -> shareToPlatform(type, copy) }
            .show3(
                view as ViewGroup?,
                view
            )
    }

    /**
     * modal true shows separate post and cancel buttons, and only that layout wires cancel. false
     * shows the round post button only, enabled only when the draft is non-empty.
     */
    fun buildCommentDialog(modal: Boolean) {
        commentDialog = BottomSheetDialog(requireContext())
        val commentView =
            LayoutInflater.from(context).inflate(R.layout.comment_dialog_layout, null)
        val comment = getDraftComment(commentView)

        val user = currentUser()
        // An empty URL is passed when there is no user or no picture.
        val picture = if (user != null) (user.picture ?: "") else ""
        ImageLoader2.getInstance().display(
            picture,
            commentView.findViewById(R.id.comment_item_logo),
            R.drawable.user_avatar_holder
        )
        val text = commentView.findViewById<EditText>(R.id.dialog_comment_et)
        text.setHint(getCommentHintRes())
        // Content is set before adjustBottomSheetPeekHeight, which needs the view's parent.
        commentDialog!!.setContentView(commentView)
        text.setText(comment)
        // Puts the cursor at the end of the restored draft.
        Selection.setSelection(text.text, comment.length)

        val postButton: View
        if (modal) {
            postButton = commentView.findViewById(R.id.comment_post_btn)
            commentView.findViewById<View>(R.id.comment_post_round_layout).visibility = View.GONE
            commentView.findViewById<View>(R.id.comment_btn_layout).visibility = View.VISIBLE
            commentView.findViewById<View>(R.id.comment_cancel_btn)
                .setOnClickListener { this.onCommentCancelClick(it) }
        } else {
            postButton = commentView.findViewById(R.id.comment_post_round_btn)
            postButton.isEnabled = commentInput.length > 0
            commentView.findViewById<View>(R.id.comment_post_round_layout).visibility = View.VISIBLE
            commentView.findViewById<View>(R.id.comment_btn_layout).visibility = View.GONE
        }

        adjustBottomSheetPeekHeight(commentView)
        // The watcher is added after setText, so restoring the draft does not call
        // onCommentTextChanged.
        text.addTextChangedListener(
            CommentTextWatcher(
                postButton,
                this,
                text,
                commentView
            )
        )
        postButton.setOnClickListener { this.onCommentPostClick(it) }

        // Forces the keyboard open when the sheet appears.
        commentDialog!!.window
            ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        commentDialog!!.show()
    }

    override fun onUserLogin(loginEvent: LoginEvent) {
        super.onUserLogin(loginEvent)
        // Reloads the avatar only when the event carries a user.
        if (loginEvent.user != null) {
            loadUserAvatar()
        }
    }

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Binding before super.onViewCreated means any binding done during that call finds the
        // lateinit views set.
        bindViews(v)
        super.onViewCreated(v, savedInstanceState)
        loadUserAvatar()
    }

    /**
     * A static nested class that reaches the fragment through an explicit reference.
     */
    private class CommentTextWatcher(
        private val postButton: View,
        private val fragment: NewsDetailBottomFragment,
        private val text: EditText,
        private val commentView: View
    ) :
        TextWatcher {

        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
            // Keeps the post button enabled only while the field holds text, in both layouts.
            postButton.isEnabled = !TextUtils.isEmpty(charSequence)
        }

        override fun afterTextChanged(editable: Editable) {
            // The draft and label are updated first, then the sheet is re-measured so it grows
            // with multi-line input.
            fragment.onCommentTextChanged(editable, text)
            fragment.adjustBottomSheetPeekHeight(commentView)
        }
    }
}
