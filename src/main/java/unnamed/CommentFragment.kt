/*
 * An abstract news-detail fragment that shows the article's comments in a RecyclerView and lets
 * the user reply to, edit, delete and like them. Clicks on list rows either expand "load more"
 * rows or choose a reply target and open the comment dialog. When server detail arrives,
 * showDetail triggers loadComments. A post goes postComment → prepareComment → a delayed
 * sendComment, whose callbacks patch the adapter and the comment counter. The dialog state
 * (replyTarget, editingComment, hasReplyPrefix) is shared by these steps and cleared by
 * resetCommentDialog, while the two loading flags stop overlapping requests.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.SimpleClickListener

import galvinex.com.news.R
import galvinex.com.news.base.BaseStringDataResponse
import galvinex.com.news.detail.comments.Comment
import galvinex.com.news.detail.comments.CommentData
import galvinex.com.news.detail.comments.CommentResponse
import galvinex.com.news.detail.comments.States
import galvinex.com.news.detail.impl.view.StaticLinearLayoutManager
import galvinex.com.news.entity.NewsDetailInfo
import galvinex.com.news.entity.v2.NewsItem
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses supply the remaining base behaviour and may override createLayoutManager and
 * shouldNestScroll to change how the list is laid out and scrolled.
 */
abstract class CommentFragment : NewsDetailBottomFragment() {

    /**
     * Created in onViewCreated, so any handler that runs before that point would throw on this
     * lateinit property.
     */
    lateinit var adapter: CommentAdapter
    lateinit var inputMethodManager: InputMethodManager

    /**
     * Set when a comment fetch starts and cleared by either of its callbacks, so a second
     * loadComments call during a fetch is ignored.
     */
    private var isLoadingComments = false
    /**
     * showDetail can run more than once, for example once for cached data and once for server
     * data, so this flag keeps the "go" scroll to a single run.
     */
    private var hasHandledGoArg = false

    /**
     * The comment being answered, or null for a top-level post. It is set by row clicks and by
     * startEditing, and cleared by reset, by the reply bar's close button and when the reply
     * prefix is deleted.
     */
    private var replyTarget: Comment? = null
    /**
     * Non-null only while an existing comment is being amended. sendComment compares against it to
     * choose between amend and submit.
     */
    private var editingComment: Comment? = null

    private lateinit var commentView: RecyclerView
    private lateinit var noCommentView: LinearLayout
    private lateinit var commentTitleView: TextView

    /**
     * Lets only one "load more replies" request run at a time across all rows.
     */
    private var isLoadingReplies = false
    private var hasReplyPrefix = false

    /**
     * The views are bound before super.onViewCreated, so they are already set if the superclass
     * setup calls overrides such as bindNewsItem2 that use them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        commentView = view.findViewById(R.id.commentView)
        noCommentView = view.findViewById(R.id.no_comment_view)
        commentTitleView = view.findViewById(R.id.comment_title_tv)

        super.onViewCreated(view, savedInstanceState)

        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The adapter receives the user returned by currentUser() at this moment, not a live
        // lookup.
        adapter = CommentAdapter(readHistory, currentUser())

        commentView.layoutManager = createLayoutManager()
        commentView.adapter = adapter
        commentView.isNestedScrollingEnabled = shouldNestScroll()

        commentView.addOnItemTouchListener(object : SimpleClickListener() {
            override fun onItemChildClick(
                quickAdapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Child clicks are routed by the id of the tapped view. Only the like image and
                // the "more" button react; other child views are ignored.
                when {
                    view != null && view.id == R.id.comment_item_like_img -> dispatchLikeClick(
                        view,
                        adapter.getItem(position)
                    )
                    view != null && view.id == R.id.comment_item_more -> dispatchMoreClick(
                        view,
                        adapter.getItem(position)
                    )
                }
            }

            override fun onItemChildLongClick(
                quickAdapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
            }

            override fun onItemClick(
                quickAdapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Placeholder rows of either "load more" type fetch further comments. Any other
                // row becomes the reply target.
                val type = adapter.getItem(position).type
                if (type == Comment.typeLoadMore() || type == Comment.typeLoadMoreReplies()) {
                    dispatchExpandClick(position)
                } else {
                    dispatchItemClick(position)
                }
            }

            override fun onItemLongClick(
                quickAdapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
            }
        })
    }

    /**
     * Calls the superclass first, then, only for server data, refreshes the item's status and
     * fetches comments. The method always reports that it handled the detail.
     */
    override fun showDetail(info: NewsDetailInfo?, fromServer: Boolean): Boolean {
        super.showDetail(info, fromServer)
        if (fromServer && info != null) {
            newsItem?.updateStatus(info)

            loadComments(info)
        }

        val arguments = arguments
        // The "go" argument equal to goFlagValue asks for a scroll to position -1 after a delay of
        // 1500 ms for server data or 600 ms otherwise.
        if (arguments != null && arguments.getInt("go", 0) == goFlagValue && !hasHandledGoArg) {
            hasHandledGoArg = true

            Handler().postDelayed({
                scrollToPosition(-1)
            }, if (fromServer) 1500 else 600)
        }

        return true
    }

