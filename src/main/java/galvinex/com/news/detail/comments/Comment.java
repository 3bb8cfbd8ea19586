/*
 * One row of an expandable multi-type adapter list. getItemType gives the adapter the row kind
 * held in type, and getLevel together with the inherited sub-item list lets a comment expand into
 * its replies. addSubItems and addSubItem mark children as replies, and removeSelfInParent undoes
 * the link in both the child list and the parent's replies. parent and loading are transient, so a
 * serialized comment comes back without them.
 */
package galvinex.com.news.detail.comments;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a post, or a reply to one (level 1, under its parent), or a row that loads more
 * comments or replies. Replies show under their comment when it is expanded.
 */
public class Comment extends AbstractExpandableItem<Comment> implements MultiItemEntity, Serializable {
    private static final int TYPE_COMMENT = 0;
    private static final int TYPE_LOAD_MORE = 1;
    private static final int TYPE_LOAD_MORE_REPLIES = 2;
    private static final int LEVEL_ROOT = 0;
    private static final int LEVEL_REPLY = 1;

    /**
     * Gives instance-style access to the load-more row type.
     */
    public static final Types Companion = new Types();

    public String id;
    public String content = "";
    public AbstractUser owner;
    public AbstractUser reply;
    public boolean author;
    public long createTime;
    public String rci;
    public States stats;
    public CommentData replies;
    public boolean hot;
    /**
     * Rows parsed from the server stay plain comments; load-more rows set type to 1 or 2.
     */
    public int type = TYPE_COMMENT;
    public int level = LEVEL_ROOT;
    /**
     * Null after deserialization, and in that state removeSelfInParent does nothing.
     */
    public transient Comment parent;
    public transient boolean loading;

    public static int typeLoadMore() {
        return TYPE_LOAD_MORE;
    }

    public static int typeLoadMoreReplies() {
        return TYPE_LOAD_MORE_REPLIES;
    }

    public static int levelRoot() {
        return LEVEL_ROOT;
    }

    public static int levelReply() {
        return LEVEL_REPLY;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public AbstractUser getOwner() {
        return owner;
    }

    public void setOwner(AbstractUser owner) {
        this.owner = owner;
    }

    public AbstractUser getReply() {
        return reply;
    }

    public void setReply(AbstractUser reply) {
        this.reply = reply;
    }

    public boolean getAuthor() {
        return author;
    }

    public void setAuthor(boolean author) {
        this.author = author;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getRci() {
        return rci;
    }

    public void setRci(String rci) {
        this.rci = rci;
    }

    public States getStats() {
        return stats;
    }

    public void setStats(States stats) {
        this.stats = stats;
    }

    public CommentData getReplies() {
        return replies;
    }

    public void setReplies(CommentData replies) {
        this.replies = replies;
    }

    public boolean getHot() {
        return hot;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getLevel() {
        return level;
    }

    public Comment getParent() {
        return parent;
    }

    public void setParent(Comment parent) {
        this.parent = parent;
    }

    public boolean getLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * The adapter picks the row layout from this value: 0 for a comment, 1 for loading more
     * comments, 2 for loading more replies.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /** Puts replies before this comment's others, as replies of it. */
    public void addSubItems(int index, List<Comment> items) {
        if (items == null) {
            return;
        }
        for (Comment item : items) {
            item.parent = this;
            item.level = LEVEL_REPLY;
            // index moves forward so the batch keeps its order: index 0 with [a, b] puts a first
            // and b second, both ahead of the existing replies.
            addSubItem(index++, item);
        }
    }

    /**
     * Sets neither level nor parent; addSubItems sets both before it calls this. The child list is
     * created the first time it is needed.
     */
    public void addSubItem(int index, Comment item) {
        if (mSubItems == null) {
            mSubItems = new java.util.ArrayList<>();
        }
        mSubItems.add(index, item);
    }

    @Override
    public void addSubItem(Comment item) {
        // Sets the reply level but leaves parent unset.
        item.level = LEVEL_REPLY;
        super.addSubItem(item);
    }

    /** Takes a reply out of its comment's replies. */
    public void removeSelfInParent() {
        if (parent == null) {
            return;
        }
        parent.removeSubItem(this);
        // The reply is also taken out of replies.list; otherwise CommentData.handleData would copy
        // it back into the children.
        if (parent.replies != null && parent.replies.list != null) {
            parent.replies.list.remove(this);
        }
    }

    public static final class Types {
        private Types() {
        }

        /** The row that loads more comments of the list it ends. */
        public int getTypeMore() {
            return TYPE_LOAD_MORE;
        }
    }
}
