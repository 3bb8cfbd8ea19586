package galvinex.com.mplus.news.postcard;

import android.content.Context;

import java.io.File;
import java.util.Calendar;

import galvinex.com.news.entity.v2.NewsItem;
import unnamed.ItemSpec;
import unnamed.PostcardProvider;

/**
 * The feed's postcard: the user's newest camera photo under the day's verse in the day's style.
 */
public class PostcardNewsItem extends NewsItem {
    private final String imagePath;
    private final int verseIndex;
    private final int style;
    private final ItemSpec itemSpec;

    public PostcardNewsItem(Context context) {
        type = 53; // FeedItemAdapter's postcard row
        File photo = PhotoFolderFinder.latestPhoto();
        imagePath = photo == null ? null : photo.getPath();
        PostcardProvider provider = new PostcardProvider(context);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        verseIndex = day % provider.getStatus();
        style = day % provider.getResponseCode();
        itemSpec = provider.queryHistory(verseIndex, style);
    }

    /** The verse layer to draw over the photo; null when there is no photo to make a postcard of. */
    public ItemSpec getPostcard() {
        return imagePath == null ? null : itemSpec;
    }

    public ItemSpec getItemSpec() {
        return itemSpec;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getVerse() {
        return verseIndex;
    }

    public int getStyle() {
        return style;
    }
}
