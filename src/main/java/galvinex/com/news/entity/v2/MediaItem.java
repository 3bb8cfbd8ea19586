package galvinex.com.news.entity.v2;

import java.io.Serializable;

/**
 * A picture or video of a post.
 */
public class MediaItem implements Serializable {
    public String url;
}
