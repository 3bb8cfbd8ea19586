package unnamed;

/**
 * The detail page of a post whose first media is a YouTube video: the post page, which shows a video post's content.
 */
public class YoutubeDetailFragment extends NewsDetailHost {
}
