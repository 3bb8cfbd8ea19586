package galvinex.com.news.entity.v2;

import android.content.Context;

import java.io.Serializable;

/**
 * A picture or video of a post.
 */
public class MediaItem implements Serializable {
    public String url;
    /** 2 video, 4 embedded page, else a picture. */
    public int type;
    public int width;
    public int height;
    public String thumbnail;
    public boolean hasCompressedUrlFailed;

    /** Whether the size is known. */
    public boolean isLegal() {
        return width > 0 && height > 0;
    }

    public String getURL(Context context) {
        return url;
    }
}
