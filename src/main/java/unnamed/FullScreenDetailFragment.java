package unnamed;

/**
 * The detail page of a full-screen post: the post page, opened without the detail theme (NewsRouter's request code 0).
 */
public class FullScreenDetailFragment extends NewsDetailHost {
}
