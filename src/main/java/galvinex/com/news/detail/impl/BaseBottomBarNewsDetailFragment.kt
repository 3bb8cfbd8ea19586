/*
 * Drives the bottom action bar of a news detail screen: collect, like, comment and share controls,
 * plus a bottom-sheet dialog for writing a comment. Loaded news and detail data flow into
 * refreshNewsStats, which redraws the like and comment counters and the collect icon from the
 * favourite manager's local state. Collect and like taps update that local state and post EventBus
 * events so other screens can sync. The draft comment lives in commentText, which outlives each
 * dialog and is mirrored into the bar's comment label. Subclasses supply openComments and
 * submitComment and call resetPostingState or clearComment once a post finishes.
 */
package galvinex.com.news.detail.impl

import android.os.Bundle
import android.os.Handler
import android.support.design.widget.BottomSheetBehavior
import android.support.design.widget.BottomSheetDialog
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
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import unnamed.ImageLoader2

import galvinex.com.common.account.LoginEvent
import galvinex.com.news.R
import galvinex.com.news.base.BaseResponse
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.NewsItem
import galvinex.com.news.provider.NewsServices

import org.greenrobot.eventbus.EventBus

import unnamed.AppConfig
import unnamed.ResponseListener
import unnamed.NewsCollectEvent
import unnamed.NewsLikeEvent
import unnamed.RequestCodes
import unnamed.SuccessListener
import unnamed.ApiError
import unnamed.ShareDialog

abstract class BaseBottomBarNewsDetailFragment : BasePremiumContentNewsDetailFragment() {
    /**
     * Draft comment text kept across dialog instances, so reopening the sheet restores what was
     * typed; clearComment empties it.
     */
    var commentText: String = ""
    /**
     * Replaced by a new dialog on every showCommentDialog call, so the posting-state helpers act
     * only on the most recent sheet.
     */
    private var commentDialog: BottomSheetDialog? = null

    /**
     * The avatar is reloaded only when the login event carries a user.
     */
    override fun onUserLogin(event: LoginEvent) {
        super.onUserLogin(event)
        if (event.user != null) {
            loadUserAvatar()
        }
    }

