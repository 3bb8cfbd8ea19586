package galvinex.com.news.detail.impl.publish;

import galvinex.com.news.entity.v2.NewsItem;
import unnamed.ImageResult;

/**
 * A post being published: shown in its list with the picture it carries until the server has it.
 * The progress runs to 100; below 0 the upload failed and a tap tries again.
 */
public class UploadingNewsItem extends NewsItem {
    public transient ImageResult bitmap;
    private int progress;

    /** A new post in the topic of the given post: the topic is that post, by its id and title. */
    public UploadingNewsItem(NewsItem item) {
        interestId = item.id;
        interest = item.title;
        lang = item.lang;
    }

    public ImageResult getImage() {
        return bitmap;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
