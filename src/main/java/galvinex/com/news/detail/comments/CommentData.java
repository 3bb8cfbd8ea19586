package galvinex.com.news.detail.comments;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments, or a comment's replies.
 */
public class CommentData implements Serializable {
    public List<Comment> list;

    public List<Comment> getList() {
        return list;
    }

    public void setList(List<Comment> list) {
        this.list = list;
    }

    /**
     * Ties the page to where it shows: top-level comments (parent null) get their replies as
     * children; replies fetched for a comment become its children.
     */
    public void handleData(Comment parent) {
        if (list == null) {
            return;
        }
        for (Comment comment : list) {
            if (parent != null) {
                comment.parent = parent;
                comment.level = Comment.levelReply();
            } else if (comment.replies != null && comment.replies.list != null) {
                comment.addSubItems(0, new ArrayList<>(comment.replies.list));
            }
        }
    }
}
