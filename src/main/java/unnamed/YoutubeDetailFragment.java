package unnamed;

import galvinex.com.news.detail.impl.DetailFragment;

/**
 * The detail page of a post whose first media is a YouTube video; no video player here: the post's title, image and text show.
 */
public class YoutubeDetailFragment extends DetailFragment {
}