    /**
     * Does nothing when no user is signed in; otherwise shows the user's picture in the bar, with
     * a placeholder drawable.
     */
    private fun loadUserAvatar() {
        currentUser()?.apply {
            ImageLoader2.getInstance().display(getPicture(), view?.findViewById<ImageView>(R.id.comment_item_logo), R.drawable.user_avatar_holder)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the fragment's view exists for the findViewById lookups.
        bindBottomBarListeners()
        loadUserAvatar()
    }

    /**
     * Every lookup is null-safe, so a layout that lacks one of these views simply gets no listener
     * for it.
     */
    private fun bindBottomBarListeners() {
        view?.findViewById<ImageView>(R.id.bottom_news_collect_icon)?.apply {
            setOnClickListener {
                // toggleCollect returns the new collected state, which drives the icon right away,
                // before the server is told and before the event goes out.
                val collect = this@BaseBottomBarNewsDetailFragment.favouriteManager.toggleCollect(newsItem, false, System.currentTimeMillis())
                updateCollectIcon(collect)
                NewsServices.getActionService().favourite(newsItem.getNewsId(), collect, "detail_page")
                EventBus.getDefault().post(NewsCollectEvent(newsItem, AppConfig.getSource()))
            }
        }

        view?.findViewById<LinearLayout>(R.id.bottom_news_like_layout)?.apply {
            setOnClickListener {
                // Prefers the loaded detail info over the plain news item, so the like count
                // starts from the fuller data once it exists.
                likeNewsOf((newsDetailInfo ?: newsItem))
            }
        }


        view?.findViewById<LinearLayout>(R.id.bottom_news_comment_layout)?.apply {
            setOnClickListener {
                onCommentLayoutClick()
            }
        }

        view?.findViewById<ImageView>(R.id.bottom_news_share_icon)?.apply {
            setOnClickListener {
                shareNews()
            }
        }

        view?.findViewById<TextView>(R.id.comment_label)?.apply {
            setOnClickListener {
                openCommentOrLogin()
            }
        }
    }

    /**
     * Passes -1 to openComments; what that id means is up to the subclass.
     */
    fun onCommentLayoutClick() {
        openComments(-1)
    }

    abstract fun openComments(commentId: Int)

    /**
     * Share actions are logged only from the dialog's callback, along with the platform the user
     * chose.
     */
    open fun shareNews() {
        with(newsItem) {
            ShareDialog(activity, shareUrl, "news", id)
                    .apply {
                        setOnShareListener(object : ShareDialog.OnShareListener {
                            override fun onShare(platform: String, success: Boolean) {
                                NewsServices.getActionService().share(newsItem.getNewsId(), "detail_page", platform)
                            }
                        })
                        show(view as ViewGroup?, view)
                    }
        }
    }

    private fun updateCollectIcon(collect: Boolean) {
        view?.findViewById<ImageView>(R.id.bottom_news_collect_icon)?.let {
            it.setImageResource(if (collect) R.drawable.ic_news_collected else R.drawable.ic_news_collect_white)
        }
    }

    /**
     * Disables the like control and swaps its icon for a spinner, then sends the request after a
     * 100 ms delay. Example: not yet liked with 5 likes gives like1 = true; a status-1 reply
     * raises the count to 6, marks the item liked and redraws the bar.
     */
    private fun likeNewsOf(news: NewsItem) {
        val like = view!!.findViewById<LinearLayout>(R.id.bottom_news_like_layout)
        val likeIcon = view!!.findViewById<ImageView>(R.id.bottom_news_like_icon)
        val likeProgress = view!!.findViewById<ProgressBar>(R.id.bottom_news_like_progress)
        val like1 = !this@BaseBottomBarNewsDetailFragment.favouriteManager.isLiked(news.id)
        like.isEnabled = false
        likeIcon.visibility = View.GONE
        likeProgress.visibility = View.VISIBLE
        // A Handler built without arguments uses the calling thread's looper, which is the UI
        // thread for a click listener.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                NewsServices.getActionService().like(news, like1, "detail_page", object : SuccessListener<BaseResponse> {
                    override fun onSuccess(response: BaseResponse?) {
                        // The reply may arrive after the fragment is gone; touching views then is
                        // skipped.
                        if (isDestroyed) return
                        switchPostButtons(like, likeProgress, likeIcon)
                        // Only status 1 updates the count and liked flag; any other status shows
                        // the server's message and leaves local state unchanged.
                        if (response?.status == 1) {
                            news.setLikes(news.getLikes() + (if (like1) 1 else -1))
                            this@BaseBottomBarNewsDetailFragment.favouriteManager.setLiked(news.id, like1)
                            refreshNewsStats(news)
                            EventBus.getDefault().post(NewsLikeEvent(news, AppConfig.getSource()))
                        } else {
                            Toast.makeText(this@BaseBottomBarNewsDetailFragment.context, response?.msg, Toast.LENGTH_LONG).show()
                        }
                    }
                }, object : ResponseListener {
                    override fun onResponse(error: ApiError?) {
                        if (isDestroyed) return
                        switchPostButtons(like, likeProgress, likeIcon)
                        Toast.makeText(this@BaseBottomBarNewsDetailFragment.context, R.string.error, Toast.LENGTH_LONG).show()
                    }
                })
            }
        }, 100)
    }

    override fun onNewsItemLoaded(news: NewsItem?) {
        // A null item leaves the bar as it is.
        news?.let { refreshNewsStats(it) }
    }

    /**
     * The bar refreshes only for a successful load; the method returns true in every case.
     */
    override fun onNewsDetailLoaded(_newsDetailInfo: NewsDetailInfo?, success: Boolean): Boolean {
        if (success) {
            _newsDetailInfo?.let { refreshNewsStats(it) }
        }
        return true
    }

    /**
     * Icon and text colour follow the locally stored liked flag, not the server data; the labels
     * read as the localized word, a separator dot and the count.
     */
    open fun refreshNewsStats(news: NewsItem) {
        if (favouriteManager.isLiked(news.id)) {
            view?.findViewById<ImageView>(R.id.bottom_news_like_icon)
                    ?.setImageResource(R.drawable.ic_news_liked)
            view?.findViewById<TextView>(R.id.bottom_news_like_text)
                    ?.setTextColor(resources.getColor(R.color.theme))
        } else {
            view?.findViewById<ImageView>(R.id.bottom_news_like_icon)
                    ?.setImageResource(R.drawable.ic_news_like_white)
            view?.findViewById<TextView>(R.id.bottom_news_like_text)
                    ?.setTextColor(resources.getColor(R.color.white))
        }
        view?.findViewById<TextView>(R.id.bottom_news_like_text)
                ?.text = "${getString(R.string.like)}・${news.getLikes()}"
        view?.findViewById<TextView>(R.id.bottom_news_comment_text)
                ?.text = "${getString(R.string.comment)}・${news.comments}"


        updateCollectIcon(favouriteManager.isCollected(news))
    }

    /**
     * With no user, login is requested and this same method is queued to rerun once login
     * completes; with a user, the sheet opens in its non-posting layout.
     */
    fun openCommentOrLogin() {
        if (currentUser() == null) {
            doWaitLogin(Runnable {
                openCommentOrLogin()
            }, getLoginRequestCode())
            return
        }
        showCommentDialog(false)
    }

    /**
     * The default ignores the inflated view and returns the stored draft; subclasses may pick text
     * another way.
     */
    open fun extractCommentText(view: View): String {
        return commentText
    }

    /**
     * onPosting picks between two button layouts: a separate post and cancel row, or a single
     * round post button.
     */
    fun showCommentDialog(onPosting: Boolean) {
        commentDialog = BottomSheetDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.comment_dialog_layout, null)
        val content = extractCommentText(view)
        ImageLoader2.getInstance().display(currentUser()?.getPicture() ?: "", view.findViewById<ImageView>(R.id.comment_item_logo), R.drawable.user_avatar_holder)
        val editText: EditText = view.findViewById(R.id.dialog_comment_et)
        editText.setHint(commentHint)
        commentDialog!!.setContentView(view)
        editText.setText(content)
        // Places the cursor at the end of the restored draft.
        Selection.setSelection(editText.text, content.length)

        val postBtn: View
        if (onPosting) {
            postBtn = view.findViewById(R.id.comment_post_btn)
            view.findViewById<View>(R.id.comment_post_round_layout).visibility = View.GONE
            view.findViewById<View>(R.id.comment_btn_layout).visibility = View.VISIBLE
            view.findViewById<View>(R.id.comment_cancel_btn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    clearComment()
                }
            })
        } else {
            postBtn = view.findViewById(R.id.comment_post_round_btn)
            // The round button starts enabled only when a draft already exists.
            postBtn.isEnabled = commentText.isNotEmpty()
            view.findViewById<View>(R.id.comment_post_round_layout).visibility = View.VISIBLE
            view.findViewById<View>(R.id.comment_btn_layout).visibility = View.GONE
        }
        // setContentView must run first, because the peek-height helper reads the sheet's parent.
        setBottomSheetPeekHeight(view)
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateCommentText(s, editText)
                setBottomSheetPeekHeight(view)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Enables the button from the live text, which can differ from commentText until
                // afterTextChanged runs.
                postBtn.isEnabled = !TextUtils.isEmpty(s)
            }
        })

        postBtn.setOnClickListener {
            // Checks the stored draft rather than the EditText; afterTextChanged keeps the two in
            // sync.
            if (!TextUtils.isEmpty(commentText)) {
                showPostingState()
                submitComment()
            } else {
                Toast.makeText(context, R.string.empty_comment, Toast.LENGTH_SHORT).show()
            }
        }
        commentDialog!!.window?.let {
            // Opens the soft keyboard together with the sheet.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        commentDialog!!.show()
    }

    abstract fun submitComment()


    /**
     * Both progress views are looked up with null-safety, so whichever layout is showing gets its
     * spinner; the round post button is hidden while posting.
     */
    private fun showPostingState() {
        commentDialog?.findViewById<View>(R.id.comment_post_progress)?.visibility = View.VISIBLE
        commentDialog?.findViewById<View>(R.id.comment_post_round_progress)?.visibility = View.VISIBLE
        commentDialog?.findViewById<View>(R.id.comment_post_round_btn)?.visibility = View.GONE
    }

    /**
     * Reverses showPostingState, for subclasses to call when a submission ends.
     */
    fun resetPostingState() {
        commentDialog?.findViewById<View>(R.id.comment_post_progress)?.visibility = View.GONE
        commentDialog?.findViewById<View>(R.id.comment_post_round_progress)?.visibility = View.GONE
        commentDialog?.findViewById<View>(R.id.comment_post_round_btn)?.visibility = View.VISIBLE
    }

    /**
     * The EditText parameter shadows the field's name, so this.commentText is the draft. The draft
     * is also copied into the bar's label on the fragment view.
     */
    open fun updateCommentText(s: Editable, commentText: EditText) {
        this.commentText = s.toString()
        view!!.findViewById<TextView>(R.id.comment_label).text = this.commentText
    }

    open val commentHint: Int
        get() = R.string.hint_comment

    open fun getLoginRequestCode(): Int {
        return RequestCodes.getLogin()
    }

    /**
     * Closes the sheet and wipes the draft along with its label mirror.
     */
    open fun clearComment() {
        commentDialog?.dismiss()
        commentText = ""
        view!!.findViewById<TextView>(R.id.comment_label).text = ""
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }
    /**
     * measure(0, 0) passes unspecified measure specs, so the sheet reports its full content
     * height. That height goes to the behavior's b method after every text change, letting the
     * sheet grow with the text.
     */
    private fun setBottomSheetPeekHeight(sheet: View) {
        val parent = sheet.parent as View
        val bottomsheetbehavior = BottomSheetBehavior.from(parent)

        sheet.measure(0, 0)

        bottomsheetbehavior.b(sheet.measuredHeight)
    }

    /**
     * Restores the like control after either reply: enabled again, icon back, spinner hidden.
     */
    private fun switchPostButtons(like: View, likeProgress: View, likeIcon: View) {
        like.isEnabled = true;
        likeIcon.visibility = View.VISIBLE
        likeProgress.visibility = View.GONE
    }

}