    override fun bindNewsItem2(news: NewsItem) {
        log("refreshBottomBar: ${news::class.java.simpleName}")

        // For example, 12 comments gives the localized "comment" label followed by "(12)".
        commentTitleView.text = getString(R.string.comment) + "(" + news.comments + ")"
        super.bindNewsItem2(news)
    }

    /**
     * Clears this class's dialog state after the superclass reset, so the next post starts as a
     * new top-level comment.
     */
    override fun resetCommentDialog() {
        super.resetCommentDialog()
        editingComment = null
        replyTarget = null
        hasReplyPrefix = false
    }

    open fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaticLinearLayoutManager(context)
    }

    open fun shouldNestScroll(): Boolean {
        return false
    }

    override fun getDraftComment(commentView: View): String {
        var defValue = super.getDraftComment(commentView)

        if (replyTarget != null) {
            val reply_bar = commentView.findViewById<View>(R.id.reply_bar)
            val reply_bar_label = commentView.findViewById<TextView>(R.id.comment_reply_bar_label)
            val reply_bar_close_btn =
                commentView.findViewById<View>(R.id.comment_reply_bar_close_btn)

            if (replyTarget!!.level == Comment.levelReply()) {
                reply_bar?.visibility = View.GONE
                hasReplyPrefix = true

                val prefix = getReplyPrefix()
                // Removes every copy of the prefix before adding one at the front, so the prefix
                // is never doubled. With prefix "@bob " and input "@bob hi", the result is "@bob
                // hi".
                defValue = prefix + commentInput.replace(prefix, "")
            } else {
                reply_bar?.visibility = View.VISIBLE
                reply_bar_label.text =
                    getString(R.string.reply_to, replyTarget!!.owner?.userName)

                // Closing the bar drops the reply target, so the post falls back to a top-level
                // comment.
                reply_bar_close_btn?.setOnClickListener {
                   onReplyBarClose(reply_bar)
                }
            }
        }

        return defValue
    }

    /**
     * Reuses the comment being edited or creates a new one. The reply owner is only set on new
     * comments. The third argument is the root a reply hangs under: null for top-level comments
     * and for direct replies to a root, and the adapter's parent row when the target is itself a
     * reply.
     */
    override fun postComment() {
        val comment = editingComment ?: Comment()
        comment.content = commentInput

        if (editingComment == null) {
            comment.reply = replyTarget?.owner
        }

        if (replyTarget == null) {
            prepareComment(comment, null, null)
        } else {
            if (replyTarget!!.level == Comment.levelRoot()) {
                prepareComment(comment, replyTarget, null)
            } else {
                val parentPosition = adapter.getParentPosition(replyTarget!!)
                prepareComment(comment, replyTarget, adapter.getItem(parentPosition))
            }
        }
    }

    override fun onCommentTextChanged(s: Editable, commentText: EditText) {
        log("afterTextChanged, repliee -> ${replyTarget?.owner ?: "nil"}")

        // Once the user deletes any part of the "@name " prefix, reply mode ends, the whole input
        // is cleared and the superclass handling is skipped for this change.
        if (replyTarget != null && hasReplyPrefix) {
            val prefix = getReplyPrefix()
            val result = s.toString().startsWith(prefix)
            if (!result) {
                replyTarget = null
                hasReplyPrefix = false
                commentText.setText("")
                commentInput = ""
                return
            }
        }

        super.onCommentTextChanged(s, commentText)
    }

    /**
     * The dispatch and onMoreClick wrappers below only forward to the method that does the work.
     */
    private fun dispatchLikeClick(view: View, comment: Comment) {
        likeComment(view, comment)
    }

    private fun dispatchExpandClick(position: Int) {
        loadReplies(position)
    }

    private fun dispatchMoreClick(view: View, comment: Comment) {
        onMoreClick(view, comment)
    }

    private fun dispatchItemClick(position: Int) {
        setReplyTargetAt(position)
    }

    private fun onMoreClick(view: View, comment: Comment) {
        showCommentMenu(view, comment)
    }

    /**
     *  获取评论
     */
    fun loadComments(news: NewsItem) {
        if (isLoadingComments) {
            return
        }

        isLoadingComments = true
        noCommentView.findViewById<TextView>(R.id.nothing_message)?.setText(R.string.loading)

        // An optional comment id from the arguments. After loading, the list scrolls to that
        // comment and highlights it.
        val commentId = arguments?.getString(commentIdKey, null)

        CommentRequests().fetchComments(news, commentId, {
            onCommentsLoaded(commentId, it)
        }, {
            showLoadError(news, it)
        })
    }

    /**
     * Results that arrive after the fragment is destroyed are dropped. The list is replaced, and
     * the first row whose id equals the target is scrolled to and highlighted after 800 ms. For
     * example, a target at index 2 scrolls to row 2.
     */
    private fun onCommentsLoaded(target: String?, response: CommentResponse) {
        if (isDestroyed) {
            return
        }

        isLoadingComments = false

        adapter.setNewData(response.data?.list)
        response.data?.list?.let {
            var index = 0
            for (item in it) {
                if (item.id == target) {
                    Handler().postDelayed({
                        scrollToPosition(index)
                        adapter.highlightItem(index)
                    }, 800)
                    break
                }
                ++index
            }
        }

        // A null or empty list shows the "no comments" message in place of the list.
        if (response.data?.list.isNullOrEmpty()) {
            noCommentView.visibility = View.VISIBLE
            noCommentView.findViewById<TextView>(R.id.nothing_message)
                ?.setText(R.string.no_comments)
        } else {
            noCommentView.visibility = View.GONE
        }
    }

    /**
     * Turns the empty-state view into a retry button that reruns loadComments for the same news
     * item.
     */
    private fun showLoadError(news: NewsItem, error: ApiError) {
        if (isDestroyed) {
            return
        }

        isLoadingComments = false

        noCommentView.visibility = View.VISIBLE
        noCommentView.findViewById<TextView>(R.id.nothing_message)
            ?.setText(R.string.tap_to_retry)
        noCommentView.setOnClickListener {
            loadComments(news)
        }
    }

    /**
     * The position is that of a "load more" row. The row is marked as loading and redrawn first,
     * and the ids of every row flagged hot are sent along with the request.
     */
    private fun loadReplies(position: Int) {
        if (isLoadingReplies) {
            return
        }
        isLoadingReplies = true

        val comment = adapter.data[position]
        comment.loading = true
        adapter.notifyItemChanged(position)

        val parent = comment.parent

        val hotReplyIds = ArrayList<String?>()
        for (item in adapter.data) {
            if (!item.hot) {
                continue
            }

            hotReplyIds.add(item.id)
        }

        CommentRequests().fetchReplies(newsItem, comment,
            hotReplyIds, {
                onRepliesLoaded(parent, position, comment, it)
            }, {
                // On failure the row's spinner state is cleared so the row can be tapped again.
                comment.loading = false
                adapter.notifyItemChanged(position)
                onRepliesError(it)
            })
    }

    /**
     * Replaces the tapped "load more" row with the fetched comments. A row without a parent loads
     * more top-level comments, while a row with a parent loads more replies to that parent.
     */
    private fun onRepliesLoaded(
        parent: Comment?,
        position: Int,
        comment: Comment,
        result: CommentResponse
    ) {
        isLoadingReplies = false

        if (result.data != null) {

            if (parent == null) {
                adapter.remove(position)

                var offset = 0
                adapter.data.size
                result.data?.list?.size

                // Each comment is appended at the end of the list and then expanded at its own
                // position. The load-more row was at the end, so the index is the start position
                // plus the earlier comments (offset) plus the reply rows those expansions inserted
                // (subPosition). For example, from 5, a first comment whose expansion adds 2 rows
                // puts the next comment at 5+2+1 = 8.
                result.data?.list?.let {
                    var subPosition = 0
                    for (subComment in it) {
                        adapter.addData(subComment)
                        subPosition += adapter.expand(position + subPosition + offset)
                        offset += 1
                    }
                }

            } else {
                // New replies go in front of the parent's existing sub-items. Collapsing and
                // expanding the parent then rebuilds its child rows in the list.
                parent.removeSubItem(comment)
                adapter.remove(position)

                parent.addSubItems(0, result.data?.list)
                val parentPos = adapter.data.indexOf(parent)
                adapter.collapse(parentPos)
                adapter.expand(parentPos)
            }

        } else {
            // Without data the placeholder row is simply removed.
            adapter.remove(position)
        }
    }

    private fun onRepliesError(error: ApiError) {
        isLoadingReplies = false
        Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
    }

    private fun deleteComment(comment: Comment) {
        showProgressDialog()
        CommentRequests().deleteComment(comment, {
            onDeleteResponse(comment, it)
        }, {
            onDeleteError(it)
        })
    }

    /**
     * Status 1 means success. The count of visible rows removed (the replies plus the comment
     * itself) is taken off the article's comment total, which is clamped at 0. For example, a
     * comment with 2 listed replies lowers the total by 3.
     */
    private fun onDeleteResponse(comment: Comment, response: BaseStringDataResponse) {
        dismissProgressDialog()

        if (response.status == 1) {
            var change = 0

            // remove replies
            var removeCount = 0
            comment.replies?.let { it ->
                it.list?.let {
                    for (reply in it) {
                        val index = adapter.data.indexOf(reply)
                        if (index > 0) {
                            log("remove data")
                            adapter.remove(index)
                            ++removeCount
                        }
                    }
                }
            }
            if (removeCount > 0) {
                change += removeCount
            }

            comment.removeSelfInParent()
            if (adapter.remove(comment)) {
                log("remove comment")
                change += 1
            }

            val h = newsDetail
            if (h != null) {
                h.comments = Math.max(0, h.comments - change)
                log("change comment: $change, ${h.comments}")

                // The changed detail is broadcast to other EventBus subscribers, and the title
                // count is rebound.
                EventBus.getDefault().post(DetailChangedEvent(h))
                bindNewsItem2(h)
            }
        } else {
            Toast.makeText(context, response.msg, Toast.LENGTH_LONG).show()
        }
    }

    private fun onDeleteError(error: ApiError) {
        dismissProgressDialog()

        Toast.makeText(context, R.string.error, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * goFlagValue is compared with the "go" int argument. commentIdKey is the argument key for
         * the comment to highlight.
         */
        val goFlagValue = 1
        val commentIdKey = "extra.comment.id"
    }

    private fun showCommentMenu(view: View, comment: Comment) {
        val popupMenu = PopupMenu(view.context, view.findViewById(R.id.comment_item_more))
        popupMenu.menuInflater.inflate(R.menu.comment_popup_menu, popupMenu.menu)
        // The listener returns true for every menu item, marking the click as handled.
        popupMenu.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.edit -> {
                    startEditing(comment)
                }
                R.id.delete -> {
                    deleteComment(comment)
                }
            }
            true
        }
        popupMenu.show()
    }

    /**
     * Edits are sent as amendments. Everything else is submitted against the loaded detail, or
     * against newsItem before detail exists.
     */
    private fun sendComment(comment: Comment, parent: Comment?) {
        if (comment == editingComment) {
            CommentRequests().amendComment(comment,
                {
                    onUpdateResponse(comment, it)
                }, {
                    onUpdateError(it)
                })
        } else {
            CommentRequests().submitComment(
                newsDetail ?: newsItem,
                comment,
                replyTarget, parent,
                comment == editingComment,
                { response ->
                    onReplyResponse(comment, parent, response)
                },
                { error ->
                    onReplyError(error)
                })
        }
    }

    /**
     * A non-1 status leaves the dialog as it is. On success the row is only redrawn, because
     * postComment already stored the new content on the same object.
     */
    private fun onUpdateResponse(comment: Comment, response: BaseStringDataResponse) {
        hidePostProgress()

        if (response.status != 1) {
            return
        }

        val index = adapter.data.indexOf(comment)
        adapter.notifyItemChanged(index)

        resetCommentDialog()
    }

    /**
     * Failure only hides the progress indicator, so the dialog keeps its state for another
     * attempt.
     */
    private fun onUpdateError(error: ApiError) {
        hidePostProgress()
    }

    /**
     * The delayed scroll runs whatever the status. On success the comment gets a local time, the
     * server id and its reply-target id ("" when there is none).
     */
    private fun onReplyResponse(comment: Comment, parent: Comment?, result: BaseStringDataResponse) {
        hidePostProgress()

        Handler().postDelayed({
            scrollToPosition(-1)
        }, 240)

        if (result.status == 1) {
            noCommentView.visibility = View.GONE

            comment.createTime = System.currentTimeMillis()
            comment.id = result.data
            comment.rci = replyTarget?.id ?: ""

            // Top-level posts are inserted before a trailing "load more" row. For example, with 11
            // rows and a load-more row last, the post goes at index 10.
            if (replyTarget == null && parent == null) {
                var insertIndex = adapter.data.size
                if (insertIndex > 0) {
                    if (adapter.data[insertIndex - 1].type == Comment.typeLoadMore()) {
                        --insertIndex
                    }
                } else {
                    insertIndex = 0
                }
                adapter.addData(insertIndex, comment)
            } else {
                // For a direct reply to a root comment the parent is null, so the reply target
                // serves as the parent. The replies list is created if missing, the parent link is
                // set and the parent row is expanded to show the new reply.
                val parent2 = parent ?: replyTarget

                parent2!!.also { c ->
                    if (c.replies == null) {
                        c.replies = CommentData()
                    }

                    if (c.replies!!.list == null) {
                        c.replies!!.list = ArrayList()
                    }
                    c.replies!!.list!!.add(comment)

                    comment.parent = c
                    c.addSubItem(comment)

                    adapter.expand(adapter.data.indexOf(c))
                }
            }

            // This runs after replyTarget has been read above, because the reset clears it.
            resetCommentDialog()

            // Only the loaded detail's counter is raised, broadcast and rebound.
            newsDetail?.apply {
                ++comments
                EventBus.getDefault().post(DetailChangedEvent(this))
                bindNewsItem2(this)
            }
        } else {
            Toast.makeText(context, R.string.comment_failed, Toast.LENGTH_LONG).show()
        }
    }

    private fun onReplyError(error: ApiError) {
        hidePostProgress()
        Toast.makeText(context, R.string.comment_failed, Toast.LENGTH_LONG).show()
    }

    private fun onReplyBarClose(replyBar: View?) {
        replyBar?.visibility = View.GONE
        replyTarget = null
    }

    /**
     * Setting the reply target to the comment's parent makes postComment route the edit under the
     * same root. A root comment's parent is null, so it is routed as top-level.
     */
    private fun startEditing(comment: Comment) {
        editingComment = comment
        commentInput = comment.content
        replyTarget = comment.parent
        buildCommentDialog(true)
    }

    @SuppressLint("SetTextI18n")
    private fun setReplyTargetAt(position: Int) {
        // A negative position clears the target, so the dialog opens for a top-level comment.
        replyTarget = if (position >= 0) adapter.getItem(position) else null
        buildCommentDialog(false)
    }

    private fun getReplyPrefix() : String {
        // The prefix ends with a space. It is empty when no target is set, which leaves the text
        // unchanged wherever it is used.
        return if (replyTarget == null) "" else {
            "@${replyTarget?.owner?.userName} "
        }
    }

    /**
     * Without a logged-in user, the login flow runs with a callback that repeats this method.
     * Otherwise the owner is filled in and the author flag is set when the article author's userId
     * equals the user's pgcId.
     */
    private fun prepareComment(comment: Comment, replyTo: Comment?, parent: Comment?) {
        if (currentUser() == null) {
            requireLogin({
                retryPrepareComment(comment, replyTo, parent)
            }, LoginHelper.source.defaultType)

            return
        }

        val articleUid = (newsDetail ?: newsItem).getAuthor().userId
        log("PGC -> $articleUid, ${currentUser()?.userId}, ${currentUser()?.pgcId}")
        comment.owner = currentUser()
        comment.author = articleUid == currentUser()?.pgcId
        // Only the first prefix is stripped. For example, "@bob hi" with target bob becomes "hi".
        comment.content = comment.content.replaceFirst(getReplyPrefix(), "")

        // The actual send is delayed by 500 ms.
        Handler().postDelayed({
            onCommentPrepared(comment, parent)
        }, 500)
    }

    private fun retryPrepareComment(comment: Comment, replyTo: Comment?, parent: Comment?) {
        prepareComment(comment, replyTo, parent)
    }

    private fun onCommentPrepared(comment: Comment, parent: Comment?) {
        sendComment(comment, parent)
    }

    /**
     * Updates the count and the stored like state at once and redraws the row, then reverts both
     * if the server reports a non-1 status or the request fails. For example, an unliked comment
     * with 4 likes shows 5 and goes back to 4 on failure.
     */
    private fun likeComment(view: View, comment: Comment) {
        if (currentUser() == null) {
            requireLogin({
                retryLikeComment(view, comment)
            }, LoginHelper.source.defaultType)

            return
        }

        // The new state is the opposite of the state stored in readHistory, not of the row's
        // displayed state.
        val newState = !readHistory.isCommentOn(comment.id)

        if (comment.stats == null) {
            comment.stats = States()
        }

        if (newState) {
            ++comment.stats!!.likeCount
        } else {
            --comment.stats!!.likeCount
        }

        readHistory.setCommentOn(comment.id, newState)
        val index = adapter.data.indexOf(comment)
        adapter.notifyItemChanged(index)

        CommentRequests().likeComment(comment, currentUser()!!,
            newState, {
                if (it.status != 1) {
                    revertLike(comment, newState)
                }
                onLikeResponse(it)
            }, {
                revertLike(comment, newState)
                onLikeError(it)
            })
    }

    private fun retryLikeComment(view: View, comment: Comment) {
        likeComment(view, comment)
    }

    private fun onLikeResponse(result: BaseStringDataResponse) {
    }

    private fun onLikeError(error: ApiError) {
    }

    /**
     * Undoes the counter change and stores the opposite state again. A comment without stats only
     * gets its stored state reset.
     */
    private fun revertLike(comment: Comment, newState: Boolean) {
        comment.stats?.let {
            if (newState) --it.likeCount else ++it.likeCount
        }
        readHistory.setCommentOn(comment.id, !newState)
        adapter.notifyItemChanged(adapter.data.indexOf(comment))
    }

}
