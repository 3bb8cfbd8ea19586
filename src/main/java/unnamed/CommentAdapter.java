/*
 * Binds a post's comments as a multi-type list. Comments of type 0 use the comment row, and both
 * load-more types share one row that shows loading or load-more text. setNewData expands every
 * comment so that its replies follow it. highlightItem keeps one marked position, which convert
 * paints grey. The like icon reflects the cache store's record, and the more button appears only
 * on the signed-in user's own comments.
 */
package unnamed;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import galvinex.com.news.R;
import galvinex.com.news.detail.comments.AbstractUser;
import galvinex.com.news.detail.comments.Comment;

import java.util.ArrayList;
import java.util.List;

/**
 * The comments of a post, each followed by its replies while expanded, and rows that load more.
 * Own comments get the more button (edit, delete); likes show as the user left them.
 */
public class CommentAdapter extends BaseMultiItemQuickAdapter<Comment, BaseViewHolder> {
    private final NewsCacheStore storage;
    private final AbstractUser user;
    /**
     * -1 means no row is marked.
     */
    private int highlighted = -1;

    public CommentAdapter(NewsCacheStore storage, AbstractUser user) {
        super(new ArrayList<>());
        this.storage = storage;
        this.user = user;
        addItemType(0, R.layout.comment_item);
        addItemType(Comment.typeLoadMore(), R.layout.comment_load_more_item);
        addItemType(Comment.typeLoadMoreReplies(), R.layout.comment_load_more_item);
    }

    /** A page of comments, each shown with its replies. */
    @Override
    public void setNewData(List<Comment> data) {
        super.setNewData(data);
        // Walks from the end so that rows inserted by expanding one comment don't shift the
        // positions of comments still to expand.
        for (int i = getData().size() - 1; i >= 0; i--) {
            expand(i);
        }
    }

    /** Marks the row at this position until the next one is marked. */
    public void highlightItem(int index) {
        int old = highlighted;
        highlighted = index;
        // Both rows are redrawn so that the old one loses its grey background.
        notifyItemChanged(old);
        notifyItemChanged(index);
    }

    @Override
    protected void convert(BaseViewHolder helper, Comment item) {
        if (item.getType() != 0) {
            helper.setText(R.id.comment_item_content, item.loading ? R.string.loading : R.string.load_more_comments);
            return;
        }
        AbstractUser owner = item.owner;
        // A reply with a reply target is shown as "@name text"; top-level comments show their
        // content as is.
        helper.loadImage(R.id.comment_item_logo, owner != null ? owner.getPicture() : "", R.drawable.user_avatar_holder)
                .setText(R.id.comment_item_user, owner != null ? owner.getUserName() : "")
                .setText(R.id.comment_item_content, item.reply != null && item.level == Comment.levelReply()
                        ? "@" + item.reply.getUserName() + " " + item.content : item.content)
                .setText(R.id.comment_item_time, DateFormatter.format(mContext, item.createTime))
                .setText(R.id.comment_item_like, String.valueOf(item.stats != null ? item.stats.likeCount : 0))
                .setImageResource(R.id.comment_item_like_img, item.id != null && storage.isCommentOn(item.id)
                        ? R.drawable.ic_news_liked : R.drawable.ic_news_like_white)
                .setVisible(R.id.comment_item_author_tag, item.author)
                .setVisible(R.id.comment_item_more, user != null && owner != null && user.getUserId().equals(owner.getUserId()))
                .addOnClick(R.id.comment_item_like_img)
                .addOnClick(R.id.comment_item_more);
        // Replies are indented 48 pixels at the start edge, and other rows get none.
        helper.itemView.setPaddingRelative(item.level == Comment.levelReply() ? 48 : 0, 0, 0, 0);
        // Set on every bind because rows are recycled; otherwise a reused row would keep the
        // highlight.
        helper.itemView.setBackgroundColor(helper.getAdapterPosition() == highlighted ? Color.LTGRAY : Color.TRANSPARENT);
    }
}
