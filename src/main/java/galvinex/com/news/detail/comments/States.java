/*
 * Holds a single like count, readable directly or through its getter and setter, and
 * Java-serializable.
 */
package galvinex.com.news.detail.comments;

import java.io.Serializable;

/**
 * A comment's counts.
 */
public class States implements Serializable {
    public int likeCount;

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
